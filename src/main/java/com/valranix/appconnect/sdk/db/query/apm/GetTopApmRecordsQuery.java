package com.valranix.appconnect.sdk.db.query.apm;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.db.APMRecordEntity;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Query implementation for returning specific amount of {@link APMRecord} within the database.
 */
public final class GetTopApmRecordsQuery extends QueryRunnable<List<APMRecord>> {

    private final int limit;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider {@link DaoProvider} for the {@link DatabaseService}
     * @param callback    result to return with the provided {@link Callback}
     * @param limit       limit option for maximum number of records to fetch
     */
    public GetTopApmRecordsQuery(@NonNull final DaoProvider daoProvider,
                                 @NonNull final Callback<List<APMRecord>> callback,
                                 final int limit) {
        super(daoProvider, callback);
        this.limit = limit;
    }

    @Override
    protected List<APMRecord> getOnFailedResult() {
        return new ArrayList<>(0);
    }

    @Override
    protected List<APMRecord> query(@NonNull final DaoProvider daoProvider) {
        final List<APMRecordEntity> apmRecordEntities = daoProvider.getAPMRecordRoomDao().getAll(limit);
        final List<APMRecord> apmRecords = new ArrayList<>(apmRecordEntities.size());
        final AppConnectJsonConverter jsonConverter = AppConnectJsonConverter.getInstance();

        for (final APMRecordEntity entity : apmRecordEntities) {

            final APMRecord record = jsonConverter.fromJson(entity.payload, APMRecord.class);

            final APMRecord apmRecord;

            if (record == null) {
                apmRecord = null;
            } else {
                record.setRecordPK(entity.id);
                apmRecord = record;
            }

            if (apmRecord != null) {
                apmRecords.add(apmRecord);
            }
        }

        return apmRecords;
    }
}
