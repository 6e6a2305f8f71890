package com.valranix.appconnect.sdk.core.event.retentionpolicy;

import java.util.List;

/**
 * Picks the records that are still worth sending.
 */
public interface RetentionPolicy<T> {

    List<T> getRetention(List<T> records);
}
