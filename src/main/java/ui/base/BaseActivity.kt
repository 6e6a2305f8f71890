/*
 * Gives every screen one shared lifecycle: dependency injection, view binding, a view model built
 * by the injected factory, a loading dialog and error alerts driven by the view model's LiveData,
 * and a context set to the chosen language. In onCreate the steps run as inject, bind, set
 * content, then get the view model and observe it, so subclasses' initViews and initTopBar find
 * binding and viewModel ready. A reCAPTCHA client is created on first use and reused after that;
 * each successful run stores its token in the token preferences before it reports back.
 * Connectivity changes come through a receiver registered in onStart and removed in onStop, and an
 * alert appears only when the state flips between lost and restored.
 */
package ui.base

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.ui.ConnectivityReceiver
import app.ui.ErrorAlertNotifier
import app.ui.LoadingDialog
import app.ui.LocaleSettings
import app.ui.SwitchListener
import app.ui.showErrorAlertText
import app.ui.showSuccessAlertText
import app.ui.withLanguage
import androidx.viewbinding.ViewBinding
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dev.b3nedikt.restring.Restring
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsavio.mobilx.App
import com.norsavio.mobilx.utils.AppTopBar
import com.norsavio.mobilx.utils.Keys
import com.norsavio.mobilx.utils.MobileUtils
import com.norsavio.mobilx.utils.getRootView
import hb.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.opet.otobilim.R

/**
 * VM must be the class that getViewModelClass returns, because the cast in onCreate is unchecked
 * and a mismatch only fails later, where the view model is used.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> :
	AppCompatActivity(),
	HasAndroidInjector,
	SwitchListener {

	/**
	 * Set by AndroidInjection.inject at the start of onCreate, so it can't be read before that
	 * call.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

	protected lateinit var binding: VB
	protected lateinit var viewModel: VM

	private var savedState: Bundle? = null
	private lateinit var loadingDialog: LoadingDialog
	/**
	 * Records whether the no-connection alert is showing, so repeated broadcasts of the same state
	 * show nothing new.
	 */
	private var connectionLost = false
	private var connectivityReceiver: ConnectivityReceiver? = null
	abstract fun getViewModelClass(): Class<*>

	// Screens name this hook createBinding or inflateBinding; each hands on to the other's override.
	open fun createBinding(): VB = inflateBinding()

	/**
	 * The default throws, so every subclass must override createBinding or inflateBinding.
	 */
	open fun inflateBinding(): VB = throw IllegalStateException("${javaClass.name} makes no binding")

	// Recaptcha istek kodu
	fun isRecaptchaReady(): Boolean = ::recaptchaClient.isInitialized
	private lateinit var recaptchaClient: RecaptchaClient

	/**
	 * handleResult gets SDK readiness first and execution success second: a failed setup gives
	 * (false, false), a failed execute gives (true, false), and success gives (true, true) once
	 * the token is saved.
	 */
	fun executeRecaptcha(actionType: RecaptchaAction, handleResult:(isTokenValid: Boolean, isActionExecutionSuccess: Boolean) -> Unit) {
		ensureRecaptchaClient { isSdkReady ->
			if (isSdkReady) {
				// Because this runs in lifecycleScope, destroying the activity cancels it, and
				// handleResult is then not called.
				lifecycleScope.launch {
					withContext(Dispatchers.Main) {
						recaptchaClient.execute(actionType).onSuccess {
							val prefs = MobileUtils.getTokenPrefs(applicationContext)
							// commit writes synchronously, so the token is saved before
							// handleResult runs.
							prefs.edit().putString("RECAPTCHA_TOKEN", it).commit()

							handleResult(isSdkReady, true)
						}.onFailure{
							FirebaseCrashlytics.getInstance().recordException(Throwable("Recaptcha execute failed! ${it.message}"))

							handleResult(isSdkReady, false)
						}
					}
				}
			} else {
				handleResult(isSdkReady, false)
			}
		}
	}

	// Recaptcha client'ını oluştur
	private fun ensureRecaptchaClient(callback: (Boolean) -> Unit) {
		if (isRecaptchaReady()) {
			callback(true)
		} else {
			lifecycleScope.launch {
				withContext(Dispatchers.Main) {
					Recaptcha.getClient(
						application,
						Keys.prodRecaptchaKey()
					)
						.onSuccess { client ->
							recaptchaClient = client
							callback(true)
						}
						.onFailure { exception ->
							callback(false)
							FirebaseCrashlytics.getInstance().recordException(Throwable("Recaptcha initialize failed! ${exception.message}"))
						}
				}
			}
		}
	}

	fun hideLoading() = toggleLoadingDialog(false)

	/**
	 * Null values from the loading LiveData are ignored, and so are calls made before onCreate has
	 * created the dialog.
	 */
	private fun toggleLoadingDialog(isLoading: Boolean?) {
		if (isLoading != null && ::loadingDialog.isInitialized) {
			if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before super.onCreate so that the injected factory is in place before the view
		// model is requested below.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		savedState = savedInstanceState
		binding = createBinding()

		// A role already held by App is kept; otherwise the value saved under CURRENT_ROLE is
		// used, with an empty string as the fallback.
		if(!App.hasCurrentRole())
			App.setCurrentRole(savedInstanceState?.getString("CURRENT_ROLE") ?: "")

		setContentView(binding.root)

		loadingDialog = LoadingDialog(this)
		@Suppress("UNCHECKED_CAST")
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass() as Class<VM>)
		viewModel.loading.observe(this) {
			toggleLoadingDialog(it)
		}

		initViews()
		initTopBar()
		AppTopBar.statusBarColorLiveData().observe(this) { resourceId ->
			window.setStatusBarColor(ContextCompat.getColor(this, resourceId))
		}

		// LiveData hands its last value to new observers, so onRetryRequested resets the signal to
		// false first; otherwise onRecaptchaVerified would fire again after recreation.
		viewModel.closeSignal.observe(this, ::onRetryRequested)
		viewModel.errorEvent.observe(this, ::handleErrorObserved)
	}

	private fun onRetryRequested(isCloseTapped: Boolean?) {
		if (isCloseTapped != null && isCloseTapped) {
			viewModel.closeSignal.value = false
			onRecaptchaVerified()
		}
	}

	private fun handleErrorObserved(event: Pair<Int?, String?>) {
		showError(event)
	}

	abstract fun onRecaptchaVerified()

	private fun refreshViewModel(activity: BaseActivity<*, *>) {
		activity.viewModel.onRequestFinished()
	}

	/**
	 * For example, (429, any text) gives the request-limit message; (500, null) gives the generic
	 * message; text containing the marker gives the no-service message; any other text is shown as
	 * it is.
	 */
	fun showError(errorPair: Pair<Int?, String?>) {
		val errMsg = when(errorPair.first) {
			429 -> {
				getString(R.string.Common_Request_MaxLimit)
			}

			else -> {
				// Sabit erişim uyarı mesajı dönen restler için
				if (errorPair.second?.contains("services.example") == true) {
					getString(R.string.Common_Alert_NoServiceResponse)
				} else {
					errorPair.second ?: getString(R.string.Common_Request_ErrorMessage)
				}
			}
		}
		showErrorAlertText(this, errMsg)
	}

	private fun reloadViewModel(activity: BaseActivity<*, *>) {
		activity.viewModel.startLoading()
	}

	/**
	 * Lets callbacks on other threads end the view model's request on the main thread.
	 */
	fun runRefreshOnUiThread() {
		runOnUiThread {
			refreshViewModel(this)
		}
	}

	fun runReloadOnUiThread() {
		runOnUiThread {
			reloadViewModel(this)
		}
	}

	/**
	 * The error receiver is registered only while the screen is resumed, in onResume, so alerts
	 * reach just the screen in front.
	 */
	override fun onPause() {
		ErrorAlertNotifier.instance.unregisterErrorReceiver(this)
		super.onPause()
	}

	override fun onStart() {
		super.onStart()
		registerConnectivityReceiver()
	}

	override fun onStop() {
		// onStart registers a new receiver, so the one it registered goes here.
		connectivityReceiver?.let { unregisterReceiver(it) }
		super.onStop()
	}

	override fun onResume() {
		super.onResume()
		ErrorAlertNotifier.instance.registerErrorReceiver(this)
		// On every resume, records this screen's name and rebuilds the top bar.
		AppConfig.setCurrentScreen(this.javaClass.simpleName)
		initTopBar()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish() // Kapat
		}
		return super.onOptionsItemSelected(item)
	}

	abstract fun initTopBar(titleResId: Int? = null)

	/**
	 * Runs before onCreate. The language defaults to tr; tr and en also set the LocaleSettings
	 * locale, while any other stored code leaves it as it is but is still passed to withLanguage.
	 */
	override fun attachBaseContext(newBase: Context) {
		// Seçilen dili uygula
		val prefs = newBase.getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE)
		val savedLang = prefs.getString("chosen_language", "tr")

		when (savedLang) {
			"tr" -> LocaleSettings.setCurrentLocale(LocaleSettings.getDefaultLocale())
			"en" -> LocaleSettings.setCurrentLocale(LocaleSettings.getEnglishLocale())
		}
		super.attachBaseContext(newBase.withLanguage(savedLang!!))
	}

	/**
	 * On every touch while a view has focus, focus is cleared through the whole view tree before
	 * the event is passed on.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		// Dokunma olayında focusu temizle - Klavyeyi gizlemez
		if (currentFocus != null) {
			val rootView = this.getRootView()
			clearFocusRecursive(rootView)
		}
		return super.dispatchTouchEvent(ev)
	}

	private fun clearFocusRecursive(view: View) {
		view.clearFocus()
		if (view is ViewGroup) {
			for (i in 0 until view.childCount) {
				clearFocusRecursive(view.getChildAt(i))
			}
		}
	}

	protected abstract fun initViews()

	/**
	 * ConnectivityReceiver's listener is shared across the app, so the activity that started most
	 * recently receives the callbacks.
	 */
	private fun registerConnectivityReceiver() {
		val filter = IntentFilter()
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
		connectivityReceiver = ConnectivityReceiver()
		registerReceiver(connectivityReceiver, filter)
		ConnectivityReceiver.setListener(this)
	}

	/**
	 * For example, false shows the no-connection alert and sets connectionLost; a second false
	 * shows nothing; a later true shows the success alert and clears the flag.
	 */
	override fun onToggled(isNetworkActive: Boolean) {
		if (!isNetworkActive && !connectionLost) {
			// Bağlantı kesildiğinde mesajı göster
			val message = getString(R.string.Common_Alert_NoConnection)
			showErrorAlertText(this,message)
			connectionLost = true
		}
		if (isNetworkActive && connectionLost) {
			// Ağ yeniden aktif olduğunda bağlantı mesajını göster
			val message = getString(R.string.Common_Alert_ConnectionEstablished)
			showSuccessAlertText(this,message)
			connectionLost = false
		}
	}

	// Varsayılan delegate'i context sarmalayıcı ile sarar
	val appCompatDelegate: AppCompatDelegate by lazy {
		ViewPumpAppCompatDelegate(super.getDelegate(), this, Restring::wrapContext)
	}

	override fun getDelegate(): AppCompatDelegate {
		return appCompatDelegate
	}

	/**
	 * Supplies the injector that Dagger's Android support uses for children of this activity, such
	 * as fragments.
	 */
	override fun androidInjector(): AndroidInjector<Any> {
		return dispatchingAndroidInjector
	}

	// gas
	fun showLoading() = toggleLoadingDialog(true)
}
