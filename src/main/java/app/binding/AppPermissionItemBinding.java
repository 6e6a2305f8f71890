/*
 * Binds the app permission item layout, rooted at a LinearLayoutCompat, to typed fields for its
 * title, switch, sub-item container, bottom line and a text view held as btnSpecialDiscount.
 * inflate inflates the layout and hands the root to bind. bind resolves the five children in
 * declaration order and stops at the first missing one with an exception naming it. Only the
 * three-argument inflate exists here, so callers always choose a parent and attach mode.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class AppPermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView btnSpecialDiscount;

  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final SwitchMaterial switchClarification;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  private AppPermissionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView btnSpecialDiscount, @NonNull LinearLayout subItemsContainer,
      @NonNull SwitchMaterial switchClarification, @NonNull MaterialTextView tvTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.btnSpecialDiscount = btnSpecialDiscount;
    this.subItemsContainer = subItemsContainer;
    this.switchClarification = switchClarification;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. With attachToParent true, the root is
    // added by hand on the next line, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_app_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPermissionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_special_discount;
      // Each lookup first stores its ID in id, so a break at any step reports exactly the view
      // that failed.
      MaterialTextView btnSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialDiscount == null) {
        break missingId;
      }

      // A view found under this ID but of another class than LinearLayout fails with
      // ClassCastException at this assignment, not with the missing-ID exception.
      id = R.id.subItems_container;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = R.id.switch_clarification;
      SwitchMaterial switchClarification = ViewBindings.findChildViewById(rootView, id);
      if (switchClarification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new AppPermissionItemBinding((LinearLayoutCompat) rootView, btnSpecialDiscount,
          subItemsContainer, switchClarification, tvTitle, viewBottomLine);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
