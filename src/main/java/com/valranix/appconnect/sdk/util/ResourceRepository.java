/*
 * Reads typed application resources by resource id. Each method returns one resource in one form,
 * and the formatted string variant fills in its arguments.
 */
package com.valranix.appconnect.sdk.util;

import android.graphics.drawable.Drawable;

/**
 * Reads the application's resources.
 */
public interface ResourceRepository {

    boolean getBoolean(int resId);

    int getColor(int resId);

    float getDimension(int resId);

    Drawable getDrawable(int resId);

    float getFloat(int resId);

    int getInteger(int resId);

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    String[] getStringArray(int resId);
}
