/*
 * Binds one user information item. Its root is a CardView rather than a ConstraintLayout. inflate
 * builds R.layout.item_main_user_information, and bind resolves a guideline, an included fuel
 * limit section, and the edit, user name and vdsPhone texts. The fuel limit section is wrapped in
 * its own FuelLimitBinding. Only the three-argument inflate exists, so callers always state the
 * parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class UserInformationItemBinding implements ViewBinding {
  /**
   * A CardView, unlike the other layouts here; bind casts to CardView, so the item layout's root
   * must be one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Exposed as a field even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding whose root is the view found under layout_fuel_limit.
   */
  @NonNull
  public final FuelLimitBinding fuelLimit;

  @NonNull
  public final MaterialTextView editText;

  @NonNull
  public final MaterialTextView userNameText;

  @NonNull
  public final MaterialTextView vdsPhoneText;

  private UserInformationItemBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull FuelLimitBinding fuelLimit, @NonNull MaterialTextView editText,
      @NonNull MaterialTextView userNameText, @NonNull MaterialTextView vdsPhoneText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.fuelLimit = fuelLimit;
    this.editText = editText;
    this.userNameText = userNameText;
    this.vdsPhoneText = vdsPhoneText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself; a non-null parent supplies
    // layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInformationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The include is first found as a plain View so that its absence is reported by ID; the view
      // is then passed to FuelLimitBinding.bind to resolve the views inside.
      id = R.id.layout_fuel_limit;
      View layoutFuelLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelLimit == null) {
        break missingId;
      }
      FuelLimitBinding fuelLimit = FuelLimitBinding.bind(layoutFuelLimit);

      id = R.id.tv_edit;
      MaterialTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_vds_phone;
      MaterialTextView vdsPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (vdsPhoneText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the CardView cast fails for any other root
      // type.
      return new UserInformationItemBinding((CardView) rootView, guideline, fuelLimit, editText,
          userNameText, vdsPhoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
