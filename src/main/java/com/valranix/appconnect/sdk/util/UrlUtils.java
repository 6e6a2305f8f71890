/*
 * Takes the file name from a URL's path and classifies HTML pages by that name's extension.
 */
package com.valranix.appconnect.sdk.util;

import android.net.Uri;

/**
 * File names and types taken from URLs.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The last path segment of the URL, or null.
     */
    public static String getFileNameFromUrl(final String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        final String path = Uri.parse(url).getPath();
        if (path == null) {
            return null;
        }
        final int index = path.lastIndexOf('/');
        final String name = index >= 0 ? path.substring(index + 1) : path;
        return name.isEmpty() ? null : name;
    }

    public static boolean isHtml(final String url) {
        final String name = getFileNameFromUrl(url);
        // Lower-casing first makes "page.HTML" and "page.Htm" both count as HTML.
        return name != null && (name.toLowerCase().endsWith(".html") || name.toLowerCase().endsWith(".htm"));
    }
}
