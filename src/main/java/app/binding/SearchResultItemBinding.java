/*
 * Binds the item_search_result row, a ConstraintLayout holding a barrier, a check icon, three text
 * views and a bottom line view. inflate builds one row and passes it to bind. bind looks up each
 * child in order and throws with the resource name of the first one missing. containerSearchItem
 * is not a separate child: it is the root itself, so it and getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Filled by bind with the root ConstraintLayout, not with a child found by ID.
   */
  @NonNull
  public final ConstraintLayout containerSearchItem;

  @NonNull
  public final AppCompatImageView ivCheckIcon;

  @NonNull
  public final MaterialTextView tvListItem;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhoneNumber;

  @NonNull
  public final View viewBottomLine;

  /**
   * The third parameter, itemLayout, is stored as containerSearchItem, and bind always passes the
   * root view for it.
   */
  private SearchResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView ivCheckIcon,
      @NonNull MaterialTextView tvListItem, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvPhoneNumber, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerSearchItem = itemLayout;
    this.ivCheckIcon = ivCheckIcon;
    this.tvListItem = tvListItem;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each null lookup breaks out with id set to the ID being sought, and the throw
    // after the block reports that ID.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so there is no null check and id is left
      // unchanged; a root of another type throws ClassCastException here.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_check_icon;
      AppCompatImageView ivCheckIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = R.id.tv_list_item;
      MaterialTextView tvListItem = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      MaterialTextView tvPhoneNumber = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // viewBottomLine keeps the plain View type, so no cast is applied and any view type with
      // this ID is accepted.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new SearchResultItemBinding((ConstraintLayout) rootView, barrier, itemLayout,
          ivCheckIcon, tvListItem, tvName, tvPhoneNumber, viewBottomLine);
    }
    // Converts the ID left by the failed lookup to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root is attached to parent only when attachToParent is true, and it is bound afterwards.
   */
  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
