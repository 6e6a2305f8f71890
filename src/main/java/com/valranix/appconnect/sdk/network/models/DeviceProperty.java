/*
 * Takes a snapshot of device and app properties at construction, reading each value once from
 * AppConnectDeviceManager and AppConnectPackageManager. Later changes on the device are not
 * reflected in an existing instance. Instances are created only through buildFromDeviceHelper. The
 * fields serialize under their @Json names, and toMap gives those same names as a map without null
 * values and without the push token.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device and app properties sent with every event; conditions read them by their JSON names.
 */
public final class DeviceProperty {

    @Json(name = "deviceId")
    private final String deviceId;

    @Json(name = "platform")
    private final String platform;

    @Json(name = "sdkVersion")
    private final String sdkVersion;

    @Json(name = "appVersion")
    private final String appVersion;

    @Json(name = "appName")
    private final String appName;

    @Json(name = "appPackageName")
    private final String appPackageName;

    @Json(name = "osVersion")
    private final String osVersion;

    @Json(name = "brand")
    private final String brand;

    @Json(name = "model")
    private final String model;

    @Json(name = "carrier")
    private final String carrier;

    @Json(name = "country")
    private final String country;

    @Json(name = "language")
    private final String language;

    @Json(name = "orientation")
    private final String orientation;

    @Json(name = "framework")
    private final String framework;

    /**
     * A primitive, so it always has a value, false included.
     */
    @Json(name = "tablet")
    private final boolean tablet;

    /**
     * Serialized in the JSON form, but toMap does not add it.
     */
    @Json(name = "pushToken")
    private final String pushToken;

    private DeviceProperty(final AppConnectDeviceManager deviceManager, final AppConnectPackageManager packageManager) {
        final Device device = deviceManager.getDevice();
        // getDevice may return null. The id is then null, and toMap leaves deviceId out.
        this.deviceId = device == null ? null : device.getDeviceId();
        // Read from the device manager directly, not from the Device record fetched above.
        this.pushToken = deviceManager.getPushToken();
        // A fixed constant that does not depend on either manager.
        this.platform = "ANDROID";
        this.sdkVersion = packageManager.getAppConnectSdkVersion();
        this.appVersion = packageManager.getAppVersionName();
        this.appName = packageManager.getAppName();
        this.appPackageName = packageManager.getAppPackageName();
        this.osVersion = deviceManager.getDeviceOSVersion();
        this.brand = deviceManager.getDeviceBrand();
        this.model = deviceManager.getDeviceModel();
        this.carrier = deviceManager.getDeviceCarrier();
        this.country = deviceManager.getNetworkCountry();
        this.language = deviceManager.getLanguage();
        this.orientation = deviceManager.getDeviceOrientation();
        this.framework = deviceManager.getFramework();
        this.tablet = deviceManager.isTablet();
    }

    /**
     * The only way to create an instance, since the constructor is private.
     */
    public static DeviceProperty buildFromDeviceHelper(final AppConnectDeviceManager deviceManager,
                                                       final AppConnectPackageManager packageManager) {
        return new DeviceProperty(deviceManager, packageManager);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * The properties by their JSON names (absent values left out).
     */
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so the keys iterate in the order of the put calls,
        // deviceId first and tablet last.
        final Map<String, Object> map = new LinkedHashMap<>();
        put(map, "deviceId", deviceId);
        put(map, "platform", platform);
        put(map, "sdkVersion", sdkVersion);
        put(map, "appVersion", appVersion);
        put(map, "appName", appName);
        put(map, "appPackageName", appPackageName);
        put(map, "osVersion", osVersion);
        put(map, "brand", brand);
        put(map, "model", model);
        put(map, "carrier", carrier);
        put(map, "country", country);
        put(map, "language", language);
        put(map, "orientation", orientation);
        put(map, "framework", framework);
        // tablet is boxed to a Boolean, which is never null, so the key is always present.
        // pushToken is never added, so the map has at most 15 keys, while the JSON form has 16
        // fields.
        put(map, "tablet", tablet);
        return map;
    }

    /**
     * A null carrier, for example, gives a map with no "carrier" key at all, rather than a key
     * mapped to null.
     */
    private static void put(final Map<String, Object> map, final String key, final Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
