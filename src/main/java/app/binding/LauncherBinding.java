/*
 * Binds the activity_launcher layout. inflate creates the view tree and passes its root to bind.
 * bind resolves nine views (login, register and test buttons, two guidelines, two images and two
 * text views) and stores them in final fields. getRoot returns the ConstraintLayout root for the
 * screen to display. bind throws as soon as one lookup fails, so a returned instance holds every
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final Button testButton;

  /**
   * Guidelines are invisible ConstraintLayout anchors. They are bound because they carry ids, so
   * code can reposition them by changing their begin, end or percent values.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView brandImage;

  @NonNull
  public final MaterialTextView disclaimerText;

  @NonNull
  public final MaterialTextView launcherMessage;

  private LauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull MaterialButton registerButton,
      @NonNull Button testButton, @NonNull Guideline bottomGuideline,
      @NonNull Guideline topGuideline, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatImageView brandImage, @NonNull MaterialTextView disclaimerText,
      @NonNull MaterialTextView launcherMessage) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.testButton = testButton;
    this.bottomGuideline = bottomGuideline;
    this.topGuideline = topGuideline;
    this.logoImage = logoImage;
    this.brandImage = brandImage;
    this.disclaimerText = disclaimerText;
    this.launcherMessage = launcherMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView below adds
    // it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The nine lookups run in field order, and the first one that returns null ends the block with
    // id still holding that view's id. For example, if a layout lacked both btn_test and
    // tv_disclaimer, the message would name only btn_test; tv_disclaimer would surface once
    // btn_test is restored.
    missingId: {
      id = R.id.btn_launcher_login;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_launcher_register;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.guideline_content_bottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_content_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.iv_launcher_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_opet;
      AppCompatImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      MaterialTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.tv_launcher_msg;
      MaterialTextView launcherMessage = ViewBindings.findChildViewById(rootView, id);
      if (launcherMessage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new LauncherBinding((ConstraintLayout) rootView, loginButton, registerButton,
          testButton, bottomGuideline, topGuideline, logoImage, brandImage, disclaimerText,
          launcherMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
