/*
 * Declares the SDK's logging calls at the error, warn, debug and verbose levels, with messages
 * that may carry one of the SDK's error types, a throwable or any object.
 */
package com.valranix.appconnect.sdk.util;

import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;

/**
 * The SDK's logger.
 */
public interface Logger {

    void error(String msg, AppConnectError error);

    void error(String msg, AppConnectRetrofitError error);

    void debug(String msg);

    void warn(String msg);

    void verbose(String msg);

    void error(String msg);

    void error(String msg, Throwable throwable);

    /**
     * The Object overloads sit beside the Throwable and error-type ones, and Java picks the most
     * specific static type at compile time. A value typed as Throwable therefore goes to the
     * Throwable variant.
     */
    void error(String msg, Object object);

    void verbose(String msg, Object object);

    void debug(String msg, Object object);

    void warn(String msg, Object object);

    void warn(String msg, Throwable throwable);
}
