package com.valranix.appconnect.sdk.db.query.apm;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Query implementation to delete {@link APMRecordEntity} records within the database.
 */
public final class DeleteApmRecordsQuery extends QueryRunnable<Boolean> {

    @NonNull
    private final List<APMRecord> records;

    /**
     * {@link QueryRunnable} constructor.
     *
     * @param daoProvider  {@link DaoProvider} for the {@link DatabaseService}
     * @param callback     callback to deliver the actual query result
     * @param deleteEvents {@link APMRecord} to query delete records
     */
    public DeleteApmRecordsQuery(@NonNull final DaoProvider daoProvider,
                                 @NonNull final Callback<Boolean> callback,
                                 @NonNull final List<APMRecord> deleteEvents) {
        super(daoProvider, callback);
        this.records = deleteEvents;
    }

    @Override
    protected Boolean getOnFailedResult() {
        return false;
    }

    @Override
    protected Boolean query(@NonNull final DaoProvider daoProvider) {

        final Long[] ids = new Long[records.size()];

        for (int i = 0; i < ids.length; i++) {
            ids[i] = records.get(i).getRecordPK();
        }

        daoProvider.getAPMRecordRoomDao().deleteById(ids);

        return true;
    }
}
