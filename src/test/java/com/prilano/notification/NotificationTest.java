package com.prilano.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilano.ui.reuse.activity.ListNotificationActivity;
import com.prilano.ui.reuse.activity.UserNotLoginActivity;
import com.prilano.ui.reuse.activity.WebViewActivity;
import com.quaranix.v3.patch1.visut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    // J20: an opened notification asks to sign in while no portal address is kept, then opens the portal's polls page
    @Test
    public void anOpenedNotificationOpensSignInOrThePolls() {
        Application app = RuntimeEnvironment.getApplication();
        // No KEY_PREF_BUILD_URL is kept yet, so the handler sends the user to sign in.
        new MyNotificationOpenedHandler(app).notificationOpened();
        // Read from the application: the handler starts the screen through the context it was
        // given.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserNotLoginActivity.class.getName(), started.getComponent().getClassName());
        // The sign-in screen is built from that intent to show it opens with it.
        Robolectric.buildActivity(UserNotLoginActivity.class, started).setup();

        // commit, not apply, so the value is written before the handler reads it.
        app.getSharedPreferences("PREF_BUILD_URL", Context.MODE_PRIVATE).edit().putString("KEY_PREF_BUILD_URL", "http://library.example/somchai").commit();
        new MyNotificationOpenedHandler(app).notificationOpened();
        started = Shadows.shadowOf(app).getNextStartedActivity();
        Activity polls = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // The web view is the container's first child.
        ViewGroup web = polls.findViewById(R.id.web_container);
        // The polls path tm/polls is appended to the kept portal address.
        assertEquals("http://library.example/somchai/tm/polls", Shadows.shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
    }

    // The notification list opens with the title it is given; its back button closes it
    @Test
    public void notificationListOpensWithItsTitle() {
        Activity list = Robolectric.buildActivity(ListNotificationActivity.class,
                new Intent().putExtra("KEY_BUNDLE_TITLE", "การแจ้งเตือน")).setup().get();
        assertEquals("การแจ้งเตือน", ((TextView) list.findViewById(R.id.titleAppbar)).getText().toString());
        list.findViewById(R.id.backBtn).performClick();
        // The back button finishes the screen.
        assertTrue(list.isFinishing());
    }
}
