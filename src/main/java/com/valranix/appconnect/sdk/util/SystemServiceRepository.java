package com.valranix.appconnect.sdk.util;

import android.telephony.TelephonyManager;
import android.view.WindowManager;

/**
 * The system services the SDK reads.
 */
public interface SystemServiceRepository {

    WindowManager getWindowManager();

    TelephonyManager getTelephonyManager();
}
