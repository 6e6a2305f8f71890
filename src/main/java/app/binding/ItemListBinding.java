/*
 * Binds the fragment_item_list layout: a ConstraintLayout root holding a title, a RecyclerView, an
 * add-new-card text view, an apply button and a close button. inflate builds the tree and passes
 * its root to bind. bind finds the five children by id and returns a binding only if all are
 * present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addNewCardText;

  /**
   * The field is named btnApply, while the constructor parameter and the local in bind call the
   * same view applyButton. Both refer to the view with id btn_apply.
   */
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Stored exactly as found. This class sets no adapter or layout manager on it, so the caller
   * must do that before items can show.
   */
  @NonNull
  public final RecyclerView cardSelectRecyclerView;

  @NonNull
  public final MaterialTextView cardSelectTitleText;

  private ItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addNewCardText, @NonNull MaterialButton applyButton,
      @NonNull ImageButton closeButton, @NonNull RecyclerView cardSelectRecyclerView,
      @NonNull MaterialTextView cardSelectTitleText) {
    this.rootView = rootView;
    this.addNewCardText = addNewCardText;
    this.btnApply = applyButton;
    this.closeButton = closeButton;
    this.cardSelectRecyclerView = cardSelectRecyclerView;
    this.cardSelectTitleText = cardSelectTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment. The caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added manually below, so bind always
    // receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The view with id btn_add_new_card is cast to MaterialTextView. The layout must declare
      // that class or a subclass there, or this line throws ClassCastException.
      id = R.id.btn_add_new_card;
      MaterialTextView addNewCardText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (addNewCardText == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_card_select;
      RecyclerView cardSelectRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_card_select_title;
      MaterialTextView cardSelectTitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSelectTitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemListBinding((ConstraintLayout) rootView, addNewCardText, applyButton,
          closeButton, cardSelectRecyclerView, cardSelectTitleText);
    }
    // The id still holds the failed lookup. If rv_card_select is absent, for example, the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
