/*
 * Loads the remote config saved on the device once, at construction, and keeps it as the active
 * config. It then reschedules a periodic background fetch each time a session starts or fails to
 * start. Loading reads the local file, converts it and checks required fields, falling back to an
 * empty response model, and the config is built from that model plus the device property. The
 * fetch interval comes from the active config, and the fetch itself runs separately in
 * RemoteConfigFetchJobService.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import androidx.work.ExistingWorkPolicy;

import com.valranix.appconnect.sdk.analytics.session.SessionStateSubscriber;
import com.valranix.appconnect.sdk.network.converter.NullSafetyChecker;
import com.valranix.appconnect.sdk.network.converter.NullSafetyCheckerResult;
import com.valranix.appconnect.sdk.network.models.ClientSession;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigResponseModel;
import com.valranix.appconnect.sdk.scheduler.Job;
import com.valranix.appconnect.sdk.util.Converter;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

public class RemoteConfigClientImpl
        implements RemoteConfigClient, SessionStateSubscriber {

    private final RemoteConfigClientDependencyProvider dependencyProvider;
    private final RemoteConfig activeConfig;
    private final Converter<String, RemoteConfigResponseModel> responseConverter;
    private final Logger logger;

    public RemoteConfigClientImpl(final RemoteConfigClientDependencyProvider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
        // The logger and converter must be set before loadLocalConfig runs, because it uses both.
        this.logger = dependencyProvider.getLogger();
        this.responseConverter = new RemoteConfigModelConverter();
        // activeConfig is final and loaded only here, so config files written later by the fetch
        // job are not picked up by this instance.
        activeConfig = loadLocalConfig();
        // Subscribing last means session callbacks arrive only after activeConfig is set.
        dependencyProvider.getSessionStateController().subscribeSessionStateChanges(this);
    }

    private RemoteConfig loadLocalConfig() {
        logger.verbose("Reading remote config from device");
        RemoteConfigResponseModel localConfigResponseModel;

        final String jsonString = dependencyProvider.getRemoteConfigFileHandler().read();

        // Empty or missing content falls through to the empty model below instead of failing
        // construction.
        if (TextUtils.isEmpty(jsonString)) {
            logger.error("Unable to read remote config from local storage." +
                    " An error occurred while reading the local file.");

            localConfigResponseModel = null;
        } else {
            localConfigResponseModel = responseConverter.convert(jsonString);

            if (localConfigResponseModel == null) {
                logger.error("Converter could not convert the given json string into" +
                        " valid RemoteConfigResponseModel");
            } else {
                final NullSafetyCheckerResult requiredFieldsResult =
                        NullSafetyChecker.checkObjectFieldRequirements(localConfigResponseModel);

                // A model that is missing any required field is discarded entirely, not partly
                // used.
                if (!requiredFieldsResult.isValid()) {
                    logger.error("Unable to read remove config from local storage."
                            + " One of fields is required.", requiredFieldsResult.getMessage());

                    localConfigResponseModel = null;
                }
            }
        }

        final RemoteConfigResponseModel responseModel;

        if (localConfigResponseModel == null) {
            logger.verbose("Remote config not found on device." +
                    " Creating empty model");

            // The empty model lets RemoteConfigBuilder produce a config even when nothing valid is
            // stored.
            responseModel = new RemoteConfigResponseModel();
        } else {
            responseModel = localConfigResponseModel;
        }
        logger.verbose("Remote config found.", responseModel);

        final RemoteConfigBuilder builder = new RemoteConfigBuilder(
                responseModel,
                dependencyProvider.getDeviceProperty(),
                logger
        );

        return builder.build();
    }

    private void scheduleConfigFetch() {
        final long fetchPeriod = activeConfig.getConfigFetchPeriod();

        logger.verbose("Scheduling a job to fetch remote config in every " +
                fetchPeriod + " ms. (RemoteConfigFetchJobService)");

        // A fixed unique work name with the REPLACE policy means each call replaces the previously
        // scheduled fetch job instead of adding another, so repeated session starts keep one
        // periodic job.
        final Job remoteConfigJob = new Job.Builder()
                .setService(RemoteConfigFetchJobService.class)
                .setUniqueWorkName("WorkManagerJobScheduler")
                .setExistingWorkPolicy(ExistingWorkPolicy.REPLACE)
                .setConstraints(2)
                .setPeriodic(true, fetchPeriod, TimeUnit.MILLISECONDS)
                .build();

        dependencyProvider.getJobScheduler().schedule(remoteConfigJob, null);
    }

    @Override
    public RemoteConfig getActiveConfig() {
        return activeConfig;
    }

    /**
     * Session expiry leaves the scheduled fetch job in place.
     */
    @Override
    public void onSessionExpired(ClientSession clientSession) {
    }

    @Override
    public void onSessionStart(ClientSession clientSession) {
        scheduleConfigFetch();
    }

    @Override
    public void onSessionStartFailed() {
        // A failed session start still schedules the fetch, so config updates do not depend on
        // sessions succeeding.
        scheduleConfigFetch();
    }
}
