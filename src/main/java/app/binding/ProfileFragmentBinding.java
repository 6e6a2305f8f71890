/*
 * Binds the profile fragment layout. inflate builds R.layout.fragment_profile, and bind resolves
 * the update button, the rounded container, the scroll view, five input layouts and two action
 * texts, ten views in all. The input fields come in two types: name, surname, email and birthday
 * are CustomTextInputLayout, while the phone field is CustomInputPhoneLayout. Every lookup must
 * succeed before an instance exists, so fragment code can use the fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final RoundedConstraintLayout containerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextInputLayout birthdayLayout;

  @NonNull
  public final CustomTextInputLayout emailLayout;

  @NonNull
  public final CustomTextInputLayout nameLayout;

  /**
   * The only input of type CustomInputPhoneLayout; the other four inputs are
   * CustomTextInputLayout.
   */
  @NonNull
  public final CustomInputPhoneLayout phoneLayout;

  @NonNull
  public final CustomTextInputLayout surnameLayout;

  @NonNull
  public final MaterialTextView accountDeleteText;

  @NonNull
  public final MaterialTextView changePhoneText;

  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton updateButton, @NonNull RoundedConstraintLayout containerLayout,
      @NonNull ScrollView scrollView, @NonNull CustomTextInputLayout birthdayLayout,
      @NonNull CustomTextInputLayout emailLayout, @NonNull CustomTextInputLayout nameLayout,
      @NonNull CustomInputPhoneLayout phoneLayout, @NonNull CustomTextInputLayout surnameLayout,
      @NonNull MaterialTextView accountDeleteText, @NonNull MaterialTextView changePhoneText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.birthdayLayout = birthdayLayout;
    this.emailLayout = emailLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.surnameLayout = surnameLayout;
    this.accountDeleteText = accountDeleteText;
    this.changePhoneText = changePhoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, as a fragment returns from onCreateView when it builds its view
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the parent, when
    // given, supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error can report the first view that is missing.
    int id;
    // The ten lookups run top to bottom and the first failure breaks out. For example, if
    // btn_update through til_profile_name resolve but til_profile_phone does not, id is left at
    // R.id.til_profile_phone, and the surname and two text lookups never run.
    missingId: {
      id = R.id.btn_update;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RoundedConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.til_profile_birthday;
      CustomTextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.til_profile_email;
      CustomTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_profile_name;
      CustomTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.til_profile_phone;
      // findChildViewById returns whatever type the variable expects, so a view of another class
      // under this ID fails at this assignment with a ClassCastException rather than with the
      // missing-view error.
      CustomInputPhoneLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.til_profile_surname;
      CustomTextInputLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_delete;
      MaterialTextView accountDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteText == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_no;
      MaterialTextView changePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneText == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, updateButton, containerLayout,
          scrollView, birthdayLayout, emailLayout, nameLayout, phoneLayout, surnameLayout,
          accountDeleteText, changePhoneText);
    }
    // Turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
