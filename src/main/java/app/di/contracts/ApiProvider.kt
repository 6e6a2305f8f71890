/*
 * Builds the Retrofit ApiService instances and the OkHttp pieces they share. The interceptor from
 * createAuthInterceptor stamps each request with locale, version, platform, a timestamped HMAC
 * signature and the stored integrity and reCAPTCHA tokens. It also adds a bearer access token
 * unless the request says otherwise, reports unsuccessful codes, and turns 423 and 426 into app
 * restarts. RefreshTokenAuthenticator answers auth challenges by trading the stored tokens for new
 * ones and retrying, or by logging out. The pinned variant gets its TLS socket factory and trust
 * manager from fingerprints read by getFingerPrints and a public key kept in session preferences,
 * while the other two use default TLS. Interceptors and the authenticator are built first and
 * passed into the client builders.
 */
package app.di.contracts

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import api.ApiService
import app.monitoring.createApiRequest
import app.pinning.PinningTrustManager
import app.pinning.SslSocketFactoryProvider
import app.ui.DirectCallAdapterFactory
import app.ui.ErrorAlertNotifier
import app.ui.LocaleSettings
import certificate.FingerprintResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.CreateTokenByRefreshTokenRequest
import com.norsavio.mobilx.model.GetSslResponse
import com.norsavio.mobilx.utils.Keys
import com.norsavio.mobilx.utils.MobileUtils
import com.norsavio.mobilx.utils.recordError
import com.norsavio.mobilx.utils.substringBeforeDash
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import privevik.PriveVikClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers
import security.PriveVikClient
import security.PriveVikClientConfiguration
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit
import tr.com.opet.otobilim.R

/**
 * Holds no fields, so each method builds new objects only from its arguments and from preferences,
 * and one instance can serve any number of clients.
 */
class ApiProvider {
    /**
     * Reads the JSON list stored under SSL_LIST (none saved yet gives no fingerprints); fingerprint
     * and signature are Base64 without line breaks, and expires is passed to Date unchanged.
     */
    fun getFingerPrints(prefs: SharedPreferences): FingerprintResponse {
        // The anonymous TypeToken subclass keeps the generic List<GetSslResponse> type at runtime,
        // so Gson builds typed entries instead of untyped maps.
        val sslListType = object : TypeToken<List<GetSslResponse>>() {}.type
        // Malformed JSON makes fromJson throw a JsonSyntaxException, so this method fails as a
        // whole rather than skipping bad entries.
        val fingerPrints: List<GetSslResponse> =
            Gson().fromJson(prefs.getString("SSL_LIST", ""), sslListType) ?: emptyList()
        val response = fingerPrints.map {
            // Android's Base64.decode throws IllegalArgumentException on input it cannot decode,
            // which also stops the whole read.
            FingerprintResponse.FingerprintEntry(
                it.name,
                Base64.decode(it.fingerprint, Base64.NO_WRAP),
                Date(it.expires),
                Base64.decode(it.signature, Base64.NO_WRAP)
            )
        }.toTypedArray()
        return FingerprintResponse(response)
    }

    /**
     * Uses default TLS and no authenticator, so a 401 from this client reaches the caller without
     * a token refresh. The auth interceptor is added before the logging one, so logging sees the
     * headers it sets.
     */
    fun createAppApi(
        loggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: Interceptor
    ): ApiService =
        Retrofit.Builder()
            .baseUrl("https://api.backend.example")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .retryOnConnectionFailure(true)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(DirectCallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)


    fun createAuthInterceptor(
        context: Context,
        prefs: SharedPreferences,
        controllerName: String
    ) = Interceptor { chain ->
        val original = chain.request()
        // Token preferences are read again on every request, so a token saved by the authenticator
        // takes effect on the next call without rebuilding the client.
        val preferences = MobileUtils.getTokenPrefs(context)
        // One timestamp feeds both the signed message and the Time header, so the server can
        // rebuild the same message. For example, time 1000 and integrity token abc give the
        // message ANDROID1000abc.
        val timestamp = System.currentTimeMillis()
        // Missing tokens become empty strings, so the headers are always present and the signed
        // message still has its three parts.
        val integrityToken = preferences.getString("INTEGRITY_TOKEN", null) ?: ""
        val recaptchaToken = preferences.getString("RECAPTCHA_TOKEN", null) ?: ""

        // header() replaces any value the caller already set under the same name, so these values
        // always win over the original request.
        val requestBuilder: Request.Builder =
            original.newBuilder()
                .header("Accept", "*/*")
                .header("Content-Type", "application/json")
                .header("Culture", LocaleSettings.getCurrentLocale())
                .header("ApplicationVersion", "2.0.0".substringBeforeDash())
                .header("Platform", "ANDROID")
                .header(
                    "Signature",
                    sign(Keys.prodSignatureKey(), "ANDROID$timestamp$integrityToken")
                )
                .header("Time", "$timestamp")
                .header("IntegrityToken", integrityToken)
                .header("RecaptchaToken", recaptchaToken)

        // A request marked with No-Authentication set to true is sent without an Authorization
        // header.
        if (original.header("No-Authentication") != "true")
            requestBuilder.header(
                "Authorization",
                "Bearer ${preferences.getString("ACCESS_TOKEN", "")}"
            )

        val request = requestBuilder.build()
        // createApiRequest may return null, so the monitoring callback is safe-called.
        val apiRequest = request.url.toString().createApiRequest(controllerName)
        try {
            // proceed throws on network failure. That failure, and any exception raised below, is
            // handled by the catch block.
            val response = chain.proceed(request)
            apiRequest?.onResponse(response)

            // Codes outside 200..300 are recorded together with the user id, and the response is
            // still returned unchanged.
            if (response.code !in 200..300) {
                Throwable(response.message).recordError(
                    "API_ERROR",
                    response.message,
                    controllerName,
                    request.url.toString(),
                    response.code,
                    prefs.getString("USER_ID", null)
                )
            }

            // The restart is triggered and the response is still returned. If context is not the
            // App instance, the cast throws and the catch block answers instead.
            when (response.code) {
                423 -> (context as App).restartWithFlag("APP_LOCKED")
                426 -> (context as App).restartWithFlag("APP_VERSION_FAILED")
            }
            return@Interceptor response
        } catch (e: Exception) {
            // Report the failure and answer with a synthetic 404 response
            ErrorAlertNotifier.instance.sendErrorBroadcast(
                context,
                context.getString(R.string.Common_Request_ErrorMessage)
            )
            // Because the interceptor returns instead of throwing, callers see an HTTP 404 with
            // the localized message rather than an exception. The built response has no body.
            return@Interceptor Response.Builder()
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .code(404)
                .message(context.getString(R.string.Common_Request_ErrorMessage))
                .build()
        }
    }

    private fun sign(string1: String, string2: String): String =
        MobileUtils.hmacSha256(string1, string2)

    /**
     * Returns the fully qualified class name of the top activity in the first app task. If there
     * are no tasks, or no top activity, it falls back to the simple class name of context.
     */
    fun getTopActivityName(context: Context): String {
        val tasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .appTasks
        val activityName = if (!tasks.isNullOrEmpty())
            tasks.first().taskInfo.topActivity?.className ?: context.javaClass.simpleName
        else
            context.javaClass.simpleName
        return activityName
    }

    /**
     * The logging interceptor is added to every client, but at level NONE it logs nothing.
     */
    fun createLoggingInterceptor() =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    fun createRefreshTokenAuthenticator(context: Context, appApi: ApiService): Authenticator =
        RefreshTokenAuthenticator(context, appApi)

    /**
     * Must be called after SSL_PUBLIC_KEY has been stored in the session preferences, which are
     * separate from the token preferences the interceptor reads.
     */
    fun createPinnedAppApi(
        context: Context,
        authInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        refreshTokenAuthenticator: Authenticator,
        fingerPrints: FingerprintResponse
    ): ApiService {
        val sessionPreferences = MobileUtils.getSessionPrefs(context)
        val publicKeyBase64: String? = sessionPreferences.getString("SSL_PUBLIC_KEY", "")
        val publicKeyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP)

        // The configuration binds the server URL, the stored public key and the fingerprint list
        // into the one client that drives pinning.
        val clientConfiguration =
            PriveVikClientConfiguration.Builder(URL("https://backend.example/"), publicKeyBytes)
                .setAllowUnsecure(false)
                .setFingerprints(fingerPrints)
                .build()


        val client = PriveVikClientFactory.createClient(PriveVikClient.Builder, clientConfiguration, context, null)

        // The socket factory and the trust manager both come from the same client, so OkHttp's
        // handshake and certificate checks share one pinning configuration.
        val sslSocketFactory =
            SslSocketFactoryProvider.getSocketFactory(client)
        val trustManager = PinningTrustManager(client)

        // The RxJava2 adapter subscribes each call on Schedulers.io(), so observable requests run
        // off the caller's thread without an explicit subscribeOn.
        return Retrofit.Builder()
            .baseUrl("https://api.backend.example")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .authenticator(refreshTokenAuthenticator)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Has the same interceptors, authenticator and call adapter as the pinned variant, but keeps
     * OkHttp's default TLS checks.
     */
    fun createAppApiWithoutPinning(
        context: Context,
        authInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        refreshTokenAuthenticator: Authenticator
    ): ApiService =
        Retrofit.Builder()
            .baseUrl("https://api.backend.example")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .authenticator(refreshTokenAuthenticator)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService::class.java)


    /**
     * OkHttp calls authenticate when a server answers 401 on a client that has this authenticator.
     * Returning a request retries with it, and returning null hands the 401 to the caller.
     */
    class RefreshTokenAuthenticator(private val context: Context, private val appApi: ApiService) :
        Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            val preferences = MobileUtils.getTokenPrefs(context)
            val accessToken: String = preferences.getString("ACCESS_TOKEN", "") ?: ""
            val refreshToken: String = preferences.getString("REFRESH_TOKEN", "") ?: ""

            // The call is synchronous on OkHttp's thread, and its result is read directly, so the
            // ApiService passed in must return results without async wrapping.
            val result =
                appApi.createTokenByRefreshToken(
                    CreateTokenByRefreshTokenRequest(
                        accessToken,
                        refreshToken
                    )
                )

            if (result != null && result.isSuccessful) {
                val editor = preferences.edit()
                editor.putString("ACCESS_TOKEN", result.data?.accessToken)
                editor.putString("REFRESH_TOKEN", result.data?.refreshToken)
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next interceptor run already reads the new tokens.
                editor.apply()

                // The retry copies every other header, including Time and Signature, from the
                // request that got the 401, and swaps in only the new bearer token.
                return response.request.newBuilder()
                    .removeHeader("Authorization")
                    .header("Authorization", "Bearer ${result.data?.accessToken}")
                    .build()
            }
            (context as App).logout()
            return null
        }
    }
}
