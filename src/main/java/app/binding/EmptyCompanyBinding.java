/*
 * Wraps an already inflated view with a LinearLayout root that holds an add-company button and an
 * empty-state text. There is no inflate method, so callers pass a view they obtained elsewhere to
 * bind. bind looks up both children by id and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class EmptyCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewCompany;

  @NonNull
  public final MaterialTextView emptyCompanyText;

  private EmptyCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addCompanyButton, @NonNull MaterialTextView emptyCompanyText) {
    this.rootView = rootView;
    this.btnAddNewCompany = addCompanyButton;
    this.emptyCompanyText = emptyCompanyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCompanyBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_add_new_company;
      MaterialButton addCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (addCompanyButton == null) {
        break missingId;
      }

      id = R.id.tv_empty_company;
      MaterialTextView emptyCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCompanyText == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new EmptyCompanyBinding((LinearLayout) rootView, addCompanyButton, emptyCompanyText);
    }
    // Reached only through break, so id still holds the failed lookup; if both views are missing,
    // it names btn_add_new_company because that one is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
