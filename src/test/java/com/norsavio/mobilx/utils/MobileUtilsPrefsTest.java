/*
 * Runs under a plain android.app.Application, so the app's own application class is not started,
 * and tests MobileUtils directly.
 */
package com.norsavio.mobilx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tokens go to their own encrypted preferences file, apart from the session prefs; the request
 * Signature is the lower-case hex HMAC-SHA256 the backend checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileUtilsPrefsTest {

    @Test
    public void tokenPrefsKeepTokensEncryptedAndApartFromSession() {
        Context context = RuntimeEnvironment.getApplication();
        MobileUtils.getTokenPrefs(context).edit().putString("ACCESS_TOKEN", "token-1").commit();

        assertEquals("token-1", MobileUtils.getTokenPrefs(context).getString("ACCESS_TOKEN", null));
        assertNull(MobileUtils.getSessionPrefs(context).getString("ACCESS_TOKEN", null));
        // Opens the token file by name as ordinary preferences; neither the key nor the value may
        // appear there in plain form, which holds only if both are stored encrypted.
        SharedPreferences file = context.getSharedPreferences("app.token.prefs.encrypted", Context.MODE_PRIVATE);
        assertFalse(file.getAll().containsKey("ACCESS_TOKEN"));
        assertFalse(file.getAll().containsValue("token-1"));
    }

    @Test
    public void signatureIsHexHmacSha256() {
        // The expected digest of a fixed key and message, as 64 lower-case hex characters: one
        // pair for each of the 32 bytes of HMAC-SHA256 output.
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
                MobileUtils.hmacSha256("key", "The quick brown fox jumps over the lazy dog"));
    }
}
