/*
 * Builds ApiRequest objects that carry this client's context, request manager and config, and
 * keeps an ordered set of string tags that callers add and remove. The connectivity and telephony
 * system services are looked up once, when the client is constructed, and exposed as properties.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import http.ClientConfig
import http.RequestManager

class NetworkClient(
    private val context: Context,
    private val manager: RequestManager,
    private val config: ClientConfig
) {

    /**
     * A linked set keeps tags in insertion order; adding a duplicate or removing an absent tag
     * leaves the set unchanged.
     */
    private val tags = linkedSetOf<String>()

    val connectivityManager: ConnectivityManager
    val telephonyManager: TelephonyManager

    init {
        // Both casts throw if the context returns null or a different type for the service.
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
    }

    fun addTag(tag: String) {
        tags.add(tag)
    }

    /**
     * A null method or body is handed to ApiRequest unchanged.
     */
    fun createRequest(url: String, method: String?, body: Map<String, String>?): ApiRequest {
        return ApiRequest(
            url,
            method,
            body,
            context,
            manager,
            config
        )
    }

    fun removeTag(tag: String) {
        tags.remove(tag)
    }
}
