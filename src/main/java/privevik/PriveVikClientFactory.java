/*
 * Builds a PriveVikClient from a configuration, pairing it with a Sha256Hasher and a ClientStorage
 * bound to the given context. createClient$default supports Kotlin default-argument calls by
 * forwarding to createClient.
 */
package privevik;

import android.content.Context;

import security.PriveVikClient;
import security.PriveVikClientConfiguration;

import kotlin.jvm.internal.Intrinsics;

public abstract class PriveVikClientFactory {
    public static final PriveVikClient createClient(
            final PriveVikClient.Builder builder,
            PriveVikClientConfiguration configuration,
            final Context context, final String clientUUID) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(context, "context");

        // A non-null clientUUID is passed to the storage; otherwise the storage gets null and a
        // different fourth argument, 6 instead of 4.
        ClientStorage storage = (clientUUID != null) ? new ClientStorage(context, clientUUID,0, 4, null) :
                new ClientStorage(context, null,0, 6, null);

        return new PriveVikClient(configuration, new Sha256Hasher(), storage);
    }

    // Default-argument bridge: bit 4 of the mask drops clientUUID.
    public static PriveVikClient createClient$default(
            final PriveVikClient.Builder builder,
            final PriveVikClientConfiguration configuration,
            final Context context, final String clientUUID,
            final int mask, final Object marker) {
        // For example, mask 5 (4|1) still forwards null, while mask 1 keeps the given clientUUID.
        return createClient(builder, configuration, context, (mask & 4) != 0 ? null : clientUUID);
    }
}
