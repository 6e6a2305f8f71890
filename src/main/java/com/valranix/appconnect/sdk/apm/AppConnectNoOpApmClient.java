package com.valranix.appconnect.sdk.apm;

/**
 * APM while the SDK is disabled: nothing is recorded.
 */
public final class AppConnectNoOpApmClient implements APMClient {

    @Override
    public void collect(final APMRecord record) {
    }
}
