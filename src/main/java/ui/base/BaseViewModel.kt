package ui.base

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.BaseApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.norsavio.mobilx.network.model.BaseResponseModel
import com.norsavio.mobilx.utils.recordError
import mg.b_2
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

abstract class BaseViewModel (
    private val baseApi: BaseApi,
    val prefs: SharedPreferences,
    private val controllerNameStr: String
) : ViewModel() {

    lateinit var disposable: b_2
    // Number of started requests the loading indicator is still waiting for
    private var pendingRequests = 0

     val loading: MutableLiveData<Boolean> = MutableLiveData()
     val closeSignal: MutableLiveData<Boolean> = MutableLiveData()
     val errorEvent: MutableLiveData<Pair<Int?, String?>> = MutableLiveData()

    fun onRequestFinished() {
        // Using <= 0 instead of == 0 means surplus finish calls still hide the indicator. For
        // example, two starts followed by one finish leave 1, so loading stays true.
        if (--pendingRequests <= 0) {
            loading.value = false
        }
    }
    fun handleResponse(
        response: BaseResponseModel,
        onSuccessHandler: () -> Unit
    ) {
        if (!response.isSuccessful()) {
            // For a failed response the code slot is null and only the response message is posted.
            errorEvent.value = Pair(null, response.getMessage())
        } else {
            onSuccessHandler()
        }
    }

    fun handleResponseWithFallback(
        response: BaseResponseModel,
        onSuccessHandler: () -> Unit,
        onFailure: (() -> Unit)?
    ) {
        if (!response.isSuccessful()) {
            // Nothing is posted to errorEvent here, so a failed response with a null onFailure
            // produces no signal at all.
            onFailure?.invoke()
        } else {
            onSuccessHandler()
        }
    }

    open fun handleError(e: Throwable?) {
        // The count is decremented first so that it also drops on the 401 early return.
        onRequestFinished()
        "$e"
        if (e != null) {
            var message: String? = e.message
            var code: Int? = null
            var url: String? = null
            if (e is HttpException) {
                val body = e.c()?.d() as ResponseBody
                code = e.a()
                url = "${e.c()?.g()?.z0()?.j()?.t()}"

                // A 401 returns without posting errorEvent or calling recordError.
                if (code==401)
                    return

                val adapter = Gson().getAdapter(BaseResponseModel::class.java)
                try {
                    // The parsed body's message replaces e.message. If parsing fails, e.message is
                    // kept.
                    val errorMessage: BaseResponseModel = adapter.fromJson(body.N())
                    message = errorMessage.getMessage()
                } catch (x: IOException) {
                    errorEvent.value = Pair(code, message)
                }
            }

            // SocketTimeoutException is itself an IOException. HttpException is not, so HTTP
            // errors get SERVER_ERROR.
            val errorCode = if (e is SocketTimeoutException || e is IOException) "SERVER_TIMEOUT" else "SERVER_ERROR"
            val errorMsg = e.localizedMessage

            recordError(
                throwable = e,
                errorCode = errorCode,
                errorDescription = errorMsg,
                process = controllerNameStr,
                url = url,
                status = code,
                userID = prefs.getString("USER_ID", null)
            )


            errorEvent.value = Pair(code, message)
            // Crashlytics gets only a fixed message; the details go through recordError.
            FirebaseCrashlytics.getInstance().recordException(Throwable("Error on service call"))
        }
    }

    open fun onRequestDone(){
        onRequestFinished()
    }

    open fun onRetrieveStart(isPost: Boolean? = null) {
        // Both null and false start loading; only true skips it.
        if (isPost!=true) startLoading()
    }

    fun startLoading() {
        pendingRequests++
        loading.value = true
    }

    override fun onCleared() {
        // The guard keeps onCleared from throwing when disposable was never assigned.
        if (::disposable.isInitialized) {
            disposable.a()
        }
        super.onCleared()
    }


}
