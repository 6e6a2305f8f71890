/*
 * Wraps the layout_circle_progress_timer layout, a ConstraintLayout root holding a CircleSeekBar
 * and a TextView; inflate builds the tree, and bind finds both children by ID or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.CircleSeekBar;

import tr.com.opet.otobilim.R;

public final class CircleProgressTimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleSeekBar seekbarCircular;

    @NonNull
    public final TextView tvTime;

    private CircleProgressTimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleSeekBar seekbarCircular, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.seekbarCircular = seekbarCircular;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with parent only for layout parameters, then adds the root to parent when
     * attachToParent is true; that case needs parent to be non-null.
     */
    @NonNull
    public static CircleProgressTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_circle_progress_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both lookups must succeed; on the first null, break leaves id at the missing view's ID, and
     * the thrown NullPointerException names it by resource name.
     */
    @NonNull
    public static CircleProgressTimerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.seekbar_circular;
            CircleSeekBar seekbarCircular = ViewBindings.findChildViewById(rootView, id);
            if (seekbarCircular == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new CircleProgressTimerBinding((ConstraintLayout) rootView, seekbarCircular,
                    tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
