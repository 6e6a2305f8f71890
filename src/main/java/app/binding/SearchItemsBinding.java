/*
 * Binds the search items layout to typed fields. These cover a title, a close button, a search
 * field with icon, a results RecyclerView, apply and clear controls, and ConstraintLayout helpers
 * such as a barrier, a group, a space and a divider view. inflate builds the tree and calls bind,
 * which looks up each child by ID. bind stops at the first missing one and throws with its
 * resource name; otherwise it returns a binding whose fields are all set. Unlike the other
 * lookups, the root is cast partway through bind, before the recycler, search field and text views
 * are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

/**
 * Binding for layout_search_items. getRoot() and the mainContainer field refer to the same
 * ConstraintLayout.
 */
public final class SearchItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrier is a ConstraintLayout Barrier whose position follows the outermost edge of the views
   * it references, so views constrained to it move with them.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * groupSearch is a Group; its visibility is applied to every view it references, so toggling it
   * shows or hides them together.
   */
  @NonNull
  public final Group groupSearch;

  @NonNull
  public final ImageButton ivCloseBottomSheet;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final SearchView searchViewItem;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAddNewUser;

  @NonNull
  public final AppCompatTextView tvClearOptions;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Parameter order must match the argument order in bind; the two ConstraintLayout parameters are
   * told apart only by position.
   */
  private SearchItemsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnApply, @NonNull Group groupSearch,
      @NonNull ImageButton ivCloseBottomSheet, @NonNull AppCompatImageView ivSearch,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerSearch,
      @NonNull SearchView searchViewItem, @NonNull Space space,
      @NonNull AppCompatTextView tvAddNewUser, @NonNull AppCompatTextView tvClearOptions,
      @NonNull MaterialTextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnApply = btnApply;
    this.groupSearch = groupSearch;
    this.ivCloseBottomSheet = ivCloseBottomSheet;
    this.ivSearch = ivSearch;
    this.mainContainer = rootLayout;
    this.recyclerSearch = recyclerSearch;
    this.searchViewItem = searchViewItem;
    this.space = space;
    this.tvAddNewUser = tvAddNewUser;
    this.tvClearOptions = tvClearOptions;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted only for layout params. When attachToParent is true, the root is added
    // on the next line and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageButton ivCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException, and the views after it are never checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.search_view_item;
      SearchView searchViewItem = ViewBindings.findChildViewById(rootView, id);
      if (searchViewItem == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_add_new_user;
      AppCompatTextView tvAddNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewUser == null) {
        break missingId;
      }

      id = R.id.tv_clear_options;
      AppCompatTextView tvClearOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvClearOptions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewDivider is read from R.id.view; the field name does not follow the ID here, so look
      // for view in the layout when changing it.
      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is passed twice, cast afresh for rootView and as rootLayout, and the constructor
      // stores each in its own field.
      return new SearchItemsBinding((ConstraintLayout) rootView, barrier, btnApply, groupSearch,
          ivCloseBottomSheet, ivSearch, rootLayout, recyclerSearch, searchViewItem, space,
          tvAddNewUser, tvClearOptions, tvTitle, viewDivider);
    }
    // Only breaks reach this point, with id naming the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
