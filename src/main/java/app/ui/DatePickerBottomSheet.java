/*
 * Shows a bottom-sheet month-and-year picker that returns the first day of the chosen month. The
 * constructor inflates the layout, hides the day spinner, and bounds the picker from just before
 * now to a fixed offset ahead. It then seeds the picker and wires both buttons. Submitting reports
 * the date and then calls cancel(), and a cancel listener turns each cancel into onCancelled on
 * the caller's listener.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import app.binding.DateTimePickerDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.Unit;

import java.time.LocalDate;
import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

public final class DatePickerBottomSheet extends BottomSheetDialog {
    private DateTimePickerDialogBinding binding;

    /**
     * Implemented by the caller. A successful pick produces onDateSelected followed by
     * onCancelled, because the submit path cancels the dialog.
     */
    public interface DateSelectionListener {
        void onCancelled();

        void onDateSelected(LocalDate localDate);
    }

    /**
     * Default-argument bridge. When bit 8 of defaultsMask is set, the fourth argument becomes
     * Boolean.FALSE; otherwise bool passes through unchanged.
     */
    public DatePickerBottomSheet(Context context, DateSelectionListener dateSelectionListener, LocalDate localDate, Boolean bool, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, dateSelectionListener, localDate, (defaultsMask & 8) != 0 ? Boolean.FALSE : bool);
    }

    /**
     * Static helper so the anonymous cancel listener can forward to the captured listener.
     */
    private static final void notifyCancelled(DateSelectionListener dateSelectionListener, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dateSelectionListener, "$parent");
        dateSelectionListener.onCancelled();
    }

    public final DateTimePickerDialogBinding getBinding() {
        return this.binding;
    }

    public DatePickerBottomSheet(Context context, final DateSelectionListener dateSelectionListener, LocalDate localDate, Boolean bool) {
        super(context, R.style.DimmedBottomSheetDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateSelectionListener, "parent");
        DateTimePickerDialogBinding dateTimePickerDialogBindingInflate = DateTimePickerDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(dateTimePickerDialogBindingInflate, "inflate(LayoutInflater.from(context))");
        this.binding = dateTimePickerDialogBindingInflate;
        setContentView(dateTimePickerDialogBindingInflate.getRoot());
        // Hide the day spinner so only month and year can be picked
        this.binding.datePicker.findViewById(context.getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        // The minimum is 1000 ms before the current instant, so the current month stays within
        // range.
        this.binding.datePicker.setMinDate(calendar.getTimeInMillis() - 1000);
        // The maximum is a fixed millisecond offset ahead of the same instant, and the picker
        // clamps any later date to it.
        this.binding.datePicker.setMaxDate(calendar.getTimeInMillis() + 466560000000L);
        // The bounds are set before updateDate, so a seed date outside them is clamped. The day is
        // forced to 1 because only month and year are visible.
        if (localDate != null) {
            this.binding.datePicker.updateDate(localDate.getYear(), localDate.getMonthValue() - 1, 1);
        } else {
            // Seeds with day 1 of the current month. Unless today is the 1st, that day is before
            // the minimum, so the picker clamps it to today, which still shows the current month.
            this.binding.datePicker.updateDate(LocalDate.now().getYear(), LocalDate.now().getMonthValue() - 1, 1);
        }
        MaterialButton materialButton2 = this.binding.btnSetDate;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.btnSetDate");
        final class SetDateAction extends Lambda implements Function0 {
            SetDateAction() {
                super(0);
            }

            public final void submitDate() {
                // The day is always 1, so the result is the first of the chosen month whatever the
                // hidden day spinner holds. For example, year 2030 and month index 0 give 1
                // January 2030.
                LocalDate selectedDate = LocalDate.of(getBinding().datePicker.getYear(), getBinding().datePicker.getMonth() + 1, 1);
                DateSelectionListener dateSelectionListener2 = dateSelectionListener;
                Intrinsics.checkNotNullExpressionValue(selectedDate, "date");
                dateSelectionListener2.onDateSelected(selectedDate);
                // Cancelling here fires the cancel listener, so onCancelled follows
                // onDateSelected.
                cancel();
            }

            @Override
            public Object invoke() {
                submitDate();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(materialButton2, new SetDateAction());
        ImageButton imageButton = this.binding.closeButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ivCloseBottomSheet");
        // The close button only cancels, which reports onCancelled through the listener set below.
        final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            public final void dismiss() {
                cancel();
            }

            @Override
            public Object invoke() {
                dismiss();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(imageButton, new CloseAction());
        // Also runs when the user cancels the dialog by the back key or by touching outside the
        // sheet.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public final void onCancel(DialogInterface dialogInterface) {
                DatePickerBottomSheet.notifyCancelled(dateSelectionListener, dialogInterface);
            }
        });
    }
}
