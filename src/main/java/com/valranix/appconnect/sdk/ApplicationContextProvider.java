package com.valranix.appconnect.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.WindowManager;

import com.valranix.appconnect.sdk.util.AppConnectResourceRepository;
import com.valranix.appconnect.sdk.util.ResourceRepository;

import java.io.File;

/**
 * The host application, set when the first AppConnect is built.
 */
public final class ApplicationContextProvider implements AppConnectSharedPreferencesProvider {

    private static ApplicationContextProvider instance;

    private final Application application;

    private ApplicationContextProvider(final Application application) {
        this.application = application;
    }

    static synchronized void init(final Application application) {
        if (instance == null || instance.application != application) {
            instance = new ApplicationContextProvider(application);
        }
    }

    public static synchronized ApplicationContextProvider getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppConnect is not built yet");
        }
        return instance;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public Application getApplication() {
        return application;
    }

    public ResourceRepository getResourceRepository() {
        return AppConnectResourceRepository.getInstance();
    }

    /**
     * The display rotation plus one (1 = 0°, 2 = 90°, 3 = 180°, 4 = 270°); 0 when unknown.
     */
    @SuppressWarnings("deprecation")
    public int getRotation() {
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
        return display == null ? 0 : display.getRotation() + 1;
    }

    public AppConnectNotificationManager getNotificationManager() {
        return new NotificationChannelManager(getContext());
    }

    public File getCacheDirectory() {
        return getContext().getCacheDir();
    }

    /**
     * The app's data directory (the parent of its files directory).
     */
    public File getRootDataDirectory() {
        return getContext().getFilesDir().getParentFile();
    }

    @Override
    public SharedPreferences getSharedPreferences(final String name) {
        return getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
