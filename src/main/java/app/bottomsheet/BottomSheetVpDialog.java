/*
 * Builds a cancelable bottom-sheet dialog around any content view. onCreateDialog returns a
 * SheetDialog, and its setContentView wraps the given view in a full-window CoordinatorLayout that
 * holds a tap-catching backdrop view and a FrameLayout sheet. The sheet's behavior and the
 * backdrop's click listener both end in cancel().
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog fragment shown as a bottom sheet that holds a ViewPager: whatever is set as the dialog's
 * content is placed in a sheet (id design_bottom_sheet) driven by ViewPagerBottomSheetBehavior.
 * Dragging the sheet away or tapping outside it cancels the dialog.
 */
public class BottomSheetVpDialog extends AppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(requireContext(), getTheme());
    }

    static final class SheetDialog extends AppCompatDialog {
        SheetDialog(Context context, int theme) {
            super(context, theme);
            // Window features must be requested before any content is set, so this call stays in
            // the constructor.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        public void setContentView(View view) {
            super.setContentView(wrapInSheet(view));
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A transparent, full-window size lets the coordinator cover the whole screen, so
                // the backdrop view receives taps anywhere outside the sheet.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        private View wrapInSheet(View content) {
            CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
            View outside = new View(getContext());
            outside.setOnClickListener(v -> cancel());
            coordinator.addView(outside, new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            FrameLayout sheet = new FrameLayout(getContext());
            sheet.setId(com.google.android.material.R.id.design_bottom_sheet);
            // Consuming every touch keeps taps on the sheet from falling through to the backdrop
            // beneath it, which would cancel the dialog.
            sheet.setOnTouchListener((v, event) -> true);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            ViewPagerBottomSheetBehavior<FrameLayout> behavior = new ViewPagerBottomSheetBehavior<>();
            // Hideable, so a downward drag can reach STATE_HIDDEN, the state the callback below
            // turns into cancel().
            behavior.setHideable(true);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel();
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
            params.setBehavior(behavior);
            sheet.addView(content);
            // Added after the backdrop, so the sheet draws above it and is offered touches first.
            coordinator.addView(sheet, params);
            return coordinator;
        }
    }
}
