/*
 * Stores one APM record as a JSON payload row, unless the table already holds as many rows as the
 * storage limit allows. The limit and logger are read from the DaoProvider once, in the
 * constructor. query then reads the current count, converts the record with the shared JSON
 * converter and inserts it. A full table or a failed conversion is logged and returns false with
 * nothing written; only a completed insert returns true.
 */
package com.valranix.appconnect.sdk.db.query.apm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.db.APMRecordEntity;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Query implementation to insert a {@link APMRecordEntity} {@link APMRecord}
 * record to the database.
 */
public final class InsertApmRecordQuery extends QueryRunnable<Boolean> {

    @Nullable
    private final APMRecord record;

    /**
     * Copied in the constructor, so a later change to the limit the DaoProvider reports does not
     * reach this instance.
     */
    private final int storageLimit;

    @NonNull
    private final Logger logger;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider  the {@link DaoProvider} for the {@link DatabaseService}
     * @param callback     to deliver the actual processed result
     * @param apmRecord    {@link APMRecord} to insert into the database
     */
    public InsertApmRecordQuery(@NonNull final DaoProvider daoProvider,
                                @NonNull final Callback<Boolean> callback,
                                @Nullable final APMRecord apmRecord) {
        super(daoProvider, callback);
        this.record = apmRecord;
        this.storageLimit = daoProvider.getApmStorageLimit();
        this.logger = daoProvider.getLogger();
    }

    @Override
    protected Boolean getOnFailedResult() {
        return false;
    }

    @Override
    protected Boolean query(@NonNull final DaoProvider daoProvider) {
        final Long count = daoProvider.getAPMRecordRoomDao().getCount();

        // The count is checked before inserting, so the table stops at the limit: with a limit of
        // 500, a count of 499 lets the record in (making 500) and a count of 500 drops it.
        if (count >= storageLimit) {
            logger.debug("Storage limit exceeded for APM Database. Currently  " +
                    count + " records are stored. Record dropped.");
            return false;
        }

        final APMRecordEntity apmRecordEntity = convertToDatabaseModel(this.record);

        if (apmRecordEntity == null) {
            logger.error("APMRecord could not be converted to database model, it will be dropped",
                    this.record);
            return false;
        }

        daoProvider.getAPMRecordRoomDao().insert(apmRecordEntity);

        return true;
    }

    /**
     * Returns null when the record is null or the converter yields no payload; the entity keeps
     * the record's own primary key from getRecordPK.
     */
    @Nullable
    private APMRecordEntity convertToDatabaseModel(@Nullable final APMRecord apmRecord) {
        APMRecordEntity entity = null;

        if (apmRecord != null) {
            final String payload = AppConnectJsonConverter.getInstance().toJson(apmRecord);

            if (payload != null) {
                entity = new APMRecordEntity(apmRecord.getRecordPK(), payload);
            }
        }

        return entity;
    }
}
