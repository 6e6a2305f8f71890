/*
 * Builds one OkHttp client and Retrofit instance from an AppConnectConfig and hands out Retrofit
 * service proxies, caching one per interface class. The constructor sets the cache, timeouts and
 * interceptors, then applies certificate pinning and the trust policy before building Retrofit, so
 * every service shares these settings. Response and request bodies go through the Moshi converter
 * wrapped by NullSafeRetrofitConverterFactoryWrapper.
 */
package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.network.converter.NullSafeRetrofitConverterFactoryWrapper;
import com.valranix.appconnect.sdk.network.networkconfig.AppConnectCertificatePinningConfig;
import com.valranix.appconnect.sdk.network.networkconfig.AppConnectTrustPolicyConfig;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.SetMap;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManagerProvider;
import com.squareup.moshi.Moshi;
import retrofit2.Retrofit;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;

final class ServiceFactory {

    private final Retrofit retrofit;
    /**
     * Keyed by service interface class, holding the proxy Retrofit created for it.
     */
    private final ConcurrentHashMap serviceCache = new ConcurrentHashMap();


    /**
     * The first request for an interface creates its proxy through retrofit.create, and later
     * requests return the cached proxy.
     */
    final <T extends Object> T getService(Class<T> serviceClass) {
        T cachedService = (T) this.serviceCache.get(serviceClass);
        if (cachedService == null) {
            cachedService = this.retrofit.create(serviceClass);
            this.serviceCache.put(serviceClass, cachedService);
        }
        return cachedService;
    }

    ServiceFactory(final AppConnectConfig config, final Moshi moshi, final Logger logger) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        File cacheDir = ApplicationContextProvider.getInstance().getCacheDirectory();
        // The HTTP response cache lives in the app cache directory, capped at 1024 * 1024 =
        // 1,048,576 bytes.
        clientBuilder.cache(new Cache(cacheDir, (long) (1024 * 1024)));
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        // Connect, read and write each allow 60 seconds, and OkHttp may retry a request after a
        // connection failure.
        clientBuilder.retryOnConnectionFailure(true);
        final String sdkKey = config.getSdkKey();
        final String sdkVersion = AppConnectPackageManagerProvider.getPackageManager().getAppConnectSdkVersion();
        final String framework = config.getFramework();

        // Added as an application interceptor, it runs once per call before the network
        // interceptors, so the logged request already carries the SDK headers.
        clientBuilder.addInterceptor(new SdkHeaderInterceptor(sdkKey, sdkVersion, framework));
        // As a network interceptor it sees the request actually sent on the wire; the logger must
        // be a ConnectLog because of the cast.
        clientBuilder.addNetworkInterceptor(new LoggingInterceptor((ConnectLog) logger));


        //CERTIFICATE PINNING
        final AppConnectCertificatePinningConfig certificatePinningConfig =
                config.getNetworkConfig().getCertificatePinningConfig();
        // Each apply step returns the builder it was given, so the reassignment keeps the same
        // builder in use.
        clientBuilder = applyCertificatePinning(clientBuilder, certificatePinningConfig);

        final AppConnectTrustPolicyConfig trustPolicyConfig =
                config.getNetworkConfig().getTrustPolicyConfig();
        clientBuilder = applyTrustPolicy(clientBuilder, trustPolicyConfig);

        // The base URL comes from the config, and all services from this factory share the single
        // client built here.
        this.retrofit = (new Retrofit.Builder())
                .baseUrl(config.getServerUrl())
                .client(clientBuilder.build())
                .addConverterFactory(NullSafeRetrofitConverterFactoryWrapper.create(
                        MoshiConverterFactory.create(moshi))
                )
                .build();
    }

    private static OkHttpClient.Builder applyCertificatePinning(final OkHttpClient.Builder builder, final AppConnectCertificatePinningConfig config) {
        // Disabled pinning sets CertificatePinner.DEFAULT, which pins nothing and so clears any
        // earlier pinner.
        if (!config.isEnabled()) {
            return builder.certificatePinner(CertificatePinner.DEFAULT);
        }

        final CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        final SetMap<String, String> certificateMap = config.getCertificates();
        // Each host gets one pin per hash, so a host listed with two hashes yields two pins, and
        // OkHttp accepts the connection when any one of them matches.
        for (final String key : certificateMap.getKeySet()) {
            for (final String hash : certificateMap.get(key)) {
                certificatePinnerBuilder.add(key, hash);
            }
        }
        final CertificatePinner certificatePinner = certificatePinnerBuilder.build();
        return builder.certificatePinner(certificatePinner);
    }

    private static OkHttpClient.Builder applyTrustPolicy(final OkHttpClient.Builder builder, final AppConnectTrustPolicyConfig config) {
        // Each override below is applied only when its value is non-null, and the client otherwise
        // keeps OkHttp's defaults.
        if (!config.isEnabled()) {
            // If no trust policy enabled, do nothing.
            return builder;
        }

        if (config.getSocketFactory() != null) {
            builder.socketFactory(config.getSocketFactory());
        }

        // OkHttp needs the SSL socket factory and its trust manager together, so one without the
        // other is ignored.
        if (config.getSslSocketFactory() != null && config.getX509TrustManager() != null) {
            builder.sslSocketFactory(config.getSslSocketFactory(), config.getX509TrustManager());
        }

        if (config.getHostnameVerifier() != null) {
            builder.hostnameVerifier(config.getHostnameVerifier());
        }

        return builder;
    }

}
