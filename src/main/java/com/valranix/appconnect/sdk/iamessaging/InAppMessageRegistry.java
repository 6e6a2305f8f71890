/*
 * Persistent set of "already shown" flags kept in a per-instance SharedPreferences file named
 * "InAppMessageRegistry". Each flag is keyed by the joined id, key, value and optional scope.
 * Entries are only ever set to true here, and nothing in this class removes them.
 */
package com.valranix.appconnect.sdk.iamessaging;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * Which messages were shown to whom: one true flag per "message|key|value[|scope]".
 */
public final class InAppMessageRegistry extends AppConnectPreferences {

    public InAppMessageRegistry(@NonNull final AppConnectSharedPreferencesProvider provider,
                                @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    @Override
    protected String getFileName() {
        return "InAppMessageRegistry";
    }

    /**
     * For example id "m1", key "k", value "v" and scope "s" give "m1|k|v|s", while a null scope
     * gives "m1|k|v". Other null parts become the text "null" through string concatenation.
     */
    private static String recordKey(final String key, final String value, final String scope, final String messageId) {
        return messageId + "|" + key + "|" + value + (scope == null ? "" : "|" + scope);
    }

    public boolean contains(final String key, final String value, final String scope, final String messageId) {
        // A key never registered reads as false.
        return getPreferences().getBoolean(recordKey(key, value, scope, messageId), false);
    }

    public void register(final String key, final String value, final String scope, final String messageId) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following contains() already sees true.
        getPreferences().edit().putBoolean(recordKey(key, value, scope, messageId), true).apply();
    }
}
