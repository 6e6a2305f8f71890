/*
 * ConstraintLayout that installs a CornerOutline built with 32.0F as its outline provider and
 * clips its drawing to that outline.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CornerOutline;

import kotlin.jvm.internal.Intrinsics;
public final class RoundedConstraintLayout extends ConstraintLayout {

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {


        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        setOutlineProvider(new CornerOutline(32.0F));
        // Without clipping, the outline would shape only the shadow, not the drawn content.
        setClipToOutline(true);

    }
}
