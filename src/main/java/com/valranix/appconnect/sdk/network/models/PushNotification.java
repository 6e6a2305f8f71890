/*
 * Holds one push message, which can be decoded from JSON through Moshi's @Json key names, made in
 * code through the nested Builder, or rebuilt from a Parcel through CREATOR. The Builder
 * constructor takes title and body, and each setter stores one more value. build hands the Builder
 * to the public constructor, which copies every value across. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, so a new field has to go in at the
 * same position in both. After construction, attributes is the only field that can change, through
 * setAttributes.
 */
package com.valranix.appconnect.sdk.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.RequiredField;
import com.valranix.appconnect.sdk.util.NotificationIdUtil;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;
import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a push notification received from the AppConnect server.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@NullSafe
public final class PushNotification implements Parcelable {
    // Both body and title carry @RequiredField and are the two values the Builder constructor asks
    // for. A field's JSON key is not always its getter's name: cnrules is read through
    // getConversionRules and pushId through getNotificationId.
    @Json(name = "body")
    @RequiredField
    private final String body;
    @Json(name = "actionType")
    private final String actionType;
    @Json(name = "actionTargetUrl")
    private final String actionTargetUrl;
    @Json(name = "mediaUrl")
    private final String mediaUrl;
    // This is the only non-final field, so setAttributes can replace the map after construction.
    // The Parcel constructor gives it a new HashMap before filling it.
    @Json(name = "attrs")
    private Map<String, String> attributes;
    @Json(name = "buttons")
    private final List<PushNotificationButton> buttons;
    @Json(name = "title")
    @RequiredField
    private final String title;
    @Json(name = "pushId")
    private final String pushId;
    @Json(name = "scheduleId")
    private final String scheduleId;
    @Json(name = "expTime")
    private final String expTime;
    @Json(name = "store")
    private final String store;
    @Json(name = "cid")
    private final String cid;
    @Json(name = "source")
    private final String source;
    @Json(name = "sound")
    private final String sound;
    @Json(name = "cnrules")
    private final String cnrules;

    // Parcelable needs this to rebuild instances; createFromParcel delegates to the protected
    // Parcel constructor, and newArray only allocates an empty array of the asked size.
    public static final Creator<PushNotification> CREATOR = new Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel in) {
            return new PushNotification(in);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };

    // Copies references, not contents: the buttons list and attributes map stay shared with the
    // Builder and with whoever passed them in, so later changes to those collections show through.
    // The Builder's conversionRules ends up in cnrules. No value is checked here, so a Builder
    // whose title or body was set to null gives a notification with null there.
    public PushNotification(final PushNotification.Builder builder) {
        this.pushId = builder.pushId;
        this.scheduleId = builder.scheduleId;
        this.title = builder.title;
        this.body = builder.body;
        this.actionType = builder.actionType;
        this.actionTargetUrl = builder.actionTargetUrl;
        this.mediaUrl = builder.mediaUrl;
        this.buttons = builder.buttons;
        this.expTime = builder.expTime;
        this.store = builder.store;
        this.cid = builder.cid;
        this.source = builder.source;
        this.sound = builder.sound;
        this.attributes = builder.attributes;
        this.cnrules = builder.conversionRules;
    }

    // Reads values in the order writeToParcel wrote them: pushId, scheduleId, title, body,
    // actionType, actionTargetUrl, mediaUrl, buttons, expTime, store, cid, source, sound,
    // attributes, cnrules. Reading one out of place shifts every value after it.
    protected PushNotification(Parcel in) {
        pushId = in.readString();
        scheduleId = in.readString();
        title = in.readString();
        body = in.readString();
        actionType = in.readString();
        actionTargetUrl = in.readString();
        mediaUrl = in.readString();
        // Each element is rebuilt through the button CREATOR; a list that writeTypedList wrote as
        // null comes back null.
        buttons = in.createTypedArrayList(PushNotificationButton.CREATOR);
        expTime = in.readString();
        store = in.readString();
        cid = in.readString();
        source = in.readString();
        sound = in.readString();
        // The map is created inside the call before readMap fills it, so on this path attributes
        // is a HashMap, not null.
        in.readMap(attributes = new HashMap<>(), HashMap.class.getClassLoader());
        cnrules = in.readString();
    }

    // Collects values for a PushNotification. Any value left unset stays null, and build runs no
    // checks. Each build call makes a new notification that shares the Builder's current
    // collection references.
    public static class Builder {
        private String actionType;
        private String actionTargetUrl;
        private String mediaUrl;
        private Map<String, String> attributes;
        private List<PushNotificationButton> buttons;
        private String title;
        private String expTime;
        private String store;
        private String body;
        private String pushId;
        private String scheduleId;
        private String cid;
        private String source;
        private String sound;
        private String conversionRules;

        /**
         * title and body are taken up front, but setTitle and setBody can still overwrite them
         * later, including with null.
         */
        public Builder(final String title, final String body) {
            this.title = title;
            this.body = body;
        }

        public PushNotification build() {
            return new PushNotification(this);
        }

        public PushNotification.Builder setActionTargetUrl(String actionTargetUrl) {
            this.actionTargetUrl = actionTargetUrl;
            return this;
        }

        public PushNotification.Builder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public PushNotification.Builder setAttributes(final Map<String, String> attributes) {
            this.attributes = attributes;
            return this;
        }

        public PushNotification.Builder setBody(final String body) {
            this.body = body;
            return this;
        }

        public PushNotification.Builder setButtons(final List<PushNotificationButton> buttons) {
            this.buttons = buttons;
            return this;
        }

        public PushNotification.Builder setCid(final String cid) {
            this.cid = cid;
            return this;
        }

        /**
         * Stored in the notification's cnrules field and read back through getConversionRules.
         */
        public PushNotification.Builder setConversionRules(final String conversionRules) {
            this.conversionRules = conversionRules;
            return this;
        }

        public PushNotification.Builder setExpTime(final String expTime) {
            this.expTime = expTime;
            return this;
        }


        public PushNotification.Builder setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        public PushNotification.Builder setPushId(final String pushId) {
            this.pushId = pushId;
            return this;
        }

        public PushNotification.Builder setScheduleId(final String scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        public PushNotification.Builder setSound(final String sound) {
            this.sound = sound;
            return this;
        }

        public PushNotification.Builder setSource(final String source) {
            this.source = source;
            return this;
        }

        public PushNotification.Builder setStore(final String store) {
            this.store = store;
            return this;
        }

        public PushNotification.Builder setTitle(final String title) {
            this.title = title;
            return this;
        }
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        return actionTargetUrl;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<PushNotificationButton> getButtons() {
        return buttons;
    }

    public String getContentBody() {
        return body;
    }

    public String getContentTitle() {
        return title;
    }

    public String getConversionRules() {
        return this.cnrules;
    }

    public String getCustomerId() {
        return cid;
    }

    public String getExpirationTime() {
        return expTime;
    }

    // Returns the JSON pushId. When it is null, showNotification uses a no-op collector and skips
    // collecting the received event.
    public String getNotificationId() {
        return pushId;
    }

    // Returns the JSON mediaUrl. When it is not empty, showNotification tries to download it for a
    // big-picture style.
    public String getNotificationImageUrl() {
        return mediaUrl;
    }

    /**
     * Generates a notification identifier from the push and schedule ids.
     * @return <p>the notification identifier</p>
     */
    public int getRequestCode() {
        // Worked out on every call from pushId, scheduleId and a fresh system time provider, not
        // stored. showNotification calls it once and reuses the value for its pending intents and
        // as the posted notification id, so those numbers match.
        return NotificationIdUtil.generateNotificationId(pushId, scheduleId, SystemCurrentTimeProvider.newInstance());
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSound() {
        return sound;
    }

    public String getSource() {
        return this.source;
    }

    public String getStore() {
        return this.store;
    }

    // Replaces the whole map rather than merging entries into it. The Builder's setter takes any
    // Map, but this one takes only a HashMap.
    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        // Prints every field; a null value prints as the text null, and the buttons list prints
        // through its own toString.
        return "PushNotification{"
                + "pushId='" + pushId + '\''
                + ", scheduleId='" + scheduleId + '\''
                + ", title='" + title + '\''
                + ", body='" + body + '\''
                + ", actionType='" + actionType + '\''
                + ", actionTargetUrl='" + actionTargetUrl + '\''
                + ", mediaUrl='" + mediaUrl + '\''
                + ", buttons='" + buttons + '\''
                + ", expTime='" + expTime + '\''
                + ", store='" + store + '\''
                + ", cid='" + cid + '\''
                + ", source='" + source + '\''
                + ", sound='" + sound + '\''
                + ", attributes=" + attributes
                + ", cnrules='" + cnrules + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        // Returns zero because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads; that constructor lists the full
        // sequence.
        dest.writeString(pushId);
        dest.writeString(scheduleId);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(actionType);
        dest.writeString(actionTargetUrl);
        dest.writeString(mediaUrl);
        dest.writeTypedList(buttons);
        dest.writeString(expTime);
        dest.writeString(store);
        dest.writeString(cid);
        dest.writeString(source);
        dest.writeString(sound);
        // The map sits between sound and cnrules, and the reader fills its new HashMap at that
        // same point.
        dest.writeMap(attributes);
        dest.writeString(cnrules);
    }
}
