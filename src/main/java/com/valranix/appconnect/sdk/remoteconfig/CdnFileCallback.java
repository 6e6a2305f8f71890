/*
 * Handles the reply to a config file download. The body is read as text first. Then 304,
 * non-success and unreadable replies are logged and dropped, in that order, and only text the
 * validator accepts is written through the store. A request that fails outright is only logged, so
 * the stored file is left untouched on every failure path.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import okhttp3.ResponseBody;

import com.valranix.appconnect.sdk.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

final class CdnFileCallback implements Callback<ResponseBody> {

    private final RemoteConfigFileHandler configStore;
    private final RemoteConfigConverterWrapper validator;
    private final Logger logger;

    CdnFileCallback(final RemoteConfigFileHandler configStore,
                    final RemoteConfigConverterWrapper validator,
                    final Logger logger) {
        this.configStore = configStore;
        this.validator = validator;
        this.logger = logger;
    }

    @Override
    public final void onFailure(
            final Call<ResponseBody> call,
            final Throwable t) {
        logger.error("CDN request failed", t);
    }

    @Override
    public final void onResponse(
            final Call<ResponseBody> call,
            final Response<ResponseBody> response) {

        logger.verbose("CDN file request onResponse called.");

        String bodyText = null;

        try {
            // If body.string() throws IOException, bodyText stays null and the null check further down
            // rejects the response.
            final ResponseBody body = response.body();
            if (body != null) {
                // string() reads the whole body into memory at once.
                bodyText = body.string();
            }
        } catch (final IOException e) {
            // An unreadable body is handled as a missing one below.
        }

        final int statusCode = response.code();
        final boolean isSuccessful = response.isSuccessful();

        // This is checked before isSuccessful, which is false for 304 because it covers only 2xx
        // codes, so an unchanged file is logged as a warning rather than an error.
        if (statusCode == 304)  // Not modified.
        {
            logger.warn("CDN file request received 304, ignore.");
            return;
        }

        if (!isSuccessful) {
            logger.error("CDN file downloading failed for network reason. Response is not succeed. ignore.");
            return;
        }

        if (bodyText == null) {
            logger.error("Unable to read CDN response. Ignore.");
            return;
        }

        final boolean valid = validator.isValid(bodyText);
        if (!valid) {
            logger.error("CDN response is not valid.", bodyText);
        } else {
            // The store given to the constructor must be a FileRemoteConfigStore, since write is
            // reached through this cast.
            final boolean writeResult = ((FileRemoteConfigStore) configStore).write(bodyText);
            logger.verbose("CDN file write result = " + writeResult);
        }
    }
}
