/*
 * Serves as the shared base for screen view models. It counts requests in flight to drive the
 * loading LiveData, turns failed responses and thrown errors into errorEvent pairs of HTTP code
 * and message, and owns the Rx subscriptions. A request is expected to call onRetrieveStart or
 * startLoading when it begins and onRequestDone or handleError when it ends. Fragments observe
 * loading, closeSignal and errorEvent, and onCleared disposes every subscription stored through
 * disposable.
 */
package ui.base

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.norsavio.mobilx.network.model.BaseResponseModel
import com.norsavio.mobilx.utils.recordError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

abstract class BaseViewModel (
    private val baseApi: ApiService,
    val prefs: SharedPreferences,
    private val controllerNameStr: String
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Each assignment also adds the value to the composite, so earlier subscriptions are kept and
     * disposed together in onCleared while this field holds only the latest.
     */
    var disposable: Disposable = Disposables.empty()
        set(value) { field = value; disposables.add(value) }
    // Number of started requests the loading indicator is still waiting for
    private var pendingRequests = 0

     val loading: MutableLiveData<Boolean> = MutableLiveData()
     val closeSignal: MutableLiveData<Boolean> = MutableLiveData()
     val errorEvent: MutableLiveData<Pair<Int?, String?>> = MutableLiveData()

    fun onRequestFinished() {
        // The floor keeps the counter from going negative when finish calls outnumber starts, as
        // happens with posts that skip startLoading. For example, two starts and one finish leave
        // 1 and loading stays true; the second finish reaches 0 and sets it false.
        if (pendingRequests > 0) pendingRequests--
        if (pendingRequests <= 0) {
            loading.value = false
        }
    }
    fun handleResponse(
        response: BaseResponseModel<*>,
        onSuccessHandler: () -> Unit
    ) {
        if (!response.isSuccessful) {
            // The code is null here because only HTTP errors in handleError carry one.
            errorEvent.value = Pair(null, response.message)
        } else {
            onSuccessHandler()
        }
    }

    fun handleResponseWithFallback(
        response: BaseResponseModel<*>,
        onSuccessHandler: () -> Unit,
        onFailure: (() -> Unit)?
    ) {
        if (!response.isSuccessful) {
            // No errorEvent is posted on this path, so a null onFailure means the failure is
            // ignored.
            onFailure?.invoke()
        } else {
            onSuccessHandler()
        }
    }

    open fun handleError(e: Throwable?) {
        // The counter drops before any early return, so even a 401 ends the loading state.
        onRequestFinished()
        "$e"
        if (e != null) {
            var message: String? = e.message
            var code: Int? = null
            var url: String? = null
            if (e is HttpException) {
                val body = e.response()?.errorBody() as ResponseBody
                code = e.code()
                url = "${e.response()?.raw()?.request?.url?.toString()}"

                // A 401 response returns before anything is recorded or posted, so observers see
                // no error for it.
                if (code==401)
                    return

                val adapter = Gson().getAdapter(BaseResponseModel::class.java)
                try {
                    // When the error body parses, its message replaces e.message, even if that
                    // message is null.
                    val errorMessage: BaseResponseModel<*>? = adapter.fromJson(body.string())
                    if (errorMessage != null) message = errorMessage.message
                } catch (x: Exception) {
                    // message keeps e.message; the event is posted below.
                }
            }

            // SocketTimeoutException is an IOException, so any I/O failure is tagged
            // SERVER_TIMEOUT, while an HttpException is tagged SERVER_ERROR.
            val errorCode = if (e is SocketTimeoutException || e is IOException) "SERVER_TIMEOUT" else "SERVER_ERROR"
            val errorMsg = e.localizedMessage

            e.recordError(
                errorType = errorCode,
                message = errorMsg ?: "",
                controllerName = controllerNameStr,
                serviceName = url,
                errorCode = code,
                userId = prefs.getString("USER_ID", null)
            )


            // code is non-null only for an HttpException.
            errorEvent.value = Pair(code, message)
            // A new Throwable with a fixed message is recorded here, not e itself.
            FirebaseCrashlytics.getInstance().recordException(Throwable("Error on service call"))
        }
    }

    open fun onRequestDone(){
        onRequestFinished()
    }

    // Other names the controllers call these members by
    fun hideLoading() = onRequestDone()
    fun stopLoading() = onRequestDone()
    fun onRetrieveFinish() = onRequestDone()
    fun retrieveError(e: Throwable?) = handleError(e)
    /**
     * Assigning through the setter adds d to the composite.
     */
    fun addDisposable(d: Disposable) { disposable = d }

    @JvmOverloads
    open fun onRetrieveStart(isPost: Boolean? = null) {
        // Both null and false start loading; only true skips it.
        if (isPost!=true) startLoading()
    }

    fun startLoading() {
        pendingRequests++
        loading.value = true
    }

    override fun onCleared() {
        // Disposing here stops the subscriptions once the view model is cleared.
        disposables.dispose()
        super.onCleared()
    }


}
