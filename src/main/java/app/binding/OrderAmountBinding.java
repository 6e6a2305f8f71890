/*
 * Gives typed access to the order amount screen: a ConstraintLayout root holding a top bar, an
 * amount input, a payment content card, info and masterpass icons and texts, a read-more text, a
 * delete text, an included info section and a continue button. inflate creates the layout detached
 * and hands its root to bind. bind resolves twelve lookups in a fixed order and wraps the included
 * section in an InformationTextBinding. The first missing id ends the search with a
 * NullPointerException naming it; otherwise an immutable holder with every field set is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.CustomLabelInputLayout;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class OrderAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass, so the same child lookup finds it like any
   * visible view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivMasterpass;

  /**
   * Holds the nested binding built from the layout_mp_info include, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final InformationTextBinding layoutMpInfo;

  @NonNull
  public final AppTopBar layoutTopbar;

  @NonNull
  public final RoundedConstraintLayout paymentLayoutContent;

  @NonNull
  public final CustomLabelInputLayout tilOrderAmount;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final MaterialTextView tvMasterpass;

  @NonNull
  public final MaterialTextView tvOrderAmountDelete;

  @NonNull
  public final AppCompatTextView tvReadMore;

  private OrderAmountBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnContinue, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivMasterpass, @NonNull InformationTextBinding layoutMpInfo,
      @NonNull AppTopBar layoutTopbar, @NonNull RoundedConstraintLayout paymentLayoutContent,
      @NonNull CustomLabelInputLayout tilOrderAmount, @NonNull AppCompatTextView tvInfo,
      @NonNull MaterialTextView tvMasterpass, @NonNull MaterialTextView tvOrderAmountDelete,
      @NonNull AppCompatTextView tvReadMore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.ivInfo = ivInfo;
    this.ivMasterpass = ivMasterpass;
    this.layoutMpInfo = layoutMpInfo;
    this.layoutTopbar = layoutTopbar;
    this.paymentLayoutContent = paymentLayoutContent;
    this.tilOrderAmount = tilOrderAmount;
    this.tvInfo = tvInfo;
    this.tvMasterpass = tvMasterpass;
    this.tvOrderAmountDelete = tvOrderAmountDelete;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's top view, which bind casts to
    // ConstraintLayout; attaching to parent is a separate optional step.
    View root = inflater.inflate(R.layout.activity_order_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAmountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    // Lookups run in declaration order, and each break jumps to the error below. If iv_info and
    // tv_read_more were both absent, only iv_info is reported, because the search stops there.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_masterpass;
      AppCompatImageView ivMasterpass = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterpass == null) {
        break missingId;
      }

      // The include's root is found first and then wrapped; a missing include is reported here
      // before InformationTextBinding.bind is ever called.
      id = R.id.layout_mp_info;
      View layoutMpInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMpInfo == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before layout_topbar and
      // the later ids are checked.
      InformationTextBinding binding_layoutMpInfo = InformationTextBinding.bind(layoutMpInfo);

      // The layout_topbar id also appears in the OTP verification binding; each lookup is scoped
      // to this rootView, so sharing the id name across layouts does not mix their views.
      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.payment_layout_content;
      RoundedConstraintLayout paymentLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayoutContent == null) {
        break missingId;
      }

      id = R.id.til_order_amount;
      CustomLabelInputLayout tilOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_masterpass;
      MaterialTextView tvMasterpass = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterpass == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_delete;
      MaterialTextView tvOrderAmountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountDelete == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      AppCompatTextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type throws ClassCastException
      // here after every child lookup has already succeeded.
      return new OrderAmountBinding((ConstraintLayout) rootView, barrier, btnContinue, ivInfo,
          ivMasterpass, binding_layoutMpInfo, layoutTopbar, paymentLayoutContent, tilOrderAmount,
          tvInfo, tvMasterpass, tvOrderAmountDelete, tvReadMore);
    }
    // The id left from the failed step is turned into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
