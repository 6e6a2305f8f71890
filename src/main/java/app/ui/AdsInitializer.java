/*
 * Starts the Audience Network ads SDK once. Companion.initialize returns early if the SDK already
 * reports itself initialized. Otherwise it optionally turns on the SDK debugger, then builds the
 * init settings with a new AdsInitializer as the listener that receives the init result.
 */
package app.ui;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BuildConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializer implements AudienceNetworkAds.InitListener {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final void initialize(Context context) {
            // Checking first makes repeated calls, for example from several screens, return
            // without running setup again.
            if (AudienceNetworkAds.isInitialized(context)) {
                return;
            }
            // DEBUG here comes from the imported com.facebook.ads.BuildConfig.
            if (BuildConfig.DEBUG) {
                AdSettings.turnOnSDKDebugger(context);
            }
            AudienceNetworkAds.buildInitSettings(context).withInitListener(new AdsInitializer()).initialize();
        }
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitListener
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        result.getMessage();
    }
}
