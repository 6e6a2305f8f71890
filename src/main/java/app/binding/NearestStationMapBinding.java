/*
 * Wraps the fragment_nearest_station_map layout: a ConstraintLayout root with a
 * FragmentContainerView and an ImageButton. Both inflate overloads end in bind, which finds the
 * two children by ID or throws, naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class NearestStationMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView containerMap;

    @NonNull
    public final ImageButton ibLocation;

    private NearestStationMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView containerMap, @NonNull ImageButton ibLocation) {
        this.rootView = rootView;
        this.containerMap = containerMap;
        this.ibLocation = ibLocation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attachment.
     */
    @NonNull
    public static NearestStationMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and calling addView afterwards attaches the root only when
     * asked; attachToParent true requires a non-null parent.
     */
    @NonNull
    public static NearestStationMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nearest_station_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * containerMap is checked first, then ibLocation; on a null result, id holds that view's ID
     * and the NullPointerException message names it.
     */
    @NonNull
    public static NearestStationMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container_map;
            FragmentContainerView containerMap = ViewBindings.findChildViewById(rootView, id);
            if (containerMap == null) {
                break missingId;
            }

            id = R.id.ib_location;
            ImageButton ibLocation = ViewBindings.findChildViewById(rootView, id);
            if (ibLocation == null) {
                break missingId;
            }

            return new NearestStationMapBinding((ConstraintLayout) rootView, containerMap,
                    ibLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
