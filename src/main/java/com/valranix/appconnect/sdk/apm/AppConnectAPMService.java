package com.valranix.appconnect.sdk.apm;

import com.valranix.appconnect.sdk.network.BaseResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Upload of APM records.
 */
public interface AppConnectAPMService {

    @POST("apm/collect")
    Call<BaseResponseModel> collectRecords(@Body List<APMRecord> records);
}
