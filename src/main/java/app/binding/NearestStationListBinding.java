/*
 * Wraps the fragment_nearest_station_list layout, whose only bound view is its FrameLayout root;
 * no child is looked up by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tr.com.opet.otobilim.R;

public final class NearestStationListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private NearestStationListBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from one and is never
     * attached.
     */
    @NonNull
    public static NearestStationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearestStationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nearest_station_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearestStationListBinding bind(@NonNull View rootView) {
        // This null check is the only test bind makes; a root that is not a FrameLayout fails in
        // the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NearestStationListBinding((FrameLayout) rootView);
    }
}
