/*
 * Runs once the stored content records have been listed and deletes each record whose file name
 * does not belong to a content that should be kept. It then hands the deleted names to a
 * CacheCleanCallback. Example: records a.html and b.html with only a.html retained leave b.html to
 * delete.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.callbacks.InputStreamRecord;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

final class RecordCleanupCallback implements Callback {

    final InAppMessagingManager manager;
    final List retainedFiles;

    /**
     * Constructor for {@link RecordCleanupCallback}.
     *
     * @param manager        Manager that owns the record storage.
     * @param retainedFiles  List of content that should be retained.
     */
    RecordCleanupCallback(final InAppMessagingManager manager,
                          final List retainedFiles) {
        this.manager = manager;
        this.retainedFiles = retainedFiles;
    }


    @Override
    public final void onComplete(Object result) {
        final List queuedRecords = (List) result;

        // Retained contents are localized through the manager first and then reduced to file
        // names, so the comparison is by name, not by record object.
        List retainedFileNames = CollectionUtil.convert(
                InAppMessagingManager.localizeContents(manager, retainedFiles),
                new ContentToFileNameConverter()
        );
        ArrayList abandonedRecords = new ArrayList<>();
        for (InputStreamRecord record : (List<InputStreamRecord>) queuedRecords) {
            if (!retainedFileNames.contains(record.getFileName())) {
                abandonedRecords.add(record);
            }
        }
        List abandonedFileNames = CollectionUtil.convert(abandonedRecords, new FileNameConverter());
        manager.storage.deleteRecords(
                abandonedRecords,
                new CacheCleanCallback(this ,abandonedFileNames)
        );
    }
}
