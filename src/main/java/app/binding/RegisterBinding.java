/*
 * Binds the fragment_register form, whose root is a scrollable NestedScrollView. inflate builds
 * the tree and calls bind. bind resolves the proceed button, the form's ConstraintLayout
 * container, a spacer, five input layouts (birthday, email, name, phone and surname) and an intro
 * text view. Those input layouts are the CustomTextInputLayout and CustomInputPhoneLayout types;
 * this binding only finds them and passes them to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import tr.com.opet.otobilim.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton proceedButton;

  /**
   * The form container sits inside the scroll root. Its child inputs are still found directly from
   * rootView, because each lookup searches the whole tree below the root, not only its direct
   * children.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextInputLayout birthdayLayout;

  @NonNull
  public final CustomTextInputLayout emailLayout;

  @NonNull
  public final CustomTextInputLayout nameLayout;

  /**
   * Phone uses CustomInputPhoneLayout, a different type from the other four inputs. The widget
   * class declared for til_register_phone in the layout must match, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomInputPhoneLayout phoneLayout;

  @NonNull
  public final CustomTextInputLayout surnameLayout;

  @NonNull
  public final MaterialTextView registerText;

  private RegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton proceedButton, @NonNull ConstraintLayout formContainer,
      @NonNull Space space, @NonNull CustomTextInputLayout birthdayLayout,
      @NonNull CustomTextInputLayout emailLayout, @NonNull CustomTextInputLayout nameLayout,
      @NonNull CustomInputPhoneLayout phoneLayout, @NonNull CustomTextInputLayout surnameLayout,
      @NonNull MaterialTextView registerText) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.formContainer = formContainer;
    this.space = space;
    this.birthdayLayout = birthdayLayout;
    this.emailLayout = emailLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.surnameLayout = surnameLayout;
    this.registerText = registerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the scroll root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The nine lookups run in alphabetical id order. For example, if both til_register_email and
    // til_register_name were missing, email is reported because it is checked first.
    missingId: {
      id = R.id.btn_register_proceed;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.container_form_layout;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.til_register_birthday;
      CustomTextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.til_register_email;
      CustomTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_register_name;
      CustomTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.til_register_phone;
      CustomInputPhoneLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.til_register_surname;
      CustomTextInputLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.tv_register_text;
      MaterialTextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // The cast to NestedScrollView matches getRoot's return type; a different root element in
      // the layout would throw ClassCastException.
      return new RegisterBinding((NestedScrollView) rootView, proceedButton, formContainer, space,
          birthdayLayout, emailLayout, nameLayout, phoneLayout, surnameLayout, registerText);
    }
    // Only the first missing id is named; once it is restored, the next missing one in order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
