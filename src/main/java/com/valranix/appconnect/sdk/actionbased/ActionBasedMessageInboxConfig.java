package com.valranix.appconnect.sdk.actionbased;

import android.os.Parcel;
import android.os.Parcelable;

import com.valranix.appconnect.sdk.network.NullSafe;
import com.squareup.moshi.Json;

/**
 * Model class that holds the push message's inbox display settings.
 */
@NullSafe
public class ActionBasedMessageInboxConfig implements Parcelable {

    public static final Parcelable.Creator<ActionBasedMessageInboxConfig> CREATOR =
            new Parcelable.Creator<ActionBasedMessageInboxConfig>() {
                @Override
                public ActionBasedMessageInboxConfig createFromParcel(final Parcel in) {
                    return new ActionBasedMessageInboxConfig(in);
                }

                @Override
                public ActionBasedMessageInboxConfig[] newArray(final int size) {
                    // A negative size is clamped to zero, so it cannot raise
                    // NegativeArraySizeException.
                    return new ActionBasedMessageInboxConfig[Math.max(size, 0)];
                }
            };

    /**
     * Expiration time of the push message in the inbox.
     */
    @Json(name = "expTime")
    private String expirationTime;

    /**
     * Indicates whether if store this push message in the inbox.
     */
    @Json(name = "store")
    private boolean store;

    private ActionBasedMessageInboxConfig() {}

    // Added due to the compatibility with parcelable.
    protected ActionBasedMessageInboxConfig(final Parcel in) {
        // Fields are read in the same order writeToParcel writes them: first the store flag as one
        // byte, then the expiration time. Changing only one side breaks unparceling.
        store = in.readByte() != 0;
        expirationTime = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Returns the expiration time.
     *
     * @return the expiration time.
     */
    public String getExpirationTime() {
        return expirationTime;
    }

    /**
     * Returns whether if to store the push message in the inbox.
     * If this returns <code>true</code>, then the push message will be stored in the application's inbox.
     * If this returns <code>false</code>, then it won't.
     *
     * @return <code>true</code> or <code>false</code> if to store the push message in the inbox.
     */
    public boolean isStore() {
        return store;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The flag is written as a single byte, 1 for true and 0 for false. The order must match
        // the Parcel constructor.
        dest.writeByte((byte) (store ? 1 : 0));
        dest.writeString(expirationTime);
    }
}
