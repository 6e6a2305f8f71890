/*
 * Wraps the layout_circle_progress_fuel layout: a ConstraintLayout root with a
 * CircleSeekBarArcProgress, two TextViews, a View and three included layouts, each wrapped in its
 * own binding. inflate creates the view tree and passes it to bind, which finds every child by ID
 * or throws, naming the first one missing.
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

import com.norsavio.mobilx.utils.CircleSeekBarArcProgress;

import tr.com.opet.otobilim.R;

public final class CircleProgressFuelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding of the included view with ID layout_add_company; the three included layouts are
     * exposed only through their bindings, not as raw views.
     */
    @NonNull
    public final AddItemBinding layoutAddCompany;

    @NonNull
    public final AddButtonBinding layoutAddVehicle;

    @NonNull
    public final FuelHistoryItemBinding layoutManagerDefault;

    @NonNull
    public final CircleSeekBarArcProgress seekbarCircular;

    @NonNull
    public final TextView tvFuelMax;

    @NonNull
    public final TextView tvFuelMin;

    @NonNull
    public final View viewCenter;

    private CircleProgressFuelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AddItemBinding layoutAddCompany, @NonNull AddButtonBinding layoutAddVehicle,
            @NonNull FuelHistoryItemBinding layoutManagerDefault,
            @NonNull CircleSeekBarArcProgress seekbarCircular, @NonNull TextView tvFuelMax,
            @NonNull TextView tvFuelMin, @NonNull View viewCenter) {
        this.rootView = rootView;
        this.layoutAddCompany = layoutAddCompany;
        this.layoutAddVehicle = layoutAddVehicle;
        this.layoutManagerDefault = layoutManagerDefault;
        this.seekbarCircular = seekbarCircular;
        this.tvFuelMax = tvFuelMax;
        this.tvFuelMin = tvFuelMin;
        this.viewCenter = viewCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is given to the inflater but attachment is left false, so the root can take
     * layout parameters from parent; it is then added by hand only when attachToParent is true,
     * which needs a non-null parent.
     */
    @NonNull
    public static CircleProgressFuelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_circle_progress_fuel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each included layout is passed to its own binding's bind as soon as it is found, before the
     * next ID here is looked up. Every lookup sets id first, so a null result breaks out of
     * missingId with id naming that view.
     */
    @NonNull
    public static CircleProgressFuelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_add_company;
            View layoutAddCompany = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddCompany == null) {
                break missingId;
            }
            AddItemBinding binding_layoutAddCompany = AddItemBinding.bind(layoutAddCompany);

            id = R.id.layout_add_vehicle;
            View layoutAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddVehicle == null) {
                break missingId;
            }
            AddButtonBinding binding_layoutAddVehicle = AddButtonBinding.bind(layoutAddVehicle);

            id = R.id.layout_manager_default;
            View layoutManagerDefault = ViewBindings.findChildViewById(rootView, id);
            if (layoutManagerDefault == null) {
                break missingId;
            }
            FuelHistoryItemBinding binding_layoutManagerDefault = FuelHistoryItemBinding.bind(layoutManagerDefault);

            id = R.id.seekbar_circular;
            CircleSeekBarArcProgress seekbarCircular = ViewBindings.findChildViewById(rootView, id);
            if (seekbarCircular == null) {
                break missingId;
            }

            id = R.id.tv_fuel_max;
            TextView tvFuelMax = ViewBindings.findChildViewById(rootView, id);
            if (tvFuelMax == null) {
                break missingId;
            }

            id = R.id.tv_fuel_min;
            TextView tvFuelMin = ViewBindings.findChildViewById(rootView, id);
            if (tvFuelMin == null) {
                break missingId;
            }

            id = R.id.view_center;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            return new CircleProgressFuelBinding((ConstraintLayout) rootView, binding_layoutAddCompany,
                    binding_layoutAddVehicle, binding_layoutManagerDefault, seekbarCircular, tvFuelMax,
                    tvFuelMin, viewCenter);
        }
        // id still holds the ID of the lookup that returned null, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
