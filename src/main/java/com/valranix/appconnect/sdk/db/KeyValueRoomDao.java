/*
 * Reads and writes single values of the KeyValue table by string key. It has one getter and one
 * setter for each value type (Boolean, Float, Integer, Long, String), plus one remove for a key.
 */
package com.valranix.appconnect.sdk.db;


/**
 * Room DAO of the KeyValue table.
 */
public interface KeyValueRoomDao {

    Boolean getBooleanValue(String key);

    Float getFloatValue(String key);

    Integer getIntegerValue(String key);

    Long getLongValue(String key);

    String getStringValue(String key);

    void remove(String key);

    void setBooleanValue(String key, Boolean value);

    void setFloatValue(String key, Float value);

    void setIntegerValue(String key, Integer value);

    void setLongValue(String key, Long value);

    void setStringValue(String key, String value);
}
