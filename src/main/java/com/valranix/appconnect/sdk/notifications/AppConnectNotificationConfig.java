package com.valranix.appconnect.sdk.notifications;

import com.valranix.appconnect.sdk.R;

/**
 * Configuration options for the push notifications.
 */
public final class AppConnectNotificationConfig {
    /**
     * A fixed public value, so any code that builds or matches custom channel ids sees the same
     * string.
     */
    public static final String APPCONNECT_CUSTOM_CHANNEL_ID_PREFIX = "8313dde5d3f60a5229f498e519e8ec39";

    private int smallNotificationIcon;
    private int largeNotificationIcon;

    private String defaultNotificationChannelName;
    private String defaultNotificationChannelId;
    private int defaultNotificationChannelImportance;

    private String silentNotificationChannelName;
    private String silentNotificationChannelId;
    private int silentNotificationChannelImportance;

    private String customSoundNotificationChannelName;
    private int customSoundNotificationChannelImportance;

    private OnCustomNotificationActionListener onCustomNotificationActionListener;

    /**
     * Returns an {@link AppConnectNotificationConfig} with all properties set to default values.
     */
    public AppConnectNotificationConfig() {
        // Defaults point at the SDK's bundled icons. The builder falls back to the application
        // icon when the small icon is not found or the large icon does not decode.
        smallNotificationIcon = R.drawable.appConnect_notification_small_icon;
        largeNotificationIcon = R.drawable.appConnect_notification_large_icon;
        defaultNotificationChannelId = "default";
        defaultNotificationChannelName = "Default";
        // All three channels default to IMPORTANCE_DEFAULT.
        defaultNotificationChannelImportance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
        silentNotificationChannelId = "silent";
        silentNotificationChannelName = "Silent";
        silentNotificationChannelImportance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
        customSoundNotificationChannelName = "Custom";
        customSoundNotificationChannelImportance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
    }

    /**
     * Sets the importance of the custom sound notification channel.
     *
     * @param customSoundNotificationChannelImportance importance of the custom sound channel.
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setCustomSoundNotificationChannelImportance(int customSoundNotificationChannelImportance) {
        // Like every setter here, this accepts any int without validation and returns this for
        // chaining.
        this.customSoundNotificationChannelImportance = customSoundNotificationChannelImportance;
        return this;
    }

    /**
     * Sets the custom sound channel name.
     *
     * @param customSoundNotificationChannelName this is the name of the channel.
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setCustomSoundNotificationChannelName(String customSoundNotificationChannelName) {
        this.customSoundNotificationChannelName = customSoundNotificationChannelName;
        return this;
    }

    /**
     * Sets the id of the default notification channel.
     *
     * @param defaultNotificationChannelId channel id
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setDefaultNotificationChannelId(String defaultNotificationChannelId) {
        this.defaultNotificationChannelId = defaultNotificationChannelId;
        return this;
    }

    /**
     * Sets the importance of the default notification channel.
     *
     * @param defaultNotificationChannelImportance is the importance of the default notification channel.
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setDefaultNotificationChannelImportance(int defaultNotificationChannelImportance) {
        // showNotification treats a channel as blocked, and skips posting, when the channel's
        // importance differs from this value. For example, with this left at IMPORTANCE_DEFAULT, a
        // channel the user lowered to IMPORTANCE_LOW is skipped. This value must therefore match
        // the importance the channel actually has.
        this.defaultNotificationChannelImportance = defaultNotificationChannelImportance;
        return this;
    }

    /**
     * Sets the default notification channel name.
     *
     * @param defaultNotificationChannelName channel name
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setDefaultNotificationChannelName(String defaultNotificationChannelName) {
        this.defaultNotificationChannelName = defaultNotificationChannelName;
        return this;
    }

    /**
     * Sets the large icon resource id.
     *
     * @param largeNotificationIcon resource id of the icon in the package
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setLargeNotificationIcon(int largeNotificationIcon) {
        // This must be a resource id that BitmapFactory can decode. If it cannot, the application
        // icon is used as the large icon.
        this.largeNotificationIcon = largeNotificationIcon;
        return this;
    }

    /**
     * Sets the listener for custom notification actions.
     *
     * @param listener the listener for custom notification actions.
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setOnCustomNotificationActionListener(final OnCustomNotificationActionListener listener) {
        // Null by default; passing null clears a previously set listener.
        this.onCustomNotificationActionListener = listener;
        return this;
    }

    /**
     * Sets the importance of the silent notification channel.
     *
     * @param silentChannelNotificationChannelImportance silent notification channel importance
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setSilentChannelNotificationChannelImportance(int silentChannelNotificationChannelImportance) {
        this.silentNotificationChannelImportance = silentChannelNotificationChannelImportance;
        return this;
    }

    /**
     * Sets the id of the silent notification channel.
     *
     * @param silentNotificationChannelId silent notification channel id
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setSilentNotificationChannelId(String silentNotificationChannelId) {
        this.silentNotificationChannelId = silentNotificationChannelId;
        return this;
    }

    /**
     * Sets the name of the silent notification channel.
     *
     * @param silentNotificationChannelName silent notification channel name
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setSilentNotificationChannelName(String silentNotificationChannelName) {
        this.silentNotificationChannelName = silentNotificationChannelName;
        return this;
    }

    /**
     * Sets the small icon resource id.
     *
     * @param smallNotificationIcon resource id of the icon in the package
     * @return <p>current {@link AppConnectNotificationConfig} instance</p>
     */
    public AppConnectNotificationConfig setSmallNotificationIcon(int smallNotificationIcon) {
        // If this id cannot be resolved to a drawable, the error is logged and the application
        // icon is shown instead.
        this.smallNotificationIcon = smallNotificationIcon;
        return this;
    }

    /**
     * Gets the value of smallNotificationIcon.
     */
    public int getSmallNotificationIcon() {
        return this.smallNotificationIcon;
    }

    /**
     * Gets the value of largeNotificationIcon.
     */
    public int getLargeNotificationIcon() {
        return this.largeNotificationIcon;
    }

    /**
     * Gets the value of defaultNotificationChannelName
     */
    public String getDefaultNotificationChannelName() {
        return this.defaultNotificationChannelName;
    }

    /**
     * Gets the value of defaultNotificationChannelId
     */
    public String getDefaultNotificationChannelId() {
        return this.defaultNotificationChannelId;
    }

    /**
     * Gets the value of defaultNotificationChannelImportance
     */
    public int getDefaultNotificationChannelImportance() {
        return this.defaultNotificationChannelImportance;
    }

    /**
     * Gets the value of silentNotificationChannelName
     */
    public String getSilentNotificationChannelName() {
        return this.silentNotificationChannelName;
    }

    /**
     * Gets the value of silentNotificationChannelId
     */
    public String getSilentNotificationChannelId() {
        return this.silentNotificationChannelId;
    }

    /**
     * Gets the value of silentNotificationChannelImportance
     */
    public int getSilentNotificationChannelImportance() {
        return this.silentNotificationChannelImportance;
    }

    /**
     * Gets the value of customSoundNotificationChannelImportance
     */
    public int getCustomSoundNotificationChannelImportance() {
        return this.customSoundNotificationChannelImportance;
    }

    /**
     * Gets the value of customSoundNotificationChannelName
     */
    public String getCustomSoundNotificationChannelName() {
        return this.customSoundNotificationChannelName;
    }

    /**
     * Gets the value of onCustomNotificationActionListener
     */
    public OnCustomNotificationActionListener getOnCustomNotificationActionListener() {
        return this.onCustomNotificationActionListener;
    }
}
