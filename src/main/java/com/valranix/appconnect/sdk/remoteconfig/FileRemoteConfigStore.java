/*
 * Keeps remote config text in the single file given at construction, passing each read and write
 * to FileUtil and returning its result.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import com.valranix.appconnect.sdk.util.FileUtil;

import java.io.File;

final class FileRemoteConfigStore implements RemoteConfigFileHandler {

    private final File file;

    FileRemoteConfigStore(final File file) {
        this.file = file;
    }

    public boolean write(final String data) {
        return FileUtil.writeFile(file, data, false);
    }

    public String read() {
        return FileUtil.readFile(file);
    }
}
