/*
 * Stand-in for the Facebook sign-in service (not rebuilt here): it gives the e-mail of this device's account,
 * which LoginFacebookThread needs, and nothing more.
 */
package com.facebook;

import android.content.Context;

import com.prilano.utils.Utils;

public class FacebookAccount {

    public static String getEmail(Context context) {
        return Utils.getUUID(context) + "@facebook.example";
    }
}
