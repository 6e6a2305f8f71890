package com.valranix.appconnect.sdk.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.network.MoshiProvider;
import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A basic logging wrapper for {@link Log}.
 */
public final class ConnectLog implements okhttp3.logging.HttpLoggingInterceptor.Logger, Logger {

    private final String tag;

    /**
     * The filename to write logs to.
     */
    private final String logFileName;

    /**
     * The minimum level of logs to be logged.
     */
    private int logLevel;

    /**
     * Indicates whether this logger should write logs to file.
     */
    private final boolean fileLoggingEnabled;

    /**
     * The directory to create logs. This will be used to write logs to file.
     */
    private File logDirectory = null;

    /**
     * The moshi instance used for formatting an object.
     */
    private final Moshi moshi;


    /**
     * File logging is on only when the config asks for it and its directory exists and is a
     * directory. Otherwise it stays off.
     */
    public ConnectLog(AppConnectLogConfig logConfig) {

        moshi = MoshiProvider.getMoshi();
        logLevel = logConfig.getLogLevel();
        tag = logConfig.getTag();
        logFileName = logConfig.getLogFileNameWithExtension();

        //get log directory if file logging enabled
        File externalFileDirectory = logConfig.getLogDirectory();

        if (logConfig.isFileLoggingEnabled()) {
            //no access or status determined to access directory for file logging, so disable file logging feature and notify
            if (externalFileDirectory == null) {
                fileLoggingEnabled = false;
                error("External files directory is null, cannot enable file logging.");
            } else if (!externalFileDirectory.isDirectory()) { //provided directory is not a directory, so disable file logging feature and notify
                fileLoggingEnabled = false;
                error("Provided external files directory for file logging is invalid. It is not a directory.");
            } else {
                fileLoggingEnabled = true;
                logDirectory = externalFileDirectory;
            }
        } else {
            //disable file logging
            fileLoggingEnabled = false;
        }
    }

    /**
     * Constructor with tag
     *
     * @param tag tag identifier to add to logs
     */
    public ConnectLog(String tag) {
        // Loggers built from a tag alone start at ERROR level, never write to file, and get the
        // shared tag prefix.
        logLevel = Log.ERROR;
        this.tag = AppConnectLogConfig.getAppconnectTagPrefix() + tag;
        moshi = MoshiProvider.getMoshi();
        this.fileLoggingEnabled = false;
        this.logFileName = "";
    }

    /**
     * Writes a log with the desired log level.
     *
     * @param priority  priority level of the log. Uses the constants from {@link Log}
     * @param msg       message to write
     * @param throwable throwable (exception or error) occured
     * @see Log
     */
    private void writeLog(int priority, @NonNull String msg, @Nullable Throwable throwable) {
        //DO NOT log anything with a lower log level than desired
        if (priority < logLevel) {
            return;
        }
        // A priority of 0 is never logged, whatever logLevel is.
        if (priority == 0) {
            return;
        }

        //only warnings are also written to logcat
        String level;
        // DEBUG, INFO and ASSERT all fall to the default branch and are marked D in the file.
        switch (priority) {
            case Log.VERBOSE:
                level = "V";
                break;
            case Log.WARN:
                Log.w(tag, msg, throwable);

                level = "W";
                break;
            case Log.ERROR:
                level = "E";
                break;
            default:
                level = "D";
                break;
        }

        if (fileLoggingEnabled) {
            //file logging needs an existing log directory, do nothing without one
            if (logDirectory == null || (!logDirectory.exists() && !logDirectory.mkdir())) {
                return;
            }

            FileOutputStream fileOutputStream = null;
            try {
                // Every entry goes to the same file name in the log directory.
                File logFile = new File(logDirectory.getPath() + "/" + logFileName);
                //create a new log file if there is no one
                if (logFile.exists() || logFile.createNewFile()) {
                    String finalMessage;

                    //prepare file log as -<date> | D : The log message
                    finalMessage = "-" + DateTimeUtil.convertEpochToDate(System.currentTimeMillis())
                            + " | "
                            + level
                            + " : "
                            + msg;

                    if (throwable != null) {
                        // Only the throwable's toString is written, not its stack trace.
                        finalMessage += "\n" + throwable;
                    }

                    finalMessage += "\n";

                    // Append mode keeps the earlier entries. The stream is closed in the finally
                    // block.
                    fileOutputStream = new FileOutputStream(logFile.getPath(), true);

                    //write to file
                    fileOutputStream.write(finalMessage.getBytes());
                }
            } catch (FileNotFoundException e) {
                //DO NOT log because logging the failure would recurse into this method
            } catch (IOException e) {
                //DO NOT log because logging the failure would recurse into this method
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                    //eat the exception
                }
            }
        }
    }

    /**
     * Writes an error log.
     *
     * @param msg   message to write
     * @param error error occurred as {@link AppConnectError}
     */
    @Override
    public void error(@NonNull String msg, @Nullable AppConnectError error) {
        // With error id 5 and message "x", "Fail" becomes "Fail error=ErrorId = 5. Error
        // message=[x]". A null error leaves the text ending in " error=".
        msg += " " + "error="
                + (error == null ? "" : String.format("ErrorId = %d. Error message=[%s]", error.getErrorId(), error.getErrorMessage()));

        writeLog(Log.ERROR, msg, null);
    }

    /**
     * Writes an error log.
     *
     * @param msg   message to write
     * @param error error occurred as {@link AppConnectRetrofitError}
     */
    @Override
    public void error(@NonNull String msg, @Nullable AppConnectRetrofitError error) {
        // A null error adds only a trailing space. A null error type or throwable becomes an empty
        // field.
        msg += " " + (error == null ? "" : String.format("%s. Status code=[%d], ErrorType=[%s], ErrorTypeDescription=[%s], Throwable Message=[%s]",
                error.getErrorBody(), error.getStatusCode(), error.getErrorType(), error.getErrorType() == null ? "" : error.getErrorType().getDescription(), error.getThrowable() == null ? "" : error.getThrowable().getMessage()));

        writeLog(Log.ERROR, msg, null);
    }

    /**
     * Writes a debug log with message.
     *
     * @param msg message to write
     */
    @Override
    public void debug(@NonNull String msg) {
        writeLog(Log.DEBUG, msg, null);
    }

    /**
     * Writes a warn log with message.
     *
     * @param msg message to write
     */
    @Override
    public void warn(@NonNull String msg) {
        writeLog(Log.WARN, msg, null);
    }

    /**
     * Writes a verbose log with message.
     *
     * @param msg message to write
     */
    @Override
    public void verbose(@NonNull String msg) {
        writeLog(Log.VERBOSE, msg, null);
    }

    /**
     * Writes an error log with message.
     *
     * @param msg message to write
     */
    @Override
    public void error(@NonNull String msg) {
        // The cast selects the Throwable overload. A bare null would be ambiguous among the
        // nullable overloads.
        error(msg, (Throwable) null);
    }

    /**
     * Writes an error log with message and throwable.
     *
     * @param msg       message to write
     * @param throwable throwable(error or exception) occurred
     */
    @Override
    public void error(@NonNull String msg, @Nullable Throwable throwable) {
        writeLog(Log.ERROR, msg, throwable);
    }

    /**
     * Writes an error log with message and object.
     *
     * @param msg    message to write
     * @param object object to write as formatted
     */
    @Override
    public void error(@NonNull String msg, @Nullable Object object) {
        // formatObject supplies its own leading space except for null. So msg "Saved" with a null
        // object becomes "Savednull".
        msg += formatObject(object);
        writeLog(Log.ERROR, msg, null);
    }

    /**
     * Writes a verbose log with message and object.
     *
     * @param msg    message to write
     * @param object object to write as formatted
     */
    @Override
    public void verbose(@NonNull String msg, @Nullable Object object) {
        msg = msg + formatObject(object);
        writeLog(Log.VERBOSE, msg, null);
    }

    /**
     * Writes a debug log with message and object.
     *
     * @param msg    message to write
     * @param object object to write as formatted
     */
    @Override
    public void debug(@NonNull String msg, @Nullable Object object) {
        msg = msg + formatObject(object);
        writeLog(Log.DEBUG, msg, null);
    }

    /**
     * Writes a warn log with message and object.
     *
     * @param msg    message to write
     * @param object object to write as formatted
     */
    @Override
    public void warn(@NonNull String msg, @Nullable Object object) {
        msg = msg + formatObject(object);
        writeLog(Log.WARN, msg, null);
    }

    @Override
    public void warn(@NonNull String msg, @Nullable Throwable throwable) {
        writeLog(Log.WARN, msg, throwable);
    }

    /**
     * Sets the minimum log level for the logger
     *
     * @param logLevel  the minimum log level.
     */
    public void setLogLevel(int logLevel) {
        // There is no range check. Any value above Log.ERROR suppresses every call this class
        // makes.
        this.logLevel = logLevel;
    }

    /**
     * Formats an object with {@link Moshi}, falling back to its string form.
     *
     * @param object object to format
     * @return a formatted line representing the object
     */
    private String formatObject(@Nullable Object object) {
        if (object == null) {
            return "null";
        }

        String objectJson;
        try {
            // An empty indent keeps the JSON on one line. Any Throwable from Moshi falls back to
            // toString.
            objectJson = moshi.adapter(Object.class).indent("")
                    .toJson(object);
        } catch (Throwable e) {
            objectJson = object.toString();
        }

        // %1s and %2s set minimum widths, so short values are left-padded. For example, Integer 5
        // gives " Integer:  5".
        return String.format(" %1s: %2s", object.getClass().getSimpleName(),
                objectJson);
    }

    @Override
    public void log(@NonNull String msg) {
        // log is written at debug level.
        debug(msg);
    }
}
