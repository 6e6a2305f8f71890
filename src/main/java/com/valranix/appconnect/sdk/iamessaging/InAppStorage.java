/*
 * File-backed store for downloaded in-app pages behind the generic record-store interface. Each
 * record is one file in the directory, named by the record's file name. insert copies the record's
 * stream into that file, deleteRecords removes files by name, and the two reads list the
 * directory. Every callback runs synchronously on the calling thread.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.network.callbacks.InputStreamRecord;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded in-app message pages, one file each in the instance's content directory.
 */
final class InAppStorage implements AppConnectDataDBI<InputStreamRecord> {

    /**
     * May not exist yet; insert creates it on first use.
     */
    private final File directory;

    private final Logger logger;

    InAppStorage(final File directory, final Logger logger) {
        this.directory = directory;
        this.logger = logger;
    }

    /**
     * False for a missing name and for a name that is a subdirectory.
     */
    boolean hasFile(final String fileName) {
        return new File(directory, fileName).isFile();
    }

    @Override
    public void insert(final InputStreamRecord record, final Callback<Boolean> callback) {
        boolean stored = false;
        // The directory is created lazily. If it cannot be created, stored stays false and the
        // callback reports failure.
        if (directory.isDirectory() || directory.mkdirs()) {
            // try-with-resources closes both streams, so the record's input stream is consumed and
            // closed here.
            try (InputStream in = record.getInputStream();
                 OutputStream out = new FileOutputStream(new File(directory, record.getFileName()))) {
                final byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                stored = true;
            } catch (IOException e) {
                logger.error("In-app content could not be stored: " + record.getFileName(), e);
            }
        }
        // A null callback is tolerated here and in deleteRecords, but not in the two read methods.
        if (callback != null) {
            callback.onComplete(stored);
        }
    }

    @Override
    public void deleteRecords(final List<InputStreamRecord> records, final Callback<Boolean> callback) {
        // Starts true and turns false on any failed delete. The right side of &= is always
        // evaluated, so every record is attempted. A file that is already gone counts as deleted.
        boolean deleted = true;
        for (InputStreamRecord record : records) {
            final File file = new File(directory, record.getFileName());
            deleted &= !file.exists() || file.delete();
        }
        if (callback != null) {
            callback.onComplete(deleted);
        }
    }

    @Override
    public void getRecordCount(final Callback<Long> callback) {
        // listFiles returns null when the directory is missing or unreadable, giving 0. Otherwise
        // every entry is counted.
        final File[] files = directory.listFiles();
        callback.onComplete(files == null ? 0L : (long) files.length);
    }

    /**
     * A negative limit gives every stored file.
     */
    @Override
    public void getTopRecords(final Callback<List<InputStreamRecord>> callback, final int limit) {
        // A limit of 0 gives an empty list. Files come in listFiles order, which the platform does
        // not sort.
        final List<InputStreamRecord> records = new ArrayList<>();
        final File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (limit >= 0 && records.size() >= limit) {
                    break;
                }
                try {
                    // Each record holds an open stream that the callback's receiver must close.
                    records.add(new InputStreamRecord(new FileInputStream(file), file.getName()));
                } catch (FileNotFoundException e) {
                    logger.error("In-app content could not be read: " + file.getName(), e);
                }
            }
        }
        callback.onComplete(records);
    }
}
