/*
 * Exposes a switch and its label from an already inflated ConstraintLayout tree as typed fields.
 * bind() is the only factory, so the caller must supply the tree. It looks up both children by id,
 * then either returns a binding holding them or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class CorporateSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child found under the id switch_agreement; the field name and the id name differ.
   */
  @NonNull
  public final SwitchMaterial switchCorporate;

  @NonNull
  public final MaterialTextView tvSwitchCorporate;

  private CorporateSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial agreementSwitch, @NonNull MaterialTextView corporateText) {
    this.rootView = rootView;
    this.switchCorporate = agreementSwitch;
    this.tvSwitchCorporate = corporateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorporateSwitchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, so the
    // message below names it. The return is reached only when both views exist.
    missingId: {
      id = R.id.switch_agreement;
      SwitchMaterial agreementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agreementSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_corporate;
      MaterialTextView corporateText = ViewBindings.findChildViewById(rootView, id);
      if (corporateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // both lookups have passed.
      return new CorporateSwitchBinding((ConstraintLayout) rootView, agreementSwitch,
          corporateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
