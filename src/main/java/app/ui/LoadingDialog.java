/*
 * Shows a non-dismissable, transparent dialog from the dialog_progress layout, with an
 * indeterminate spinner and a text view, and passes taps on it to the AppConnect SDK click
 * collector.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valranix.appconnect.sdk.AppConnectInternal;

import kotlin.jvm.internal.Intrinsics;
import tr.com.opet.otobilim.R;

public final class LoadingDialog extends Dialog implements View.OnClickListener {
    private AppCompatTextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.dialog_progress);
        ConstraintLayout dialogWrapper = (ConstraintLayout) findViewById(R.id.dialogWrapper);
        ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        View findViewById = findViewById(R.id.tv_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<AppCompatTextView>(R.id.tv_text)");
        this.messageView = (AppCompatTextView) findViewById;
        // A ColorDrawable of 0 is fully transparent, so only the spinner itself shows.
        progress.setBackground(new ColorDrawable(0));
        progress.setIndeterminate(true);
        // As an ARGB int, -1 is opaque white, and MULTIPLY by white leaves the drawable's own
        // colours unchanged.
        progress.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
        if (getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // These listeners only report the tap; they do not dismiss the dialog.
        dialogWrapper.setOnClickListener(this);
        progress.setOnClickListener(this);
        // With both flags off, neither an outside touch nor the back key closes the dialog, so
        // whoever shows it must call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        AppConnectInternal.collectButtonClickEvent(view);
    }
}
