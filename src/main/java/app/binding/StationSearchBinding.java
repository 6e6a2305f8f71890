/*
 * Wraps the activity_station_search layout: a ConstraintLayout root with a Barrier, an AppTopBar,
 * a TabLayout, two CustomTextInputLayouts, a TextView and a ViewPager. inflate creates the tree
 * and passes it to bind, which looks up all seven children by ID in field order and, if any lookup
 * returns null, throws an exception naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import tr.com.opet.otobilim.R;

public final class StationSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Barrier is required like every other child; bind fails if the layout has no
     * barrier_city_district.
     */
    @NonNull
    public final Barrier barrierCityDistrict;

    @NonNull
    public final AppTopBar layoutTopbar;

    /**
     * View with ID tab_layout_stations.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTextInputLayout tilCity;

    @NonNull
    public final CustomTextInputLayout tilDistrict;

    @NonNull
    public final TextView tvDescription;

    /**
     * View with ID view_pager_station; this field and tabLayout are the two whose names do not
     * match their IDs.
     */
    @NonNull
    public final ViewPager stationPager;

    /**
     * Constructor parameters follow the IDs; tabLayoutStations and viewPagerStation are stored as
     * tabLayout and stationPager.
     */
    private StationSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierCityDistrict,
            @NonNull AppTopBar layoutTopbar, @NonNull TabLayout tabLayoutStations,
            @NonNull CustomTextInputLayout tilCity, @NonNull CustomTextInputLayout tilDistrict,
            @NonNull TextView tvDescription, @NonNull ViewPager viewPagerStation) {
        this.rootView = rootView;
        this.barrierCityDistrict = barrierCityDistrict;
        this.layoutTopbar = layoutTopbar;
        this.tabLayout = tabLayoutStations;
        this.tilCity = tilCity;
        this.tilDistrict = tilDistrict;
        this.tvDescription = tvDescription;
        this.stationPager = viewPagerStation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root unattached.
     */
    @NonNull
    public static StationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root by hand when attachToParent is
     * true, which requires parent to be non-null.
     */
    @NonNull
    public static StationSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_station_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so when a result is null, the break out of missingId carries that
     * ID to the error message below.
     */
    @NonNull
    public static StationSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barrier_city_district;
            Barrier barrierCityDistrict = ViewBindings.findChildViewById(rootView, id);
            if (barrierCityDistrict == null) {
                break missingId;
            }

            id = R.id.layout_topbar;
            AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopbar == null) {
                break missingId;
            }

            id = R.id.tab_layout_stations;
            TabLayout tabLayoutStations = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutStations == null) {
                break missingId;
            }

            id = R.id.til_city;
            CustomTextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
            if (tilCity == null) {
                break missingId;
            }

            id = R.id.til_district;
            CustomTextInputLayout tilDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tilDistrict == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.view_pager_station;
            ViewPager viewPagerStation = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerStation == null) {
                break missingId;
            }

            return new StationSearchBinding((ConstraintLayout) rootView, barrierCityDistrict,
                    layoutTopbar, tabLayoutStations, tilCity, tilDistrict, tvDescription,
                    viewPagerStation);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
