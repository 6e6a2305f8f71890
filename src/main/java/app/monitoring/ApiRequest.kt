package app.monitoring

import android.util.Log
import okhttp3.Response

/**
 * One monitored backend call: started when the request leaves, finished by the response, then
 * logged with the screen (controller) that made it and how long it took.
 */
class ApiRequest(val url: String, val controllerName: String) {
    private val startedAt = System.nanoTime()

    fun onResponse(response: Response) {
        val millis = (System.nanoTime() - startedAt) / 1_000_000
        Log.i("ApiRequest", "$controllerName $url -> ${response.code} in $millis ms")
    }
}

/**
 * Starts monitoring a call to this URL; null for a blank URL, which has nothing to report.
 */
fun String.createApiRequest(controllerName: String): ApiRequest? =
    if (isBlank()) null else ApiRequest(this, controllerName)
