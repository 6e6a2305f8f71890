/*
 * Declares yes-or-no checks against a fixed set of API levels, plus the device's model, brand and
 * OS version text, all supplied by implementations.
 */
package com.valranix.appconnect.sdk.util;


/**
 * Build and API level information of the device.
 */
public interface BuildInfoProvider {

    boolean isAtLeastApi31();

    boolean isAtLeastApi29();

    boolean isAtLeastApi27();

    boolean isAtLeastApi26();

    boolean isAtLeastApi24();

    boolean isAtLeastApi23();

    boolean isAtLeastApi21();

    boolean isAtLeastApi20();

    boolean isAtLeastApi19();

    String getModel();

    String getBrand();

    String getOsVersion();
}
