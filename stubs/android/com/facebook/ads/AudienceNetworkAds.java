package com.facebook.ads;

import android.content.Context;

/**
 * Plain stand-in for Meta Audience Network's initialisation (the real SDK loads a bundled dex at
 * run time, which can't work on the JVM). Written from AdsInitializer's calls: initialising marks
 * the SDK as ready and tells the listener so; no ads are loaded or shown.
 */
public final class AudienceNetworkAds {
    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            if (listener != null) {
                listener.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "Audience Network stand-in initialised";
                    }
                });
            }
        }
    }
}
