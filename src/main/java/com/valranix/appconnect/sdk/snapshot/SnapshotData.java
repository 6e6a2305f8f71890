package com.valranix.appconnect.sdk.snapshot;

/**
 * A captured screen: the PNG bytes and the file name it is uploaded under.
 */
public final class SnapshotData {

    private final String fileName;

    private final byte[] image;

    public SnapshotData(final String fileName, final byte[] image) {
        this.fileName = fileName;
        this.image = image;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getImage() {
        return image;
    }
}
