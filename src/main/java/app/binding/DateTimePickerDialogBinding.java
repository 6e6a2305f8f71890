/*
 * Wraps the dialog_date_time_picker layout. bind finds a set button, a DatePicker and a close
 * button, in that order. It throws a NullPointerException naming the first absent id, or returns a
 * holder of those views under a ConstraintLayout root. inflate creates the tree and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateTimePickerDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnSetDate;

  public final DatePicker datePicker;

  public final ImageButton closeButton;

  /**
   * datePicker is filled from date_picker_birth_date and closeButton from iv_close_bottom_sheet.
   * Only bind calls this, so none of them is null.
   */
  private DateTimePickerDialogBinding(ConstraintLayout rootView,
      MaterialButton btnSetDate, DatePicker datePickerBirthDate,
      ImageButton ivCloseBottomSheet) {
    this.rootView = rootView;
    this.btnSetDate = btnSetDate;
    this.datePicker = datePickerBirthDate;
    this.closeButton = ivCloseBottomSheet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DateTimePickerDialogBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params.
    return inflate(inflater, null, false);
  }

  public static DateTimePickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, root is the layout itself rather than parent; attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DateTimePickerDialogBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_set_date;
      MaterialButton btnSetDate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSetDate == null) {
        break missingId;
      }

      id = R.id.date_picker_birth_date;
      DatePicker datePickerBirthDate = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePickerBirthDate == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageButton ivCloseBottomSheet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomSheet == null) {
        break missingId;
      }

      return new DateTimePickerDialogBinding((ConstraintLayout) rootView, btnSetDate,
          datePickerBirthDate, ivCloseBottomSheet);
    }
    // Example: if date_picker_birth_date is absent, id holds it at the break, and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
