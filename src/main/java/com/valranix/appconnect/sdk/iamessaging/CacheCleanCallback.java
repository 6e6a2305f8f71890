/*
 * Logs the outcome of cleaning the custom in-app cache directory. A true result logs the deleted
 * file names at verbose level, and a false result logs an error with the same list. The logger is
 * reached through the parent cleanup callback's manager.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

final class CacheCleanCallback implements Callback<Boolean> {

    CacheCleanCallback(RecordCleanupCallback callback, List<String> fileNames) {

        parent = callback;
        // The same list is logged on success and on failure, so it names the files that were
        // targeted for deletion.
        files = fileNames;
    }

    @Override
    public final void onComplete(Boolean result) {

        if (result) {
            ((InAppEnvironmentImpl) parent.manager.component).getLogger().verbose(LogMessageBuilder.create("Custom in-app cache directory cleaned. deleted items:").append(files).toString());
        } else {
            ((InAppEnvironmentImpl) parent.manager.component).getLogger().error("Custom in-app cache directory could not be cleaned, following files could not be deleted", files);
        }
    }

    private final List<String> files;
    private final RecordCleanupCallback parent;
}
