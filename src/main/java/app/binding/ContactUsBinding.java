/*
 * Binds the activity_contact_us layout, which holds subject, plate and message inputs, a continue
 * button, three media boxes, a call-center block, title and description texts and a top bar. The
 * inflate overloads inflate the layout and hand its root to bind. bind resolves thirteen children
 * by id in field order and stops at the first one missing. Four of them, the call-center block and
 * the three media boxes, are found as plain views and wrapped by the bind methods of their own
 * binding types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import tr.com.opet.otobilim.R;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addMediaText;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText etMessage;

  /**
   * Built by TitleDescItemBinding.bind from the view found under layout_call_center; that view's
   * own children are reached through this field.
   */
  @NonNull
  public final TitleDescItemBinding layoutCallCenter;

  @NonNull
  public final AppTopBar topBar;

  /**
   * The three media boxes share MediaItemBinding, with one binding per box, so each box's children
   * are reached through its own field.
   */
  @NonNull
  public final MediaItemBinding mediaBox1;

  @NonNull
  public final MediaItemBinding mediaBox2;

  @NonNull
  public final MediaItemBinding mediaBox3;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final CustomTextInputLayout tilPlate;

  @NonNull
  public final CustomTextInputLayout tilSubject;

  @NonNull
  public final MaterialTextView contactDesc;

  @NonNull
  public final MaterialTextView contactTitle;

  private ContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addMediaText, @NonNull MaterialButton continueButton,
      @NonNull EditText messageEditText, @NonNull TitleDescItemBinding callCenter,
      @NonNull AppTopBar topBar, @NonNull MediaItemBinding mediaBox1,
      @NonNull MediaItemBinding mediaBox2, @NonNull MediaItemBinding mediaBox3,
      @NonNull TextInputLayout messageLayout, @NonNull CustomTextInputLayout plateLayout,
      @NonNull CustomTextInputLayout subjectLayout, @NonNull MaterialTextView contactDesc,
      @NonNull MaterialTextView contactTitle) {
    this.rootView = rootView;
    this.addMediaText = addMediaText;
    this.btnContinue = continueButton;
    this.etMessage = messageEditText;
    this.layoutCallCenter = callCenter;
    this.topBar = topBar;
    this.mediaBox1 = mediaBox1;
    this.mediaBox2 = mediaBox2;
    this.mediaBox3 = mediaBox3;
    this.messageLayout = messageLayout;
    this.tilPlate = plateLayout;
    this.tilSubject = subjectLayout;
    this.contactDesc = contactDesc;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root against parent, while
    // attachToParent decides the adding; when it is true, parent must not be null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first missing view is reported; with both til_plate
   * and tv_contact_title absent, the message names til_plate.
   */
  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.add_media_tv;
      AppCompatTextView addMediaText = ViewBindings.findChildViewById(rootView, id);
      if (addMediaText == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.layout_call_center;
      View layoutCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallCenter == null) {
        break missingId;
      }
      // The include is wrapped only after its view is found; whatever TitleDescItemBinding.bind
      // checks happens in that call, not in this block's error path.
      TitleDescItemBinding callCenter = TitleDescItemBinding.bind(layoutCallCenter);

      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.media_box_1;
      View mediaBox1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaBox1 == null) {
        break missingId;
      }
      // Each media box is found and wrapped before the next is tried, so a missing media_box_2
      // ends the block before media_box_3 is looked up.
      MediaItemBinding mediaBox1Binding = MediaItemBinding.bind(mediaBox1);

      id = R.id.media_box_2;
      View mediaBox2 = ViewBindings.findChildViewById(rootView, id);
      if (mediaBox2 == null) {
        break missingId;
      }
      MediaItemBinding mediaBox2Binding = MediaItemBinding.bind(mediaBox2);

      id = R.id.media_box_3;
      View mediaBox3 = ViewBindings.findChildViewById(rootView, id);
      if (mediaBox3 == null) {
        break missingId;
      }
      MediaItemBinding mediaBox3Binding = MediaItemBinding.bind(mediaBox3);

      id = R.id.til_message;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.til_plate;
      // findChildViewById is generic, so the found view is cast to CustomTextInputLayout at this
      // assignment; a view of another class under til_plate throws ClassCastException instead of
      // taking the missingId path.
      CustomTextInputLayout plateLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateLayout == null) {
        break missingId;
      }

      id = R.id.til_subject;
      CustomTextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_desc;
      MaterialTextView contactDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      MaterialTextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Arguments must keep field order, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new ContactUsBinding((ConstraintLayout) rootView, addMediaText, continueButton,
          messageEditText, callCenter, topBar, mediaBox1Binding, mediaBox2Binding, mediaBox3Binding,
          messageLayout, plateLayout, subjectLayout, contactDesc, contactTitle);
    }
    // getResourceName returns the full name, so a missing til_plate gives a message ending in a
    // name of the form package:id/til_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
