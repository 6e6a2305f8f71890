/*
 * Binds the fragment_vehicle_list layout, a rounded constraint root holding a TabLayout and a
 * NonSwipeableViewPager. The inflate overloads build the tree and call bind. bind requires both
 * children and reports the first missing one by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.utils.NonSwipeableViewPager;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class FragmentVehicleListBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    /**
     * Found by tab_layout_vehicle_list; this class does not connect it to viewPager, so any
     * pairing of tabs and pages is left to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    private FragmentVehicleListBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached in every case; the parent, if given, supplies layout params, and
        // attachment happens only through the addView below.
        View root = inflater.inflate(R.layout.fragment_vehicle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleListBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // tab_layout_vehicle_list is checked first, so if both ids are absent the message names
        // the tab layout.
        missingId: {
            id = R.id.tab_layout_vehicle_list;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager_vehicle_list;
            NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a RoundedConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new FragmentVehicleListBinding((RoundedConstraintLayout) rootView, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
