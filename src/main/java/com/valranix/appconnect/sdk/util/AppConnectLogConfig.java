/*
 * Immutable logging settings for one SDK instance: an android.util.Log priority, a tag that is
 * always prefixed, and a log file location. File logging is on only when both the directory and
 * the file name are given.
 */
package com.valranix.appconnect.sdk.util;

import android.util.Log;

import java.io.File;

/**
 * Log level, tag and optional log file of an SDK instance.
 */
public final class AppConnectLogConfig {

    private static final String APPCONNECT_TAG_PREFIX = "AppConnect-";

    private final int logLevel;

    private final String tag;

    private final File logDirectory;

    private final String logFileName;

    public AppConnectLogConfig(final int logLevel, final String tag) {
        this(logLevel, tag, null, null);
    }

    public AppConnectLogConfig(final int logLevel, final String tag, final File logDirectory, final String logFileName) {
        this.logLevel = logLevel;
        // The prefix is added here, so the tag main becomes AppConnect-main. Callers must pass the
        // bare tag, or the prefix appears twice.
        this.tag = APPCONNECT_TAG_PREFIX + tag;
        this.logDirectory = logDirectory;
        this.logFileName = logFileName;
    }

    public static AppConnectLogConfig defaultConfig(final String instanceId) {
        return new AppConnectLogConfig(Log.ERROR, instanceId);
    }

    public static String getAppconnectTagPrefix() {
        return APPCONNECT_TAG_PREFIX;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getTag() {
        return tag;
    }

    public String getLogFileNameWithExtension() {
        // Without a file name this returns an empty string rather than null; the name app gives
        // app.log.
        return logFileName == null ? "" : logFileName + ".log";
    }

    public File getLogDirectory() {
        return logDirectory;
    }

    public boolean isFileLoggingEnabled() {
        return logDirectory != null && logFileName != null;
    }
}
