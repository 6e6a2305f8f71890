/*
 * Storage side of the super attributes: one typed setter per supported value type, removal by key,
 * a key check and a map of everything stored.
 */
package com.valranix.appconnect.sdk.core.event;

import java.util.Date;
import java.util.Map;

/**
 * Storage of the super attributes.
 */
public interface SuperAttributeContainer {

    void setSuperAttribute(String key, boolean value);

    void setSuperAttribute(String key, int value);

    void setSuperAttribute(String key, double value);

    void setSuperAttribute(String key, long value);

    void setSuperAttribute(String key, float value);

    void setSuperAttribute(String key, String value);

    void setSuperAttribute(String key, Date value);

    boolean clearSuperAttribute(String key);

    boolean contains(String key);

    Map<String, Object> getAllSuperAttributes();
}
