/*
 * Opens a screen when a notification is opened. If the saved build URL equals "PREF_DEFAULT_VALUE"
 * it starts UserNotLoginActivity; otherwise it opens WebViewActivity at that URL plus "/tm/polls",
 * with a fixed title.
 */
package com.prilano.notification;

import android.app.Application;
import android.content.Intent;

import com.prilano.ui.reuse.activity.UserNotLoginActivity;
import com.prilano.ui.reuse.activity.WebViewActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

public class MyNotificationOpenedHandler implements Constant {

	private Application application;

	public MyNotificationOpenedHandler(Application application) {

		this.application = application;
	}

	public void notificationOpened() {
		startApp();
	}

	private void startApp() {
		if (Utils.getBuildUrl(application.getApplicationContext()).equals("PREF_DEFAULT_VALUE")) {
			// NEW_TASK is needed because the start comes from an Application context, not an
			// Activity; REORDER_TO_FRONT brings a running instance forward.
			Intent intent = new Intent(application, UserNotLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			application.startActivity(intent);
		} else {
			// Example: a build URL of "base" gives "base/tm/polls".
			String mUrl = Utils.getBuildUrl(application.getApplicationContext()) +  "/tm/polls";
			Intent intent = new Intent(application, WebViewActivity.class).putExtra("KEY_BUNDLE_URL", mUrl)
					.putExtra("KEY_BUNDLE_TITLE", "แบบสำรวจ").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			application.startActivity(intent);
		}

	}
}
