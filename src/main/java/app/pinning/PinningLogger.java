/*
 * Logs pinning messages through static state: level starts at RELEASE and is read through
 * getLevel, either directly or via the Companion.
 */
package app.pinning;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PinningLogger {

    public static final Companion Companion = new Companion(null);

    private static LogLevel2 level = LogLevel2.RELEASE;

    public static final LogLevel2 getLevel() {
        return level;
    }

    public enum LogLevel2 {
        DEBUG,RELEASE,NONE
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final LogLevel2 getLevel() {
            return PinningLogger.getLevel();
        }

        public final void warn(String message) {
            // Warnings are written at DEBUG and RELEASE alike, so at the default level they
            // appear; only NONE suppresses them.
            if(getLevel()!=LogLevel2.NONE) {
                Log.w("Wultra-SSL-Pinning",message);
            }
        }

        public final void debug(String message) {
            // Debug messages are not written.
            if(getLevel()==LogLevel2.DEBUG);
        }
    }
}
