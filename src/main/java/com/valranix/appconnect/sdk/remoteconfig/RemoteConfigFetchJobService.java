/*
 * A WorkManager worker that fetches the remote config from the network for one AppConnect
 * instance. Each run looks up the instance by the id in the job's input data and builds a fresh
 * dependency provider from it. It then executes the request synchronously on the worker thread and
 * hands the response or the error to a CdnFileCallback, which is given the instance's config file
 * handler and a converter.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import okhttp3.ResponseBody;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;
import retrofit2.Call;

public class RemoteConfigFetchJobService
        extends Worker {

    private static final ConnectLog connectLog =
            new ConnectLog("RemoteConfigFetchJobService");

    /**
     * One system time provider is shared by every run in the process.
     */
    private static final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();

    protected final String instanceId;

    private DefaultRemoteConfigClientDependencyProvider dependencyProvider;

    public RemoteConfigFetchJobService(final Context context,
                                       final WorkerParameters params) {
        super(context, params);
        // Reads the instance id that was put into the input data when the job was created
        this.instanceId = params.getInputData().getString("WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID");
    }

    @Override
    public Result doWork() {
        final AppConnect appConnectInstance = AppConnectHolder.getInstance(instanceId);

        // If no instance is registered under the id, the run fails before any request is made.
        if (appConnectInstance == null) {
            connectLog.error(LogMessageBuilder.create(
                    "Could not find instance with the given instanceId: ")
                    .append(instanceId)
                    .toString());

            return Result.failure();
        }

        // The provider is rebuilt on each run from the live instance, so it reflects that
        // instance's current config, device manager and logger.
        dependencyProvider = new DefaultRemoteConfigClientDependencyProvider(
                appConnectInstance.getConfig(),
                appConnectInstance
                        .getCoreClient()
                        .getDeviceManager(),
                appConnectInstance
                        .getCoreClient()
                        .getDelayedTaskExecutor(),
                timeProvider,
                appConnectInstance.getLogger()
        );

        final Logger appConnectLogger = dependencyProvider.getLogger();

        appConnectLogger.verbose("Remote config background service started.");

        final CdnFileCallback serviceCallback = new CdnFileCallback(
                dependencyProvider.getRemoteConfigFileHandler(),
                new RemoteConfigConverterWrapper(new RemoteConfigModelConverter()),
                appConnectLogger
        );

        boolean requestSuccess = true;

        final Call<ResponseBody> task =
                dependencyProvider.getRemoteConfigService()
                        .getRemoteConfig(dependencyProvider.getSdkKey());

        // The request and the callback's handling share one try block, so an exception thrown
        // inside onResponse is also routed to onFailure and marks the run failed.
        try {
            serviceCallback.onResponse(task, task.execute());
        } catch (Throwable t) {
            serviceCallback.onFailure(task, t);
            requestSuccess = false;
        }

        // Success means only that no exception was thrown. A non-successful HTTP response still
        // counts as success here, and its handling is left to onResponse.
        return requestSuccess ? Result.success() : Result.failure();

    }
}
