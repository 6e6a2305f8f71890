package errors

import android.util.Log
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

/**
 * RxJava's global error handler (RxJavaPlugins.setErrorHandler in App): errors that reach no
 * subscriber, such as a request failing after its screen was closed and its disposable disposed,
 * are logged instead of crashing the app.
 */
object ErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val cause = if (error is UndeliverableException) error.cause ?: error else error
        Log.w("RxErrorHandler", "Undeliverable Rx error", cause)
    }
}
