/*
 * getTokenSalt derives a string from the path_password resource by removing every "." and "M".
 * saveToken stores that string under "tokenid" in the app's preferences with a synchronous commit.
 */
package com.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.briretra.odiakeyboard.AppConstants;
import com.briretra.odiakeyboard.R;

public class TokenStore {

    public static void saveToken(Context context, int openCount){
        SharedPreferences.Editor ed = context.getSharedPreferences(AppConstants.PREFS_NAME,Context.MODE_PRIVATE).edit();
        ed.putString("tokenid", getTokenSalt(context, 1));
        ed.commit();
    }

    public static String getTokenSalt(Context context, int openCount){
        return context.getString(R.string.path_password).replace(".", "").replace("M", "");
    }

}
