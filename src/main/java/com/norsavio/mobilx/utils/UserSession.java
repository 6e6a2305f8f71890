/*
 * Reads the signed-in user's session data from shared preferences obtained through MobileUtils.
 * Login roles are stored as one JSON string under USER_LOGIN_ROLES and parsed with Gson into
 * UserLoginRoles on each call. Names come from the session prefs, while login state comes from the
 * separate token prefs.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norsavio.mobilx.model.UserLoginRoles;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    /**
     * Returns "Default" when no roles JSON is stored. Otherwise the role comes from the freshly
     * parsed UserLoginRoles.
     */
    public static String getInitialRole(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = MobileUtils.Companion.getSessionPrefs(context).getString("USER_LOGIN_ROLES", null);
        if (string == null) {
            return "Default";
        }
        return ((UserLoginRoles) new Gson().fromJson(string, UserLoginRoles.class)).getInitialRole();
    }

    /**
     * Returns a new list holding each role string in iteration order, or an empty list when
     * nothing is stored.
     */
    public final ArrayList getLoginRoles(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        String string = MobileUtils.Companion.getSessionPrefs(context).getString("USER_LOGIN_ROLES", null);
        if (string != null) {
            // UserLoginRoles is treated as an Iterable of role strings.
            Iterable iterable = (UserLoginRoles) new Gson().fromJson(string, UserLoginRoles.class);
            Intrinsics.checkNotNullExpressionValue(iterable, "userLoginRoles");
            for (String role : (Iterable<String>) iterable) {
                arrayList.add(role);
            }
        }
        return arrayList;
    }

    public static String getFullName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sessionPrefs = MobileUtils.Companion.getSessionPrefs(context);
        String string = sessionPrefs.getString("USER_FIRST_NAME", "");
        String lowerWords = string != null ? AppExtensionsKt.toLowerWords(string) : null;
        String string2 = sessionPrefs.getString("USER_LAST_NAME", "");
        // Each name part defaults to "" and goes through toLowerWords before joining with one
        // space. The trim drops that space when a part is blank, so a stored first name "" and
        // last name "x" yield only the converted "x".
        return StringsKt.trim((CharSequence) lowerWords + " " + (string2 != null ? AppExtensionsKt.toLowerWords(string2) : null)).toString();
    }

    public final boolean isLoggedIn(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the presence of ACCESS_TOKEN counts; the token value is not examined.
        return MobileUtils.Companion.getTokenPrefs(context).getString("ACCESS_TOKEN", null) != null;
    }
}
