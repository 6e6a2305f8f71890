/*
 * Binds the fragment_vehicle_user_base layout, whose root is a ScrollView, to twenty-three fields.
 * These are two buttons, a check box, three labeled input layouts, three text input layouts of two
 * kinds, nine text views, two dividers, two nested bindings, and the root itself under a second
 * name. inflate creates the tree and bind resolves every id in a fixed order. The private
 * constructor stores the results, so a binding exists only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;
import com.norsavio.mobilx.utils.CustomLabelInputLayout;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import tr.com.opet.otobilim.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton phoneDirectoryButton;

  @NonNull
  public final AppCompatCheckBox addDirectoryCheckBox;

  /**
   * clOnetimePurchaseLimit and clUpMonthlyLimit keep id-style names, while
   * remainingMonthLimitLayout does not. All three hold CustomLabelInputLayout views matched by
   * their own cl_ ids.
   */
  @NonNull
  public final CustomLabelInputLayout clOnetimePurchaseLimit;

  @NonNull
  public final CustomLabelInputLayout remainingMonthLimitLayout;

  @NonNull
  public final CustomLabelInputLayout clUpMonthlyLimit;

  /**
   * Holds the nested binding built from the view at layout_corporate_switch, not that view itself.
   */
  @NonNull
  public final CorporateSwitchBinding layoutCorporateSwitch;

  /**
   * Filled from the view with id layout_item_card_info through CardSummaryBinding. The field,
   * parameter and id names differ but refer to the same sub-layout.
   */
  @NonNull
  public final CardSummaryBinding layoutCardSummary;

  /**
   * The same object as rootView and getRoot(). It is taken from the root by cast rather than
   * looked up by id, so it is present in every successful bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextInputLayout tilName;

  /**
   * The phone field uses CustomInputPhoneLayout, unlike the name and surname fields, which use
   * CustomTextInputLayout.
   */
  @NonNull
  public final CustomInputPhoneLayout tilPhone;

  @NonNull
  public final CustomTextInputLayout tilSurname;

  @NonNull
  public final MaterialTextView cardPriorityOrderText;

  @NonNull
  public final MaterialTextView limitInfoForVehicleText;

  @NonNull
  public final MaterialTextView limitedCardText;

  @NonNull
  public final MaterialTextView paymentMethodForVehicleText;

  /**
   * Declared as a plain TextView, so the view at tv_remaining_error only needs to be a TextView or
   * subclass. This is a looser requirement than for the MaterialTextView fields.
   */
  @NonNull
  public final TextView remainingErrorText;

  @NonNull
  public final MaterialTextView upPaymentMethodText;

  @NonNull
  public final MaterialTextView upVehicleDefinitionText;

  @NonNull
  public final MaterialTextView userDeleteText;

  @NonNull
  public final MaterialTextView userProfilesText;

  @NonNull
  public final MaterialDivider upDivider;

  @NonNull
  public final MaterialDivider upDividerEnd;

  /**
   * Several parameters share a type: three CustomLabelInputLayout, two CustomTextInputLayout,
   * eight MaterialTextView and two MaterialDivider. Swapping two of the same type still compiles
   * but silently binds the wrong view, so the call in bind must keep exactly this order.
   */
  private VehicleUserBinding(@NonNull ScrollView rootView, @NonNull MaterialButton continueButton,
      @NonNull MaterialButton phoneDirectoryButton, @NonNull AppCompatCheckBox addDirectoryCheckBox,
      @NonNull CustomLabelInputLayout onetimePurchaseLimitLayout,
      @NonNull CustomLabelInputLayout remainingMonthLimitLayout,
      @NonNull CustomLabelInputLayout upMonthlyLimitLayout,
      @NonNull CorporateSwitchBinding corporateSwitch, @NonNull CardSummaryBinding cardInfo,
      @NonNull ScrollView scrollView, @NonNull CustomTextInputLayout nameLayout,
      @NonNull CustomInputPhoneLayout phoneLayout, @NonNull CustomTextInputLayout surnameLayout,
      @NonNull MaterialTextView cardPriorityOrderText, @NonNull MaterialTextView limitInfoForVehicleText,
      @NonNull MaterialTextView limitedCardText,
      @NonNull MaterialTextView paymentMethodForVehicleText,
      @NonNull TextView remainingErrorText, @NonNull MaterialTextView upPaymentMethodText,
      @NonNull MaterialTextView upVehicleDefinitionText, @NonNull MaterialTextView userDeleteText,
      @NonNull MaterialTextView userProfilesText, @NonNull MaterialDivider upDivider,
      @NonNull MaterialDivider upDividerEnd) {
    this.rootView = rootView;
    this.btnContinue = continueButton;
    this.phoneDirectoryButton = phoneDirectoryButton;
    this.addDirectoryCheckBox = addDirectoryCheckBox;
    this.clOnetimePurchaseLimit = onetimePurchaseLimitLayout;
    this.remainingMonthLimitLayout = remainingMonthLimitLayout;
    this.clUpMonthlyLimit = upMonthlyLimitLayout;
    // Parameter names differ here: corporateSwitch fills layoutCorporateSwitch, and on the next
    // line cardInfo fills layoutCardSummary.
    this.layoutCorporateSwitch = corporateSwitch;
    this.layoutCardSummary = cardInfo;
    this.scrollView = scrollView;
    this.tilName = nameLayout;
    this.tilPhone = phoneLayout;
    this.tilSurname = surnameLayout;
    this.cardPriorityOrderText = cardPriorityOrderText;
    this.limitInfoForVehicleText = limitInfoForVehicleText;
    this.limitedCardText = limitedCardText;
    this.paymentMethodForVehicleText = paymentMethodForVehicleText;
    this.remainingErrorText = remainingErrorText;
    this.upPaymentMethodText = upPaymentMethodText;
    this.upVehicleDefinitionText = upVehicleDefinitionText;
    this.userDeleteText = userDeleteText;
    this.userProfilesText = userProfilesText;
    this.upDivider = upDivider;
    this.upDividerEnd = upDividerEnd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done separately below, so bind
    // receives the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_user_base, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // Each lookup searches beneath rootView. A view with the right id but another class throws
      // ClassCastException at the cast instead of reaching the null check.
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btn_phone_directory;
      MaterialButton phoneDirectoryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (phoneDirectoryButton == null) {
        break missingId;
      }

      id = R.id.cb_add_directory;
      AppCompatCheckBox addDirectoryCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (addDirectoryCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_onetime_purchase_limit;
      CustomLabelInputLayout onetimePurchaseLimitLayout = (CustomLabelInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (onetimePurchaseLimitLayout == null) {
        break missingId;
      }

      id = R.id.cl_remaining_month_limit;
      CustomLabelInputLayout remainingMonthLimitLayout = (CustomLabelInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (remainingMonthLimitLayout == null) {
        break missingId;
      }

      id = R.id.cl_up_monthly_limit;
      CustomLabelInputLayout upMonthlyLimitLayout = (CustomLabelInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (upMonthlyLimitLayout == null) {
        break missingId;
      }

      id = R.id.layout_corporate_switch;
      View layoutCorporateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorporateSwitch == null) {
        break missingId;
      }
      // Only called once the container is known to be non-null. Any exception from the nested bind
      // passes straight out of this method, bypassing the missing-id message.
      CorporateSwitchBinding corporateSwitch = CorporateSwitchBinding.bind(layoutCorporateSwitch);

      id = R.id.layout_item_card_info;
      View layoutItemCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCardInfo == null) {
        break missingId;
      }
      CardSummaryBinding cardInfo = CardSummaryBinding.bind(layoutItemCardInfo);

      // No lookup and no null check here: the root is cast directly. A root of another type throws
      // ClassCastException at this point, after the first eight lookups have already succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.til_name;
      CustomTextInputLayout nameLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.til_phone;
      CustomInputPhoneLayout phoneLayout = (CustomInputPhoneLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.til_surname;
      CustomTextInputLayout surnameLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_priority_order;
      MaterialTextView cardPriorityOrderText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardPriorityOrderText == null) {
        break missingId;
      }

      id = R.id.tv_limit_info_for_vehicle;
      MaterialTextView limitInfoForVehicleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (limitInfoForVehicleText == null) {
        break missingId;
      }

      id = R.id.tv_limited_card;
      MaterialTextView limitedCardText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (limitedCardText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_for_vehicle;
      MaterialTextView paymentMethodForVehicleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodForVehicleText == null) {
        break missingId;
      }

      id = R.id.tv_remaining_error;
      // Cast to TextView only, matching the field's looser type.
      TextView remainingErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingErrorText == null) {
        break missingId;
      }

      id = R.id.tv_up_payment_method;
      MaterialTextView upPaymentMethodText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (upPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_up_vehicle_definition;
      MaterialTextView upVehicleDefinitionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (upVehicleDefinitionText == null) {
        break missingId;
      }

      id = R.id.tv_user_delete;
      MaterialTextView userDeleteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeleteText == null) {
        break missingId;
      }

      id = R.id.tv_user_profiles;
      MaterialTextView userProfilesText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (userProfilesText == null) {
        break missingId;
      }

      id = R.id.up_divider;
      MaterialDivider upDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (upDivider == null) {
        break missingId;
      }

      id = R.id.up_divider_end;
      MaterialDivider upDividerEnd = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (upDividerEnd == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The same root object is passed twice, once
      // as rootView and once as scrollView.
      return new VehicleUserBinding((ScrollView) rootView, continueButton, phoneDirectoryButton,
          addDirectoryCheckBox, onetimePurchaseLimitLayout, remainingMonthLimitLayout,
          upMonthlyLimitLayout, corporateSwitch, cardInfo, scrollView, nameLayout, phoneLayout,
          surnameLayout, cardPriorityOrderText, limitInfoForVehicleText, limitedCardText,
          paymentMethodForVehicleText, remainingErrorText, upPaymentMethodText,
          upVehicleDefinitionText, userDeleteText, userProfilesText, upDivider, upDividerEnd);
    }
    // The id holds the last lookup attempted. If til_phone is absent, for example, the message
    // names til_phone even though the earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
