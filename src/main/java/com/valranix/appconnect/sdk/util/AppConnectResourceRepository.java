/*
 * Resolves Android resources by id through the application context, which is looked up from
 * ApplicationContextProvider on every call rather than cached, so that provider must hold a
 * context before any getter runs. One lazily created instance is shared, and its build-info
 * provider only decides how drawables are loaded.
 */
package com.valranix.appconnect.sdk.util;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ArrayRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.valranix.appconnect.sdk.ApplicationContextProvider;

/**
 * AppConnect SDK implementation of {@link ResourceRepository}.
 */
public final class AppConnectResourceRepository implements ResourceRepository {

    /**
     * Singleton instance of this class.
     */
    private static AppConnectResourceRepository instance;

    private final BuildInfoProvider buildInfoProvider;

    private AppConnectResourceRepository(@NonNull final BuildInfoProviderImpl buildInfoProvider) {
        this.buildInfoProvider = buildInfoProvider;
    }

    /**
     * Synchronized so concurrent first calls create only one instance, which is always given the
     * device's real build info.
     */
    public synchronized static AppConnectResourceRepository getInstance() {
        if (instance == null) {
            instance = new AppConnectResourceRepository(new BuildInfoProviderImpl());
        }

        return instance;
    }

    @Override
    public boolean getBoolean(@BoolRes final int resId) {
        // An unknown id throws Resources.NotFoundException; none of these getters catch it.
        return ApplicationContextProvider.getInstance().getContext().getResources().getBoolean(resId);
    }

    @Override
    public int getColor(@ColorRes final int resId) {
        // ContextCompat.getColor resolves the color against the context theme where supported and
        // returns a packed ARGB int.
        return ContextCompat.getColor(ApplicationContextProvider.getInstance().getContext(), resId);
    }

    @Override
    public float getDimension(@DimenRes final int resId) {
        // The value is converted to pixels for the current display, so 8dp yields 16.0 on a screen
        // with density 2.
        return ApplicationContextProvider.getInstance().getContext().getResources().getDimension(resId);
    }

    @Nullable
    @Override
    public Drawable getDrawable(@DrawableRes final int resId) {
        // Passing the context theme lets theme attributes inside the drawable resolve against the
        // app theme; ContextCompat.getDrawable below is the branch for older API levels.
        if (buildInfoProvider.isAtLeastApi21()) {
            return ApplicationContextProvider.getInstance().getContext().getResources().getDrawable(
                    resId, ApplicationContextProvider.getInstance().getContext().getTheme()
            );
        }

        return ContextCompat.getDrawable(ApplicationContextProvider.getInstance().getContext(), resId);
    }

    @Override
    public float getFloat(@DimenRes final int resId) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references to reach the final value; getFloat is only
        // meaningful when that value is of float type.
        ApplicationContextProvider.getInstance().getContext().getResources().getValue(resId, value, true);
        return value.getFloat();
    }

    @Override
    public int getInteger(@IntegerRes final int resId) {
        return ApplicationContextProvider.getInstance().getContext().getResources().getInteger(resId);
    }

    @Override
    public String getString(@StringRes final int resId) {
        return ApplicationContextProvider.getInstance().getContext().getString(resId);
    }

    @Override
    public String getString(@StringRes final int resId, final Object... formatArgs) {
        // formatArgs fill the string's format specifiers as String.format would, so "%1$d items"
        // with argument 3 gives "3 items".
        return ApplicationContextProvider.getInstance().getContext().getString(resId, formatArgs);
    }


    @Override
    public String[] getStringArray(@ArrayRes final int resId) {
        return ApplicationContextProvider.getInstance().getContext().getResources().getStringArray(resId);
    }
}
