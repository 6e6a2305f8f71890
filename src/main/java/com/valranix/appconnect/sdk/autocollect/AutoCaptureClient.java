package com.valranix.appconnect.sdk.autocollect;

import android.view.View;

/**
 * Collects user interactions without app code: clicks on views.
 */
public interface AutoCaptureClient {

    void collectButtonClickEvent(View view);
}
