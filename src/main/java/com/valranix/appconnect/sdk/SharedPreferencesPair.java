/*
 * Holder whose final fields keep the two SharedPreferences instances given to its constructor and
 * return them in the same first and second order; it never reads or writes them.
 */
package com.valranix.appconnect.sdk;

import android.content.SharedPreferences;

final class SharedPreferencesPair {

    private final SharedPreferences firstPreferences;

    private final SharedPreferences secondPreferences;

    SharedPreferencesPair(final SharedPreferences first,
                          final SharedPreferences second) {
        this.firstPreferences = first;
        this.secondPreferences = second;
    }

    public final SharedPreferences getFirstPreferences() {
        return firstPreferences;
    }

    public final SharedPreferences getSecondPreferences() {
        return secondPreferences;
    }
}
