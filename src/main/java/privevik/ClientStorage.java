package privevik;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the pinning client's data in a private preferences file named after the client id, so a
 * client built later in the process (or after a restart) sees what an earlier one stored.
 */
public final class ClientStorage {
    private final SharedPreferences prefs;

    /**
     * Bit 2 of mask means no id was given; the default file "privevik" is used then. mode is the
     * Context file mode.
     */
    public ClientStorage(Context context, String id, int mode, int mask, Object marker) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name = ((mask & 2) != 0 || id == null) ? "privevik" : "privevik." + id;
        this.prefs = context.getSharedPreferences(name, mode);
    }

    public void save(String key, byte[] data) {
        prefs.edit().putString(key, data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP)).apply();
    }

    public byte[] load(String key) {
        String value = prefs.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }
}
