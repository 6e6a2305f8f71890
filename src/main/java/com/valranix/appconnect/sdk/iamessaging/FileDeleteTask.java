package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.util.Callback;

import java.io.File;
import java.util.List;

/**
 * This task simply takes a list of files and
 * deletes them from storage.
 */
final class FileDeleteTask implements Runnable {

    private final List<File> files;
    private final Callback<Boolean> callback;

    /*package*/FileDeleteTask(List<File> files, Callback<Boolean> callback) {

        this.callback = callback;
        this.files = files;
    }

    /**
     * Tries to delete every file, also when a previous one could not be deleted.
     * @return {@code true} if all files were deleted.
     */
    private boolean deleteAll() {

        boolean result = true;
        for (File file : files) {

            // Uses & rather than &&: with && the delete call would be skipped once result is
            // false. An empty list gives true, and a file that does not exist counts as a failure.
            result = result & file.delete();
        }

        return result;
    }

    @Override
    public final void run() {

        boolean deleteResult = deleteAll();
        // The callback is optional and runs on whatever thread runs this task.
        if (callback != null) {

            callback.onComplete(deleteResult);
        }
    }
}
