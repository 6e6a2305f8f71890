/*
 * Logger decorator that prefixes each message with a bracketed tag and passes it, with any
 * throwable, object or error argument unchanged, to the wrapped logger. Level filtering and output
 * are left entirely to that delegate.
 */
package com.valranix.appconnect.sdk.util;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;

public final class ConnectTaggedLog implements Logger {

    private final Logger delegate;

    private final String prefix;

    public ConnectTaggedLog(@NonNull final Logger logger,
                            @NonNull final String tag) {

        // The prefix is built once, so with tag "Snapshot" a call debug("ready") forwards
        // "[Snapshot] ready".
        this.prefix = "[" + tag + "] ";
        this.delegate = logger;
    }

    @Override
    public void debug(final String s) {
        // A null message is concatenated as the text null, so the delegate receives "[tag] null"
        // rather than null.
        delegate.debug(prefix + s);
    }

    @Override
    public void error(final String s) {
        delegate.error(prefix + s);
    }

    @Override
    public void verbose(final String s) {
        delegate.verbose(prefix + s);
    }

    @Override
    public void warn(final String s) {
        delegate.warn(prefix + s);
    }

    @Override
    public void debug(final String s, final Object o) {
        delegate.debug(prefix + s, o);

    }

    @Override
    public void error(final String s, final Throwable throwable) {
        delegate.error(prefix + s, throwable);
    }

    @Override
    public void verbose(final String s, final Object o) {
        delegate.verbose(prefix + s, o);
    }

    @Override
    public void warn(final String s, final Object o) {
        delegate.warn(prefix + s, o);
    }

    @Override
    public void error(final String s, final AppConnectError appConnectError) {
        // Keeping the AppConnectError static type makes the delegate's matching error-formatting
        // overload the one that is chosen.
        delegate.error(prefix + s, appConnectError);
    }

    @Override
    public void warn(final String s, final Throwable throwable) {
        delegate.warn(prefix + s, throwable);
    }

    @Override
    public void error(final String s, final AppConnectRetrofitError appConnectRetrofitError) {
        delegate.error(prefix + s, appConnectRetrofitError);
    }

    @Override
    public void error(final String s, final Object o) {
        delegate.error(prefix + s, o);
    }
}
