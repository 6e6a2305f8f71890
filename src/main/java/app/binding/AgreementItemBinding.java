/*
 * Turns the agreement item layout into an object holding typed references to its child views.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind looks up
 * each required child by ID in a fixed order. It either returns a fully populated binding or
 * throws an exception naming the first ID it did not find. All fields are final and set once in
 * the private constructor, so a binding never holds a partial set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class AgreementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final FrameLayout containerScrollView;

  @NonNull
  public final ImageButton ibScrollDown;

  @NonNull
  public final LinearLayout linearContainerBottomItems;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final WebView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewTransparency;

  private AgreementItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAgree,
      @NonNull FrameLayout containerScrollView, @NonNull ImageButton ibScrollDown,
      @NonNull LinearLayout linearContainerBottomItems, @NonNull NestedScrollView nestedScroll,
      @NonNull WebView tvDescription, @NonNull MaterialTextView tvTitle,
      @NonNull View viewTransparency) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.containerScrollView = containerScrollView;
    this.ibScrollDown = ibScrollDown;
    this.linearContainerBottomItems = linearContainerBottomItems;
    this.nestedScroll = nestedScroll;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewTransparency = viewTransparency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params for the root. Attaching is
    // left to the next step so it happens once, and when attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_agreement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementItemBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break it still names the absent view
    // and feeds the error message below.
    int id;
    missingId: {
      id = R.id.btn_agree;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view carries the ID.
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.container_scroll_view;
      FrameLayout containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = R.id.ib_scroll_down;
      ImageButton ibScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (ibScrollDown == null) {
        break missingId;
      }

      id = R.id.linear_container_bottom_items;
      LinearLayout linearContainerBottomItems = ViewBindings.findChildViewById(rootView, id);
      if (linearContainerBottomItems == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // tvDescription is taken as a WebView, so the view with this ID must be one, or this
      // assignment fails with ClassCastException instead of the missing-ID exception.
      WebView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_transparency;
      View viewTransparency = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparency == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children were found; a root of
      // another type throws ClassCastException here.
      return new AgreementItemBinding((ConstraintLayout) rootView, btnAgree, containerScrollView,
          ibScrollDown, linearContainerBottomItems, nestedScroll, tvDescription, tvTitle,
          viewTransparency);
    }
    // Reached only through a break. The ID's resource name is looked up so the exception names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
