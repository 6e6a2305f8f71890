/*
 * Shows the app's short-lived messages: alert cards near the top keyed by a numeric type, bottom
 * sheets with optional proceed, cancel and close actions, a prompt near the bottom with one
 * button, and a plain info popup posted to the main thread. Each function takes a Context as its
 * receiver, inflates a view binding, applies the icon and colors for the type, and wires buttons
 * so that an action runs its callback before dismissing. The top alerts share one slot held in
 * App.Companion, so a new one dismisses the alert stored there before storing itself. The $default
 * variants fill omitted arguments from a bit mask before delegating.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.AlertMessage;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import app.binding.AlertMessageBinding;
import app.binding.AlertSearchMessageBinding;
import app.binding.BottomAlertDialogBinding;
import app.binding.BottomInfoDialogBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

public abstract class AlertDialogsKt {
    /**
     * Sets the process-wide default Locale as a side effect, then returns a new Context whose
     * resources resolve against the requested language; the receiver keeps its old resources, so
     * callers must use the returned context.
     */
    public static final Context withLanguage(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(language, "language");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        Context newContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(newContext, "createConfigurationContext(config)");
        return newContext;
    }

    /**
     * Maps the message type onto an alert: 1 is success, 3 is error, and 2 or any other value is
     * info, so an unknown type such as 7 still shows an info alert rather than nothing.
     */
    public static final void showAlertMessage(Context context, AlertMessage alertMessage) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(alertMessage, "alertMessage");
        int typeAlert = alertMessage.getType();
        if (typeAlert == 1) {
            showSuccessAlert(context, alertMessage.getMessage());
        } else if (typeAlert == 2) {
            showInfoAlert(context, alertMessage.getMessage());
        } else if (typeAlert != 3) {
            showInfoAlert(context, alertMessage.getMessage());
        } else {
            showErrorAlert(context, alertMessage.getMessage());
        }
    }

    /**
     * Type 1, 2 and 3 pick the success, info and error icon plus stroke and tint colors; any other
     * value keeps the layout's own styling. Any exception during inflation or setup goes to
     * Crashlytics instead of the caller, so a failed alert simply does not appear.
     */
    public static final void showAlertDialog(final Context context, int typeAlert, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            final AlertMessageBinding binding = AlertMessageBinding.inflate(LayoutInflater.from(context));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(this))");

            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(binding.getRoot())
                    .show();
            // Dismisses the dialog stored in App.Companion, if it is still showing, before storing
            // this one, so repeated calls replace the earlier alert; a failure while dismissing is
            // caught so the new dialog is still stored.
            if (App.Companion.getCurrentActivity() != null && App.Companion.getCurrentActivity().isShowing()) {
                try {
                    AppCompatDialog currentAlertDialog = App.Companion.getCurrentActivity();
                    Intrinsics.checkNotNull(currentAlertDialog);
                    currentAlertDialog.dismiss();
                } catch (Exception e) {
                    String errorMessage = e.getLocalizedMessage();
                }
            }
            App.Companion.setCurrentActivity(dialog);

            // When the window is null the dialog keeps its default position, background and dim.
            Window window = dialog.getWindow();
            if (window != null) {
                // 0.1f is a fraction of the screen height, so the dialog sits about 10% below the
                // top edge.
                window.getAttributes().verticalMargin = 0.1f;
                window.setGravity(Gravity.TOP);
                // The transparent window background leaves the bound layout's own shape and stroke
                // as the visible frame, and a dim of 0.1 keeps the screen behind mostly visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0.1f);
            }

            switch (typeAlert) {
                case 1:
                    binding.getRoot().setStrokeColor(ContextCompat.getColor(dialog.getContext(), R.color.brand_orange));
                    binding.ivAlertIcon.setImageResource(R.drawable.bg_alert_success);
                    binding.container.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.getContext(), R.color.light_error)));
                    binding.ibCancel.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.getContext(), R.color.light_error)));
                    break;
                case 2:
                    binding.getRoot().setStrokeColor(ContextCompat.getColor(dialog.getContext(), R.color.brand_blue));
                    binding.ivAlertIcon.setImageResource(R.drawable.bg_alert_info);
                    binding.container.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.getContext(), R.color.light_information)));
                    binding.ibCancel.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.getContext(), R.color.light_information)));
                    break;
                case 3:
                    binding.getRoot().setStrokeColor(ContextCompat.getColor(dialog.getContext(), R.color.brand_blue));
                    binding.ivAlertIcon.setImageResource(R.drawable.bg_alert_error);
                    binding.container.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.getContext(), R.color.light_information)));
                    binding.ibCancel.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.getContext(), R.color.light_information)));
                    break;
            }

            binding.tvMessage.setText(message);

            // The cancel button only dismisses and takes no callback, so callers cannot tell when
            // the user closed the alert.
            binding.ibCancel.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        } catch (java.lang.Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Resolves the string resource and forwards it with type 1; showInfoAlert and showErrorAlert
     * do the same with 2 and 3, and the Text variants take a finished string.
     */
    public static final void showSuccessAlert(Context context, int messageRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(messageRes)");
        showAlertDialog(context, 1, string);
    }

    public static final void showInfoAlert(Context context, int messageRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(messageRes)");
        showAlertDialog(context, 2, string);
    }

    public static final void showErrorAlert(Context context, int messageRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(messageRes)");
        showAlertDialog(context, 3, string);
    }

    public static final void showErrorAlertText(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        showAlertDialog(context, 3, message);
    }

    public static final void showSuccessAlertText(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        showAlertDialog(context, 1, message);
    }

    /**
     * Shows a cancelable sheet holding only a title and a close button that dismisses it; unlike
     * showBottomSheetAlert it takes no callbacks.
     */
    public static final void showInfoBottomSheet(Context context, String title) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        final BottomInfoDialogBinding binding = BottomInfoDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(this))");

        final AlertBottomSheet bottomSheet = new AlertBottomSheet(context, R.layout.dialog_bottom_info, Boolean.TRUE);
        bottomSheet.setContentView(binding.getRoot());

        binding.title.setText(title);
        bottomSheet.setCancelable(true);

        AppExtensionsKt.setOnClick(binding.closeButton, () -> {
            bottomSheet.dismiss();
            return Unit.INSTANCE;
        });

        bottomSheet.show();
    }

    /**
     * Builds, shows and returns the sheet so the caller can dismiss it later. Its type codes
     * differ from showAlertDialog: 1 is error, 2 warning, 3 information, 4 success, and other
     * values keep the default header icon. Close and cancel both run onDialogDismiss and then
     * dismiss; proceed runs onProceedClick and then dismiss, without onDialogDismiss.
     */
    public static final AlertBottomSheet showBottomSheetAlert(Context context, int typeAlert, boolean cancelable, Boolean hideTitle, int title, String desc, kotlin.Pair linkSpec1, boolean showClose, boolean showCancel, int buttonText, int cancelButtonText, final Function0<Unit> onProceedClick, final Function0<Unit> onDialogDismiss) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        final BottomAlertDialogBinding binding = BottomAlertDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(this))");

        final AlertBottomSheet bottomSheet = new AlertBottomSheet(context, R.layout.dialog_bottom_alert, Boolean.FALSE);
        bottomSheet.setContentView(binding.getRoot());

        if (typeAlert == 1) {
            binding.headerIcon.setImageResource(R.drawable.bg_error_circle);
        } else if (typeAlert == 2) {
            binding.headerIcon.setImageResource(R.drawable.bg_warning_circle);
        } else if (typeAlert == 3) {
            binding.headerIcon.setImageResource(R.drawable.bg_information_circle);
        } else if (typeAlert == 4) {
            binding.headerIcon.setImageResource(R.drawable.bg_success_circle);
        }

        // A system cancel, such as the back key when cancelable, closes the sheet without
        // onDialogDismiss, which is wired only to the close and cancel buttons.
        bottomSheet.setCancelable(cancelable);

        if (showClose) {
            binding.closeButton.setVisibility(View.VISIBLE);
            AppExtensionsKt.setOnClick(binding.closeButton, () -> {
                if (onDialogDismiss != null) onDialogDismiss.invoke();
                bottomSheet.dismiss();
                return Unit.INSTANCE;
            });
        } else {
            binding.closeButton.setVisibility(View.GONE);
        }

        // Only an explicit TRUE hides the title; null or FALSE shows it, and title must then be a
        // valid string resource.
        if (Intrinsics.areEqual(hideTitle, Boolean.TRUE)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(context.getString(title));
        }
        binding.descText.setText(desc);

        // A null link spec leaves the description as plain text; otherwise linkify gets the view
        // after its text is set.
        if (linkSpec1 != null) {
            MaterialTextView linkDesc = binding.descText;
            Intrinsics.checkNotNullExpressionValue(linkDesc, "tvDesc");
            AppExtensionsKt.linkify(linkDesc, linkSpec1);
        }

        // The proceed button exists only when a callback is given, so buttonText is read only
        // then; likewise cancelButtonText is read only when showCancel is true.
        if (onProceedClick != null) {
            binding.proceedButton.setVisibility(View.VISIBLE);
            binding.proceedButton.setText(context.getText(buttonText));
            AppExtensionsKt.setOnClick(binding.proceedButton, () -> {
                onProceedClick.invoke();
                bottomSheet.dismiss();
                return Unit.INSTANCE;
            });
        } else {
            binding.proceedButton.setVisibility(View.GONE);
        }

        if (showCancel) {
            binding.cancelText.setVisibility(View.VISIBLE);
            binding.cancelText.setText(context.getText(cancelButtonText));
            AppExtensionsKt.setOnClick(binding.cancelText, () -> {
                if (onDialogDismiss != null) onDialogDismiss.invoke();
                bottomSheet.dismiss();
                return Unit.INSTANCE;
            });
        } else {
            binding.cancelText.setVisibility(View.GONE);
        }

        bottomSheet.show();
        return bottomSheet;
    }

    // Substitutes the default value for every parameter whose bit is set in mask
    public static AlertBottomSheet showBottomSheetAlert$default(Context context, int typeAlert, boolean cancelable, Boolean hideTitle, int title, String desc, kotlin.Pair linkSpec, boolean showClose, boolean showCancel, int buttonText, int cancelButtonText, Function0 onProceedClick, Function0 onDialogDismiss, int mask, Object marker) {
        // Bits follow parameter position after the receiver: 1 typeAlert, 2 cancelable, 4
        // hideTitle, 8 title, 16 desc, 32 linkSpec, up to 2048 onDialogDismiss. Bits 1 and 16
        // change nothing because typeAlert and desc have no default. Example: mask 2048 | 1024 | 4
        // = 3076 gives a hidden title and no proceed or dismiss callback, with everything else as
        // passed.
        return showBottomSheetAlert(context, typeAlert, (mask & 2) != 0 ? true : cancelable, (mask & 4) != 0 ? Boolean.TRUE : hideTitle, (mask & 8) != 0 ? R.string.Common_Title_Inform : title, desc, (mask & 32) != 0 ? null : linkSpec, (mask & 64) != 0 ? false : showClose, (mask & 128) != 0 ? false : showCancel, (mask & 256) != 0 ? R.string.Common_Button_Continue : buttonText, (mask & 512) != 0 ? R.string.Common_Button_Cancel : cancelButtonText, (mask & 1024) != 0 ? null : onProceedClick, (mask & 2048) != 0 ? null : onDialogDismiss);
    }

    /**
     * The single button runs onSelect, when it is not null, and then dismisses; the builder's
     * default cancelable setting also lets the user close the dialog without onSelect running.
     */
    public static final void showStationSheet(Context context, String message, Function0<Unit> onSelect) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");

        AlertSearchMessageBinding binding = AlertSearchMessageBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(this))");

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .show();

        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable dialogBackgroundColor = new ColorDrawable(Color.TRANSPARENT);
            // The transparent background is inset 42 pixels on every side, which keeps the content
            // away from the window edges, and the 0.03 margin lifts the dialog about 3% of the
            // screen height off the bottom.
            window.setBackgroundDrawable(new InsetDrawable(dialogBackgroundColor, 42));
            window.getAttributes().verticalMargin = 0.03f;
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.1f);
        }

        binding.selectStationText.setText(message);

        AppExtensionsKt.setOnClick(binding.selectStationButton, () -> {
            if (onSelect != null) onSelect.invoke();
            dialog.dismiss();
            return Unit.INSTANCE;
        });

        dialog.show();
    }

    /**
     * Posting to the main looper lets this be called from any thread; the dialog is built when the
     * post runs. It is not cancelable, so Close is its only exit, and Close cancels the dialog
     * before invoking handleClick.
     */
    public static final void showInfoPopUp(Context context, String message, int title, Function0<Unit> handleClick) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(handleClick, "handleClick");

        new Handler(Looper.getMainLooper()).post(() -> {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.Common_Button_Close, (dialog, which) -> {
                        dialog.cancel();
                        handleClick.invoke();
                    })
                    .show();
        });
    }

    /**
     * Bit 2 stands for title, the second parameter after the receiver; for example, mask 2 uses
     * Common_Title_Inform whatever title was passed.
     */
    public static void showInfoPopUp$default(Context context, String message, int title, Function0 handleClick, int mask, Object marker) {
        if ((mask & 2) != 0) {
            title = R.string.Common_Title_Inform;
        }
        showInfoPopUp(context, message, title, handleClick);
    }

    // payment
    /** showBottomSheetAlert$default under the name OrderAmountActivity calls it by. */
    public static AlertBottomSheet showConfirmDialog(Context context, int typeAlert, boolean cancelable, Boolean hideTitle, int title, String desc, kotlin.Pair linkSpec, boolean showClose, boolean showCancel, int buttonText, int cancelButtonText, Function0 onProceedClick, Function0 onDialogDismiss, int mask, Object marker) {
        // Mask and marker pass through unchanged, so the bit meanings of
        // showBottomSheetAlert$default apply.
        return showBottomSheetAlert$default(context, typeAlert, cancelable, hideTitle, title, desc, linkSpec, showClose, showCancel, buttonText, cancelButtonText, onProceedClick, onDialogDismiss, mask, marker);
    }

    // vlist
    public static AlertBottomSheet showBottomSheetAlertDefaults$default(Context context, int typeAlert, boolean cancelable, Boolean hideTitle, int title, String desc, kotlin.Pair linkSpec, boolean showClose, boolean showCancel, int buttonText, int cancelButtonText, Function0 onProceedClick, Function0 onDialogDismiss, int mask, Object marker) {
        // Identical pass-through to showConfirmDialog.
        return showBottomSheetAlert$default(context, typeAlert, cancelable, hideTitle, title, desc, linkSpec, showClose, showCancel, buttonText, cancelButtonText, onProceedClick, onDialogDismiss, mask, marker);
    }
}
