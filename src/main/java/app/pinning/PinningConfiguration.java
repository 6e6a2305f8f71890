/*
 * Holds the base URL passed at construction; its Companion carries no state and is created once as
 * a static field through the marker-taking constructor.
 */
package app.pinning;

import java.net.URL;

import kotlin.jvm.internal.DefaultConstructorMarker;

import security.SecurityProvider;

public final class PinningConfiguration implements PinningSettings {

    private final URL baseUrl;

    public PinningConfiguration(URL baseUrl,SecurityProvider securityProvider) {
        this.baseUrl = baseUrl;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);
}
