/*
 * Builds a single Moshi instance lazily, on the first call, and returns that same instance
 * afterwards. The synchronized static getter means concurrent first calls build it only once.
 */
package com.valranix.appconnect.sdk.network;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.valranix.appconnect.sdk.network.models.PushNotificationButton;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The SDK's Moshi: numbers of untyped values as integers where whole, dates, decimals and push
 * notification lists.
 */
public final class MoshiProvider {

    /**
     * Null until the first getMoshi call, and it is read and written only inside the synchronized
     * getter.
     */
    private static Moshi moshi;

    private MoshiProvider() {
    }

    public static synchronized Moshi getMoshi() {
        if (moshi == null) {
            // Factories and adapters added to the builder are consulted before Moshi's built-in
            // ones. They therefore take over Object, Date, BigDecimal and
            // List<PushNotificationButton> from the defaults.
            moshi = new Moshi.Builder()
                    .add(new ObjectJsonAdapterFactory())
                    .add(Date.class, new DateJsonTypeAdapter())
                    .add(BigDecimal.class, new BigDecimalJsonTypeAdapter())
                    .add(Types.newParameterizedType(List.class, PushNotificationButton.class),
                            new PushNotificationListTypeAdapter())
                    .build();
        }
        return moshi;
    }
}
