package com.valranix.appconnect.sdk.mobileservices.protocol;

import android.content.Context;

/**
 * Base of a mobile service provider's extensions; keeps the application context.
 */
public abstract class MobileServiceExtension {

    private final Context context;

    protected MobileServiceExtension(final Context context) {
        this.context = context.getApplicationContext();
    }

    protected Context getContext() {
        return context;
    }
}
