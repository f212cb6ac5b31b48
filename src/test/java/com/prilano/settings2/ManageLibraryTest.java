package com.prilano.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaranix.v3.patch1.visut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.LibraryServer;

@RunWith(RobolectricTestRunner.class)
public class ManageLibraryTest {

    // J19: a library server added with the replacement server's URL is listed, then edited, then deleted
    @Test
    public void libraryIsAddedEditedAndDeleted() throws Exception {
        // The add screen checks that the URL answers, so the server has to be up.
        LibraryServer.start();
        ActivityController<ManageLibrary> manage = Robolectric.buildActivity(ManageLibrary.class).setup();
        ListView list = manage.get().findViewById(R.id.MyListview);
        // The empty view shows while no library is stored.
        assertTrue(manage.get().findViewById(R.id.empty).isShown());

        shadowOf(manage.get()).clickMenuItem(R.id.menu_add_library);
        // A finishing add screen means the library was saved.
        assertTrue(save(manage, "ห้องสมุดกลาง", "http://library.example/").isFinishing());
        assertEquals("บันทึกห้องสมุดเรียบร้อย", ShadowToast.getTextOfLatestToast());
        assertEquals("ห้องสมุดกลาง", text(list, R.id.txtName));
        assertEquals("http://library.example/", text(list, R.id.txtURL));

        list.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        // With a null URL the field keeps what the edit screen filled in.
        assertTrue(save(manage, "ห้องสมุดเมือง", null).isFinishing());
        assertEquals("ห้องสมุดเมือง", text(list, R.id.txtName));
        // Editing replaces the row; no second one appears.
        assertEquals(1, list.getCount());

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete runs from the main looper after the click.
        ShadowLooper.idleMainLooper();
        assertTrue(manage.get().findViewById(R.id.empty).isShown());
    }

    // A URL that answers nothing is refused with a message, and nothing is stored
    @Test
    public void urlThatAnswersNothingIsRefused() throws Exception {
        ActivityController<ManageLibrary> manage = Robolectric.buildActivity(ManageLibrary.class).setup();
        shadowOf(manage.get()).clickMenuItem(R.id.menu_add_library);

        // Refused: the add screen stays open.
        assertFalse(save(manage, "ห้องสมุดกลาง", "http://nothing.example/").isFinishing());
        assertEquals("ไม่สามารถเชื่อมต่อห้องสมุด http://nothing.example/ ได้ กรุณาตรวจสอบ URL", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.get().findViewById(R.id.empty).isShown());
    }

    // Opens the AddNetWork screen that the manage screen started, types a name (and a URL), saves, waits for the
    // answer and comes back to the manage screen
    private static AddNetWork save(ActivityController<ManageLibrary> manage, String name, String url) throws Exception {
        // The intent ManageLibrary started; reading it takes it off the queue, so each call gets
        // the next one.
        AddNetWork add = Robolectric.buildActivity(AddNetWork.class, shadowOf(manage.get()).getNextStartedActivity()).setup().get();
        // The manage screen is paused while the add screen is on top and resumed after, so its
        // list shows what was saved.
        manage.pause();
        ((TextView) add.findViewById(R.id.vEdtName)).setText(name);
        if (url != null) {
            ((TextView) add.findViewById(R.id.vEdtURL)).setText(url);
        }
        // Success and refusal both end in a new toast; counting first tells them from older ones.
        int toasts = ShadowToast.shownToastCount();
        add.findViewById(R.id.btnAddNetWork).performClick();
        // At most about 10 seconds in 20 ms steps; with no toast it returns anyway and the
        // caller's assertions fail.
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        manage.resume();
        ShadowLooper.idleMainLooper();
        return add;
    }

    /**
     * The first row only.
     */
    private static String text(ListView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
