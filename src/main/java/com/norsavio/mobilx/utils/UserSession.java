package com.norsavio.mobilx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norsavio.mobilx.model.UserLoginRoles;

import java.util.ArrayList;

import rh.n_2;

import zh.m_2;

public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    /**
     * Returns "Default" when no roles were stored.
     */
    public final String getInitialRole2(Context context) {
        n_2.g(context, "context");
        String string = MobileUtils.companion.getSessionPrefs(context).getString("USER_LOGIN_ROLES", null);
        if (string == null) {
            return "Default";
        }
        return ((UserLoginRoles) new Gson().fromJson(string, UserLoginRoles.class)).getInitialRole();
    }

    /**
     * Returns an empty list when no roles are stored. Otherwise each role is copied into a new
     * list.
     */
    public final ArrayList getLoginRoles(Context context) {
        n_2.g(context, "context");
        ArrayList arrayList = new ArrayList();
        String string = MobileUtils.companion.getSessionPrefs(context).getString("USER_LOGIN_ROLES", null);
        if (string != null) {
            Iterable iterable = (UserLoginRoles) new Gson().fromJson(string, UserLoginRoles.class);
            n_2.f(iterable, "userLoginRoles");
            for (String role : (Iterable<String>) iterable) {
                arrayList.add(role);
            }
        }
        return arrayList;
    }

    /**
     * Missing names default to "", and the two parts are joined with a single space.
     */
    public final String getFullName(Context context) {
        n_2.g(context, "context");
        SharedPreferences sessionPrefs = MobileUtils.companion.getSessionPrefs(context);
        String string = sessionPrefs.getString("USER_FIRST_NAME", "");
        String lowerWords = string != null ? AppExtensionsKt.toLowerWords(string) : null;
        String string2 = sessionPrefs.getString("USER_LAST_NAME", "");
        return m_2.G0(lowerWords + " " + (string2 != null ? AppExtensionsKt.toLowerWords(string2) : null)).toString();
    }

    public final boolean isLoggedIn(Context context) {
        n_2.g(context, "context");
        // Only the presence of a stored access token counts. Its content is not checked, and an
        // empty value still means logged in.
        return MobileUtils.companion.getTokenPrefs(context).getString("ACCESS_TOKEN", null) != null;
    }
}
