/*
 * Sets up the process at startup and holds the user's session state for the rest of the app.
 * onCreate runs dependency injection first, then sets the locale and the RxJava error handler,
 * then starts the AppConnect client, Adjust, Crashlytics, the hb.a_2 calls, the analytics user and
 * ads. Login data lives in two SharedPreferences files: saveUserData, saveUserSession and
 * saveTokens write them, getAppConnect and updateAnalyticsUser read them back, and logout clears
 * both. requestIntegrityToken starts a Play Integrity request, and onIntegrityFailure retries it,
 * counting attempts in retryCount. Static fields hold the login flag, the roles and a dialog,
 * reached through both App's static accessors and Companion.
 */
package com.norsavio.mobilx;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.inbox.AppConnectInboxConfig;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;
import com.norsavio.mobilx.model.UserLoginRoles;
import com.norsavio.mobilx.ui.splash.SplashActivity;
import com.norsavio.mobilx.utils.Keys;
import com.norsavio.mobilx.utils.MobileUtils;
import com.norsavio.mobilx.utils.UserSession;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import app.di.DaggerAppComponent;

import app.ui.AdjustLifecycleCallbacks;
import app.ui.AdsInitializer;
import app.ui.LocaleSettings;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import errors.ErrorHandler;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements HasAndroidInjector, Configuration.Provider {


    /**
     * Only onIntegrityFailure reads this, comparing it against retryCount.
     */
    private int maxRetries = 5;
    public DispatchingAndroidInjector dispatchingAndroidInjector;

    /**
     * Built lazily by getAppConnect and then reused; it stays null while isAbroadAllowed is false,
     * for example before any permissions have been stored.
     */
    private AppConnect appConnectInstance;
    /**
     * Counts the retries scheduled for the current integrity request chain; a success or the final
     * failure sets it back to 0.
     */
    private int retryCount = 0;


    /**
     * Reads the permissions JSON that saveUserData writes and returns its abroad flag. When
     * nothing is stored, as on a fresh install or after logout, it returns false.
     */
    public final boolean isAbroadAllowed() {
        String permStr = MobileUtils.Companion.getSessionPrefs(getApplicationContext()).getString("USER_PERMISSONS", null);
        if (permStr != null) {
            return new Gson().fromJson(permStr, GetLoggedInUserResponse.UserRegisterPermissions.class).getAbroadText();
        }

        return false;
    }

    /**
     * Does the same lookup as isAbroadAllowed but returns the Google flag, again false when
     * nothing is stored.
     */
    public final boolean isGoogleAllowed() {
        String permStr = MobileUtils.Companion.getSessionPrefs(getApplicationContext()).getString("USER_PERMISSONS", null);
        if (permStr != null) {
            return new Gson().fromJson(permStr, GetLoggedInUserResponse.UserRegisterPermissions.class).getGoogleText();
        }

        return false;
    }

    /**
     * Builds the client only when the abroad permission is set and no instance exists yet. After
     * that, every permitted call sets the customer again from the stored phone number. Once built,
     * the instance is kept even if the permission later reads false; the method then returns it
     * without setting the customer.
     */
    public final AppConnect getAppConnect() {
        SharedPreferences prefs = MobileUtils.Companion.getSessionPrefs(getApplicationContext());
        boolean abroad = this.isAbroadAllowed();

        if (abroad){
            if (appConnectInstance == null) {
                AppConnectInboxConfig inboxConfig = new AppConnectInboxConfig();
                inboxConfig.withStorageLimit(500);
                AppConnect.Builder builder = new AppConnect.Builder(this, Keys.prodDataroidAppKey())
                        .withUrl("https://api.dataroid.com");
                this.appConnectInstance = builder
                                .withInboxConfig(inboxConfig)
                                .withNotificationConfig(new AppConnectNotificationConfig()
                                        .setDefaultNotificationChannelImportance(4)).build();
                // handlePushResult receives the outcome of enabling push; all it does is set the
                // static notificationPermission flag.
                appConnectInstance.enablePush(App::handlePushResult);
            }

            if (appConnectInstance != null){
                // saveUserSession stores this number. Until it has been stored the customer is not
                // set, and a later call to this method picks it up.
                String number = prefs.getString("USER_PHONE_NUMBER", null);
                if (number != null){
                    appConnectInstance.setCustomer(number);
                }

            }
        }

        return appConnectInstance != null ? appConnectInstance : null;
    }

    /**
     * WorkManager starts on demand with this configuration (the SDK's dispatch worker needs it):
     * library manifests are not merged, so its startup initializer isn't declared.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run first. It assigns dispatchingAndroidInjector, and without it
        // getDispatchingAndroidInjector throws.
        DaggerAppComponent.builder().component(this).build().inject(this);

        Locale.setDefault(Locale.forLanguageTag(LocaleSettings.getDefaultLocale()));
        dev.b3nedikt.restring.Restring.init(this);

        // Sends errors that RxJava cannot deliver to a subscriber to ErrorHandler.INSTANCE instead
        // of the default handling.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorHandler.INSTANCE);
        // At a cold start, this brings back the client for a user whose stored permissions already
        // allow it.
        getAppConnect();
        initAdjust();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        initInstana();

        // Runs after initInstana because both use hb.a_2. It passes user values only when the user
        // is logged in.
        updateAnalyticsUser();

        AdsInitializer.Companion.initialize(this);

    }

    /**
     * Uses the production environment and WARN logging. The lifecycle callbacks are registered so
     * that AdjustLifecycleCallbacks sees every activity of the app.
     */
    private void initAdjust() {
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        String appToken = Keys.adjustAppToken();
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    /** What MainActivity wants run when a push arrives. */
    private kotlin.jvm.functions.Function0<kotlin.Unit> onPushReceived;

    public void setOnPushReceived(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        this.onPushReceived = listener;
    }

    /**
     * Static so that it can be passed as a method reference when push is enabled. It only ever
     * sets the flag to true and never resets it.
     */
    private static void handlePushResult(Integer enabled) {
        // Any result other than 0 and 1 means push needs the notification permission.
        if (enabled != null && enabled != 0 && enabled != 1) {
            notificationPermission = true;
        }
    }

    private void initInstana() {
        String instanaKey = Keys.prodInstanaKey();
        // Takes the key from Keys; the proxy URL and the other constructor values are fixed here.
        hb.a_2.G(this, new ib.a_2(instanaKey, "https://instana-proxy.example/mobile", null,
                null, 0L, false, 60, null));
        hb.a_2.A(4);
    }


    /**
     * Clearing both files makes isAbroadAllowed false and drops the tokens. The static login flag
     * and roles are left as they are. NEW_TASK is required when starting an activity from the
     * Application context, and CLEAR_TASK makes SplashActivity the only activity in the task.
     */
    public final void logout() {
        MobileUtils.Companion.getTokenPrefs(getApplicationContext()).edit().clear().apply();
        MobileUtils.Companion.getSessionPrefs(getApplicationContext()).edit().clear().apply();

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private static void invokeHandler(Function1 handler, Object result) {
        handler.invoke(result);
    }

    /**
     * Starts a fresh request and wraps the original handler in ResultCallback. retryCount is not
     * reset here, so it keeps counting across the chain.
     */
    private static void retryIntegrityCheck(App app, Function1 handleResult) {
        app.requestIntegrityToken(new ResultCallback(handleResult));
    }

    /**
     * Retries up to maxRetries times, 5 s apart, so there are at most 6 attempts in all. Only
     * after the last failure is false reported. retryCount is reset on success and after the
     * last failure, so a later request gets its full retries.
     */
    private static void onIntegrityFailure(App app, SharedPreferences sessionPrefs, Function1 handleResult, Exception it) {
        // Worked trace: failures 1 through 5 find retryCount at 0 through 4, which is below 5, so
        // each schedules a retry and the count climbs to 5. The sixth failure finds 5, which is
        // not below 5, so it resets the count and reports false.
        if (app.retryCount < app.maxRetries) {
            (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                App.retryIntegrityCheck(app, handleResult);
            }, 5000L);
            // The count goes up right after the retry is posted, well before the retry runs 5 s
            // later, so that retry's own failure sees the updated count.
            ++app.retryCount;
        } else {
            app.retryCount = 0;

            Throwable throwable = new Throwable(it.getMessage());
            String message = it.getMessage();
            // Falls back to "token_failure" when the exception has no message. The user ID comes
            // from the session prefs and is null if no user has been saved.
            AppExtensionsKt.recordError(throwable, "INTEGRITY_TOKEN_ERROR", message == null ? "token_failure" : message, "App",
                    null, null, sessionPrefs.getString("USER_ID", null));

            handleResult.invoke(false);
        }
    }



    /**
     * Throws if onCreate's injection has not run yet. The return null is never reached, because
     * throwUninitializedPropertyAccessException always throws.
     */
    public final DispatchingAndroidInjector getDispatchingAndroidInjector() {
        DispatchingAndroidInjector injector = this.dispatchingAndroidInjector;
        if (injector != null) {
            return injector;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
            return null;
        }
    }

    @Override
    public AndroidInjector androidInjector() {
        return this.getDispatchingAndroidInjector();
    }

    /**
     * The cloud project number must parse as a long, or Long.parseLong throws right away to the
     * caller. For each call chain the caller's handler gets exactly one result: true from
     * IntegrityTokenCallback, or false after all retries have failed.
     */
    public final void requestIntegrityToken(Function1 handleResult) {
        String nonce = Keys.prodIntegrityNonce();
        IntegrityManager integrityManager = IntegrityManagerFactory.create(this.getApplicationContext());
        Task integrityTokenResponse = integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                        .setCloudProjectNumber(Long.parseLong(Keys.prodIntegrityCloudProjectNumber()))
                        .setNonce(nonce)
                        .build()
        );
        SharedPreferences tokenPrefs = MobileUtils.Companion.getTokenPrefs(this.getApplicationContext());
        SharedPreferences sessionPrefs = MobileUtils.Companion.getSessionPrefs(this.getApplicationContext());
        // Receives the task itself so that it can read the token from the completed task.
        Function1 onSuccess = new IntegrityTokenCallback(tokenPrefs, integrityTokenResponse, handleResult);
        integrityTokenResponse.addOnSuccessListener((success) -> {
            // A success resets the counter, so a later request gets its full set of retries.
            this.retryCount = 0;
            invokeHandler(onSuccess, success);
        });
        integrityTokenResponse.addOnFailureListener((it) -> {
            onIntegrityFailure(this, sessionPrefs, handleResult, it);
        });
    }

    /**
     * Resets the task the same way logout does, but keeps the stored prefs and adds a boolean
     * extra set to true under the key given by type.
     */
    public final void restartWithFlag(String type) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra(type, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    /**
     * Requires a non-null email. Lowercasing with Locale.ENGLISH keeps the stored value the same
     * whatever the device locale. apply updates the in-memory prefs at once, so the getAppConnect
     * and updateAnalyticsUser calls that follow already see the new user and permissions.
     */
    public final void saveUserData(GetLoggedInUserResponse response) {

        SharedPreferences.Editor editor = MobileUtils.Companion.getSessionPrefs(this.getApplicationContext()).edit();
        editor.putString("USER_ID", String.valueOf(response.getUserId()));
        String email = response.getEmail();
        String lowerEmail = email.toLowerCase(Locale.ENGLISH);
        editor.putString("USER_EMAIL", lowerEmail);
        editor.putString("USER_FIRST_NAME", response.getFirstName());
        editor.putString("USER_LAST_NAME", response.getLastName());
        editor.putString("USER_PERMISSONS", new Gson().toJson(response.getUserRegisterPermissions()));
        editor.apply();
        getAppConnect();
        this.updateAnalyticsUser();
    }

    /**
     * A null argument leaves the stored value as it was. This method calls neither getAppConnect
     * nor updateAnalyticsUser, so they only read a new phone number on their next call.
     */
    public final void saveUserSession(String phoneNumber, UserLoginRoles userLoginRoles) {
        SharedPreferences.Editor editor = MobileUtils.Companion.getSessionPrefs(this.getApplicationContext()).edit();
        if (phoneNumber != null) {
            editor.putString("USER_PHONE_NUMBER", phoneNumber);
        }

        if (userLoginRoles != null) {
            editor.putString("USER_LOGIN_ROLES", (new Gson()).toJson(userLoginRoles));
        }

        editor.apply();
    }

    /**
     * Tokens go to the token prefs rather than the session prefs; logout clears both.
     */
    public final void saveTokens(String accessToken, String refreshToken) {
        SharedPreferences.Editor editor = MobileUtils.Companion.getTokenPrefs(this.getApplicationContext()).edit();
        editor.putString("ACCESS_TOKEN", accessToken);
        editor.putString("REFRESH_TOKEN", refreshToken);
        editor.apply();
    }

    /**
     * Called from onCreate and saveUserData. Values that are missing are passed as empty strings.
     */
    public final void updateAnalyticsUser() {
        SharedPreferences prefs = MobileUtils.Companion.getSessionPrefs(this.getApplicationContext());
        if (UserSession.INSTANCE.isLoggedIn(this)) {
            hb.a_2.D(prefs.getString("USER_ID", ""));
            hb.a_2.C(prefs.getString("USER_EMAIL", ""));
            hb.a_2.E(prefs.getString("USER_PHONE_NUMBER", ""));
        }
    }

    public static final App.Companion Companion;

    private static boolean loggedIn;

    /**
     * Holds an AlertDialog. App's static accessors and Companion both read and write it.
     */
    private static AlertDialog currentActivity2;

    /**
     * getPrimaryRole reads this; it throws while the field is still null.
     */
    public static String initialRegisterType;

    /**
     * Both hasCurrentRole methods test this for null; getCurrentRole throws while it is null.
     */
    public static String registerType;

    public static boolean isRecaptchaScrolling;

    /**
     * Only handlePushResult sets this, and only ever to true.
     */
    private static boolean notificationPermission;

    public static final boolean getLoggedIn() {
        return loggedIn;
    }

    public static final void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public static final boolean hasCurrentRole() {
        return Companion.hasCurrentRole();
    }

    public static final void setCurrentRole(String role) {
        Companion.setCurrentRole(role);
    }

    /**
     * An instance getter over the static flag, so every App instance reports the same value.
     */
    public final boolean getNotificationPermission() {
        return notificationPermission;
    }

    public static final AlertDialog getCurrentActivity() {
        return currentActivity2;
    }

    public static final void setCurrentActivity(AlertDialog value) {
        currentActivity2 = value;
    }

    /**
     * A single instance is created in the static initializer. Its accessors and App's static ones
     * read and write the same static fields, so a write through either is visible through the
     * other.
     */
    public static final class Companion {
        public final boolean isLoggedIn() {
            return App.loggedIn;
        }

        public final void setLoggedIn(boolean it) {
            App.loggedIn = it;
        }

        public final AlertDialog getCurrentActivity() {
            return App.currentActivity2;
        }

        public final void setCurrentActivity(AlertDialog it) {
            App.currentActivity2 = it;
        }

        /**
         * The return null is never reached, because the throw call always throws.
         */
        public final String getPrimaryRole() {
            String role = App.initialRegisterType;
            if (role != null) {
                return role;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("initialRegisterType");
                return null;
            }
        }

        public final void setPrimaryRole(String role) {
            App.initialRegisterType = role;
        }

        public final boolean hasCurrentRole() {
            return App.registerType != null;
        }

        public final String getCurrentRole() {
            String role = App.registerType;
            if (role != null) {
                return role;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("registerType");
                return null;
            }
        }

        public final void setCurrentRole(String role) {
            App.registerType = role;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; the static initializer passes null so that it can reach
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


    public App() {
        super();
    }

    static {
        // Loads when the class is initialized, before any instance or onCreate exists. If the
        // library cannot be loaded, UnsatisfiedLinkError stops App from initializing.
        System.loadLibrary("native-lib");
        Companion = new Companion(null);
    }
}
