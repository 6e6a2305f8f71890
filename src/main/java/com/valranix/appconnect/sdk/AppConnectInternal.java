package com.valranix.appconnect.sdk;

import android.view.View;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Hooks the app calls from its own code: clicks for auto-capture and connections for APM.
 */
public final class AppConnectInternal {

    private AppConnectInternal() {
    }

    /**
     * Gives the click to the auto-capture client of every built instance.
     */
    public static void collectButtonClickEvent(final View view) {
        for (AppConnect appConnect : AppConnectHolder.getInstances().values()) {
            appConnect.getAutoCaptureClient().collectButtonClickEvent(view);
        }
    }

    /**
     * Opens the connection as {@link URL#openConnection()} does.
     */
    public static URLConnection openConnection(final URL url) throws IOException {
        return url.openConnection();
    }
}
