package app.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import tr.com.opet.otobilim.R;

/**
 * The bottom sheet the alert helpers show (AlertDialogsKt): the caller sets the content view from
 * the binding of layoutRes. dimmed picks the dimmed sheet theme (the info sheet) over the default.
 */
public class AlertBottomSheet extends BottomSheetDialog {
    private final int layoutRes;

    public AlertBottomSheet(Context context, int layoutRes, Boolean dimmed) {
        super(context, Boolean.TRUE.equals(dimmed) ? R.style.DimmedBottomSheetDialogTheme : 0);
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
