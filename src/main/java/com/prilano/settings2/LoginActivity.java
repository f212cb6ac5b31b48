package com.prilano.settings2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookAccount;
import com.prilano.handler.HandlerLogin;
import com.prilano.services.myService;
import com.prilano.thread.LoginFacebookThread;
import com.prilano.thread.LoginThread;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Utils;
import com.quaranix.v3.patch1.visut.R;

// Sign in with e-mail and password (or Facebook), then back to the home
public class LoginActivity extends AppCompatActivity {

	/**
	 * Public, because HandlerLogin hides it when an answer comes.
	 */
	public View vProgressBar;
	public HandlerLogin vHandlerLogin = new HandlerLogin(this);
	/**
	 * It behaves the same as vHandlerLogin.
	 */
	public HandlerLogin vHandlerLoginFacebook = new HandlerLogin(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		vProgressBar = findViewById(R.id.progressBar);
		findViewById(R.id.backBtn).setOnClickListener(v -> onHome());

		findViewById(R.id.btnLogin).setOnClickListener(v -> {
			// The e-mail is trimmed; the password is taken as typed.
			String vEmail = ((EditText) findViewById(R.id.edtEmail)).getText().toString().trim();
			String vPassword = ((EditText) findViewById(R.id.edtPassword)).getText().toString();
			// Both-empty is checked first so the user gets one message for both.
			if (vEmail.length() == 0 && vPassword.length() == 0) {
				Toast.makeText(this, "Email and Password Empty !", Toast.LENGTH_LONG).show();
			} else if (vEmail.length() == 0) {
				Toast.makeText(this, "Email Empty !", Toast.LENGTH_LONG).show();
			} else if (vPassword.length() == 0) {
				Toast.makeText(this, "Password Empty !", Toast.LENGTH_LONG).show();
			} else {
				new LoginThread(this, vEmail, vPassword).start();
			}
		});
		findViewById(R.id.btnLoginFacebook).setOnClickListener(v -> {
			String vEmail = FacebookAccount.getEmail(this);
			// The Facebook e-mail is passed as both arguments.
			new LoginFacebookThread(this, vEmail, vEmail).start();
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return Utils.getLoadingDialog(this);
	}

	// Keeps the signed-in user's portal address (PREF_BUILD_URL), then opens the home
	public void onLoginSuccess() {
		// The portal lookup runs off the UI thread, and onHome is posted back to it.
		new Thread(() -> {
			Object[] result = new myService(this).getURLStore(Utils.getUid());
			// On failure the stored address is left as it is, and the home still opens.
			if ((Boolean) result[0]) {
				// commit() writes before onHome, so the new home sees the address.
				getSharedPreferences("PREF_BUILD_URL", MODE_PRIVATE).edit().putString("KEY_PREF_BUILD_URL", (String) result[1]).commit();
			}
			runOnUiThread(this::onHome);
		}).start();
	}

	private void onHome() {
		startActivity(new Intent(this, MainhomeActivity.class)
				.putExtra("KEY_BUNDLE_URL", "mobile/")
				.putExtra("KEY_BUNDLE_NUMBER", 0));
		finish();
	}

	@Override
	public void onBackPressed() {
		onHome();
	}
}
