/*
 * Declares inserts of one or many APM rows, deletion by entity list or id array, reads with or
 * without a row cap, and a row count.
 */
package com.valranix.appconnect.sdk.db;

import java.util.List;

/**
 * Room DAO of the APMRecord table.
 */
public interface APMRecordRoomDao {

    void insert(APMRecordEntity entity);

    void insertAll(List<APMRecordEntity> entities);

    void deleteAll(List<APMRecordEntity> entities);

    void deleteById(Long[] idArr);

    List<APMRecordEntity> getAll(int count);

    List<APMRecordEntity> getAll();

    Long getCount();
}
