/*
 * Builds a main-thread coroutine dispatcher backed by an asynchronous Handler. createHandler picks
 * how to build that Handler by API level, using reflection for the async variants; mainDispatcher
 * calls it once when the companion is initialized.
 */
package util.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Dispatcher on the main looper, or null when it cannot be created.
         */
        @JvmField
        val mainDispatcher: HandlerDispatcher? = try {
            val mainLooper = Looper.getMainLooper()
            val handler = createHandler(mainLooper, true)
            handler.asCoroutineDispatcher()
        } catch (t: Throwable) {
            null
        }

        @JvmStatic
        fun createHandler(looper: Looper, async: Boolean): Handler {
            if (async) {
                // On API 28 and above the static Handler.createAsync(Looper) is invoked
                // reflectively; its exceptions are not caught here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val create = Handler::class.java
                        .getDeclaredMethod("createAsync", Looper::class.java)

                    val invoke = create.invoke(null, looper)
                    return invoke as Handler
                } else {
                    // Below API 28 the (Looper, Callback, boolean) constructor is tried; only its
                    // absence falls back to a synchronous Handler.
                    val constructor: Constructor<Handler> = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (e: NoSuchMethodException) {
                        return Handler(looper)
                    }
                    return constructor.newInstance(looper, null, true)
                }
            }
            // When async is false, the result is a plain Handler on the given looper.
            return Handler(looper)
        }
    }
}
