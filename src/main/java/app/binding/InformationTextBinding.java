/*
 * Binds an included information block, a LinearLayout holding one MaterialTextView, to typed
 * fields. Only bind is offered, and ActivityPaymentCompanyPhoneBinding.bind calls it on the view
 * it finds for layout_mp_info.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class InformationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvInformationText;

  private InformationTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvInformationText) {
    this.rootView = rootView;
    this.tvInformationText = tvInformationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationTextBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here can only report tv_information_text.
    missingId: {
      id = R.id.tv_information_text;
      MaterialTextView tvInformationText = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationText == null) {
        break missingId;
      }

      // The cast needs the included block's root to be a LinearLayout.
      return new InformationTextBinding((LinearLayout) rootView, tvInformationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
