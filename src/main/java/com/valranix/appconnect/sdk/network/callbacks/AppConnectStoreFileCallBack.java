/*
 * Downloads a file body, optionally validates it, and stores it in the database as an
 * InputStreamRecord named after the last part of the request URL. The database insert reports back
 * through its own callback, which forwards the insert result to completionCallback and logs it. On
 * network failure, an unsuccessful response or an exception, completionCallback gets TRUE instead.
 * A file rejected by the validation rule returns without calling it.
 */
package com.valranix.appconnect.sdk.network.callbacks;

import okhttp3.ResponseBody;

import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.iamessaging.FileValidationRule;
import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.UrlUtils;
import retrofit2.Call;
import retrofit2.Response;

import java.io.ByteArrayInputStream;

/**
 * {@link com.valranix.appconnect.sdk.util.Callback} implementation for Connect file downloading.
 * It validates the downloaded file and inserts it into the given {@link AppConnectDataDBI}.
 */
public final class AppConnectStoreFileCallBack implements retrofit2.Callback<ResponseBody> {

    private final AppConnectDataDBI<InputStreamRecord> database;
    /**
     * May be null, and every call site checks it before invoking it.
     */
    private final Callback<Boolean> completionCallback;
    /**
     * When null, every downloaded body is stored without validation.
     */
    private final FileValidationRule validationRule;
    private final Logger logger;

    public AppConnectStoreFileCallBack(final AppConnectDataDBI<InputStreamRecord> database,
                                       final Callback<Boolean> completionCallback,
                                       final FileValidationRule validationRule,
                                       final Logger logger) {
        this.database = database;
        this.completionCallback = completionCallback;
        this.validationRule = validationRule;
        this.logger = logger;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (completionCallback != null) {
            completionCallback.onComplete(Boolean.TRUE);
        }
        logger.error("Remote file downloading failed for network reason.", t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
        final ResponseBody responseBody = response.body();

        if (!response.isSuccessful() || responseBody == null) {
            if (completionCallback != null) {
                completionCallback.onComplete(Boolean.TRUE);
            }
            logger.error("Remote file downloading failed for network reason. response is not succeed or response body is null");
            return;
        }

        // Derived from the full request URL before the body is read, so the name is also available
        // to the failure log in the catch block.
        final String fileName = UrlUtils.getFileNameFromUrl(call.request().url().toString());
        // OkHttp takes contentLength from the response headers and returns -1 when the length is
        // unknown, so this is only informational.
        logger.verbose(LogMessageBuilder.of("File starting to download: size:").append(responseBody.contentLength()).toString());

        try {
            // bytes() reads the whole body into memory, so the validation rule and the stored
            // record see the same array; a read failure throws into the catch below.
            final byte[] fileBytes = responseBody.bytes();
            if ((validationRule != null) && !validationRule.isValid(fileName, fileBytes)) {
                logger.error("File is not valid, will be ignored. fileName:" + fileName);
                return;
            }

            // Wrapping the array in a ByteArrayInputStream lets the record expose a stream without
            // a second network read.
            final InputStreamRecord record = new InputStreamRecord(new ByteArrayInputStream(fileBytes), fileName);
            this.database.insert(record, new Callback<Boolean>() {
                @Override
                public void onComplete(final Boolean isSuccess) {
                    if (completionCallback != null) {
                        completionCallback.onComplete(isSuccess);
                    }
                    // The insert result only changes the log level here, because the caller has
                    // already received the same flag above.
                    if (isSuccess) {
                        logger.verbose(LogMessageBuilder.of("Remote file saved successfully filename:").append(fileName).toString());
                    } else {
                        logger.error(LogMessageBuilder.of("Remote file downloading failed for io reason. filename:").append(fileName).toString());
                    }
                }
            });
        } catch (Exception e) {
            // Failures while reading the body or inserting end here and report TRUE like the other
            // download failures.
            if (completionCallback != null) {
                completionCallback.onComplete(Boolean.TRUE);
            }
            logger.error("An error occurred while downloading html. fileName:" + fileName, e);
        }
    }

}
