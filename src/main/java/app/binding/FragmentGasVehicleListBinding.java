/*
 * Binds the fragment_gas_vehicle_list layout, whose root is itself a SwipeRefreshLayout holding a
 * recycler list, two text views and an included empty-state block. The inflate overloads only
 * build the tree and delegate to bind. bind resolves the children in a fixed order and wraps the
 * include in EmptyStateBinding. It throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class FragmentGasVehicleListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final EmptyStateBinding emptyState;

    /**
     * Points to the same object as rootView, because bind casts the root instead of looking up a
     * child.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView plateDetailList;

    @NonNull
    public final AppCompatTextView identificationDescription;

    @NonNull
    public final AppCompatTextView identificationTitle;

    /**
     * The parameter order differs from the field declaration order: the list comes before
     * refreshLayout, and bind passes its arguments in this constructor order.
     */
    private FragmentGasVehicleListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EmptyStateBinding emptyState,
            @NonNull RecyclerView plateDetailList, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView identificationDescription,
            @NonNull AppCompatTextView identificationTitle) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.plateDetailList = plateDetailList;
        this.refreshLayout = refreshLayout;
        this.identificationDescription = identificationDescription;
        this.identificationTitle = identificationTitle;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGasVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGasVehicleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gas_vehicle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGasVehicleListBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.layout_empty_state;
            // The include is found as a plain View and handed to EmptyStateBinding.bind only once
            // it is known to be non-null.
            View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(layoutEmptyState);

            id = R.id.rv_plate_detail;
            RecyclerView plateDetailList = ViewBindings.findChildViewById(rootView, id);
            if (plateDetailList == null) {
                break missingId;
            }

            // Needs no null check because it is the root that was passed in; a root of another
            // type throws ClassCastException here, before the two text views are looked up.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_plate_identification_description;
            AppCompatTextView identificationDescription = ViewBindings.findChildViewById(rootView, id);
            if (identificationDescription == null) {
                break missingId;
            }

            id = R.id.tv_plate_identification_title;
            AppCompatTextView identificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (identificationTitle == null) {
                break missingId;
            }

            // rootView and refreshLayout receive the same reference, so getRoot() and
            // refreshLayout return the same view.
            return new FragmentGasVehicleListBinding((SwipeRefreshLayout) rootView, emptyState,
                    plateDetailList, refreshLayout, identificationDescription, identificationTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
