/*
 * Wraps an already inflated view whose root is a LinearLayout and exposes its single btn_info
 * button. There is no inflate method, so callers obtain the view elsewhere and pass it to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class ButtonInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton infoButton;

    private ButtonInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton infoButton) {
        this.rootView = rootView;
        this.infoButton = infoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonInfoBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // With only one lookup, id can hold nothing but btn_info when the block is left early, so
        // the message ends in id/btn_info.
        missingId: {
            id = R.id.btn_info;
            AppCompatButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException even
            // though the button was found.
            return new ButtonInfoBinding((LinearLayout) rootView, infoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
