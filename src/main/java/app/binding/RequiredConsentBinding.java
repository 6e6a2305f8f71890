/*
 * Binds item_required_consent, a ConstraintLayout row holding a switch and a short text view.
 * inflate builds one row and hands it to bind. bind looks up both children and throws with the
 * missing ID's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequiredConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchAgreement;

  @NonNull
  public final MaterialTextView tvShortText;

  private RequiredConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchAgreement, @NonNull MaterialTextView tvShortText) {
    this.rootView = rootView;
    this.switchAgreement = switchAgreement;
    this.tvShortText = tvShortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The switch is looked up before the text view, so when both are missing the exception names
   * switch_agreement.
   */
  @NonNull
  public static RequiredConsentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out here with id naming the missing view, which skips construction and
    // reaches the throw.
    missingId: {
      id = R.id.switch_agreement;
      SwitchMaterial switchAgreement = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchAgreement == null) {
        break missingId;
      }

      id = R.id.tv_short_text;
      MaterialTextView tvShortText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortText == null) {
        break missingId;
      }

      return new RequiredConsentBinding((ConstraintLayout) rootView, switchAgreement, tvShortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only the parent-taking form exists. The inflater gets parent for layout parameters but never
   * attaches the row; the row is added to parent here only when attachToParent is true.
   */
  @NonNull
  public static RequiredConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_required_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
