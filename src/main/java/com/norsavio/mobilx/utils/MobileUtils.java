/*
 * Groups app-wide helpers on one Companion2 instance, and static wrappers forward to it. The
 * helpers cover duration text, a symbol input filter, the app locale, two encrypted preference
 * files, content-URI paths, MIME types and extensions, a Luhn card check and HMAC-SHA256. They
 * keep no state between calls, and each preference getter builds its master key and opens its file
 * again on every call. Crypto failures reach the caller as the original exception through rethrow,
 * neither wrapped nor declared.
 */
package com.norsavio.mobilx.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.apache.commons.codec.binary.Hex;

import app.ui.LocaleSettings;

public abstract class MobileUtils {
    /**
     * This is the only Companion2 instance, because its constructor is private; the static
     * wrappers reach every helper through it.
     */
    public static final Companion2 Companion = new Companion2();

    // Static forms of the companion's members, as the Kotlin callers call them.
    public static SharedPreferences getSessionPrefs(Context context) {
        return Companion.getSessionPrefs(context);
    }

    public static SharedPreferences getTokenPrefs(Context context) {
        return Companion.getTokenPrefs(context);
    }

    public static Locale getLocale() {
        return Companion.getAppLocale();
    }

    public static String hmacSha256(String key, String data) {
        return Companion.hmacSha256(key, data);
    }

    public static String getFilePathFromUri(Uri contentUri, Context context) {
        return Companion.getFilePathFromUri(contentUri, context);
    }

    public static String getMimeType(File file) {
        return Companion.getMimeType(file);
    }

    public static String getFileExtension(String path) {
        return Companion.getFileExtension(path);
    }

    public static final class Companion2 {
        private Companion2() {
        }

        // Formats a millisecond count as minutes:seconds.
        public final String formatDuration(long duration) {
            // For 125000 ms, minutes is 2 and seconds is 125 % 60 = 5, giving "02:05". Minutes are
            // not capped, so 6000000 ms prints "100:00".
            long minutes = java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(duration);
            int seconds = (int) (java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(duration) % 60);
            String strFormat = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            return strFormat;
        }

        // Rejects the whole input if the range holds a surrogate or other-symbol character (e.g. emoji).
        public final CharSequence filterSymbols(CharSequence source, int start, int end) {
            // Only indices start to end - 1 are inspected; when none matches, the same source
            // object is returned.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == 19 || type == 28) {
                    return "";
                }
            }
            return source;
        }

        public final Locale getAppLocale() {
            Locale locale = Locale.forLanguageTag(LocaleSettings.getCurrentLocale());
            Objects.requireNonNull(locale);
            return locale;
        }

        public final SharedPreferences getSessionPrefs(Context context) {
            try {
                // The file name is the only difference from getTokenPrefs, so the two stores stay
                // apart. Key names use deterministic AES-256 SIV, so one name always maps to the
                // same stored entry, while values use AES-256 GCM.
                MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                SharedPreferences preferences = EncryptedSharedPreferences.create(context, "app.session.prefs.encrypted", masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                return preferences;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final SharedPreferences getTokenPrefs(Context context) {
            try {
                MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                // Same setup as getSessionPrefs, but a separate file, so clearing one store leaves
                // the other intact.
                SharedPreferences preferences = EncryptedSharedPreferences.create(context, "app.token.prefs.encrypted", masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                return preferences;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final String getFilePathFromUri(Uri contentUri, Context context) {
            // The query asks for the _data column, which holds a file system path. A provider
            // without that column makes getColumnIndexOrThrow throw.
            String[] projection = {"_data"};
            ContentResolver contentResolver = context.getContentResolver();
            // A null URI or a null cursor from query raises a NullPointerException here rather
            // than giving a null result.
            Cursor cursor = Objects.requireNonNull(
                    contentResolver.query(Objects.requireNonNull(contentUri), projection, null, null, null));
            String path;
            try {
                // An empty result yields null, and the finally block closes the cursor on every
                // path, including a throwing column lookup.
                path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
            } finally {
                cursor.close();
            }
            return path;
        }

        public final String getMimeType(File file) {
            String mimeTypeFromExtension;
            String uri = file.toString();
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri);
            if (fileExtensionFromUrl != null) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                Locale locale = Locale.getDefault();
                String lowerCase = fileExtensionFromUrl.toLowerCase(locale);
                mimeTypeFromExtension = singleton.getMimeTypeFromExtension(lowerCase);
            } else {
                mimeTypeFromExtension = null;
            }
            return mimeTypeFromExtension == null ? "image/*" : mimeTypeFromExtension;
        }

        public final String getFileExtension(String path) {
            // Takes the text after the last dot anywhere in the path: "a/b.tar.gz" gives ".gz",
            // and "dir.v2/file" gives ".v2/file". A path with no dot comes back whole behind a
            // dot, so "README" gives ".README".
            return "." + CollectionsKt.last(StringsKt.split(path, new String[]{"."}, false, 0));
        }

        public static final class CreditCardValidator {
            public static final CreditCardValidator INSTANCE = new CreditCardValidator();

            private CreditCardValidator() {
            }

            // Luhn checksum over the digits, ignoring whitespace; any other non-digit fails.
            public final boolean isValid(String number) {
                // Whitespace is dropped first, so "4111 1111 1111 1111" is checked as 16 digits.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < number.length(); i++) {
                    char ch = number.charAt(i);
                    if (!CharsKt.isWhitespace(ch)) {
                        sb.append(ch);
                    }
                }
                String stripped = sb.toString();
                StringBuilder digits = new StringBuilder();
                StringBuilder others = new StringBuilder();
                int length2 = stripped.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    char ch2 = stripped.charAt(i2);
                    if (Character.isDigit(ch2)) {
                        digits.append(ch2);
                    } else {
                        others.append(ch2);
                    }
                }
                Pair pair = new Pair(digits.toString(), others.toString());
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                // At least two digits are needed, and any remaining non-digit character fails the
                // number.
                if (str.length() <= 1 || !(str2.length() <= 0)) {
                    return false;
                }
                ArrayList digitValues = new ArrayList(str.length());
                for (int i3 = 0; i3 < str.length(); i3++) {
                    digitValues.add(Integer.valueOf(str.charAt(i3) - '0'));
                }
                // Reversing puts the check digit at index 0, so each odd index is the second,
                // fourth, and so on, digit from the right.
                Iterable reversed = (Iterable) CollectionsKt.reversed(digitValues);
                ArrayList weighted = new ArrayList(CollectionsKt.collectionSizeOrDefault(reversed, 10));
                int index = 0;
                for (Object item : reversed) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    int value = ((Number) item).intValue();
                    if (index % 2 == 1 && value < 9) {
                        // For 1 to 8, (value * 2) % 9 equals the digit sum of the doubled value: 7
                        // gives 14 % 9 = 5 = 1 + 4. A 9 is kept as 9, because 18 % 9 would give 0
                        // instead of 1 + 8.
                        value = (value * 2) % 9;
                    }
                    weighted.add(Integer.valueOf(value));
                    index = nextIndex;
                }
                // For 4111 1111 1111 1111, the doubled positions give seven 2s and an 8 and the
                // others eight 1s, so the total is 30 and the number passes.
                return CollectionsKt.sumOfInt(weighted) % 10 == 0;
            }
        }

        public final String hmacSha256(String key, String data) {
            try {
                // Key and data are both encoded as UTF-8, and the 32-byte MAC comes back as 64
                // lowercase hex characters.
                Mac mac = Mac.getInstance("HmacSHA256");
                Charset charset = Charsets.UTF_8;
                byte[] keyBytes = key.getBytes(charset);
                mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
                byte[] dataBytes = data.getBytes(charset);
                char[] hex = Hex.encodeHex(mac.doFinal(dataBytes));
                return new String(hex);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at each call site, so no throws clause is needed
            // while the checked exception is thrown as is. The return type lets callers write
            // throw rethrow(...) so the compiler sees that branch end.
            throw (T) thrown;
        }
    }
}
