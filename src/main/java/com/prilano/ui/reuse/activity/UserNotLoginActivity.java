package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.utils.Constant;

// Opened from a notification when nobody has signed in: asks the user to sign in first
public class UserNotLoginActivity extends AppCompatActivity implements Constant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code with no layout: a single centred line of text.
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.user_not_login);
        setContentView(message);
    }
}
