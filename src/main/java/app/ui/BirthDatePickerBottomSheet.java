/*
 * Shows a bottom-sheet dialog with a date picker for choosing a birth date. The constructor
 * inflates the layout and seeds the picker with the given date, or 1 December 1989 when none is
 * given. It wires the close button to cancel() and the set-date button to report a LocalDate and
 * then cancel(). A cancel listener turns every cancel into onCancelled on the caller's listener.
 * applyAgeRange is separate and must be called after construction to limit the selectable years.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.ImageButton;

import app.binding.DateTimePickerDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.Unit;

import java.time.LocalDate;
import java.time.Year;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

public final class BirthDatePickerBottomSheet extends BottomSheetDialog {
    private DateTimePickerDialogBinding binding;

    /**
     * Implemented by the caller. Because the submit path ends with cancel(), onDateSelected is
     * always followed by onCancelled, while the close button produces only onCancelled.
     */
    public interface BirthDateSelectionListener {
        void onCancelled();

        void onDateSelected(LocalDate localDate);
    }

    public BirthDatePickerBottomSheet(Context context, BirthDateSelectionListener birthDateSelectionListener, LocalDate localDate) {
        this(context, birthDateSelectionListener, localDate, Boolean.FALSE);
    }

    /**
     * Default-argument bridge. When bit 8 of defaultsMask is set, the fourth argument becomes
     * Boolean.FALSE; otherwise bool is passed through. No other bit is looked at.
     */
    public BirthDatePickerBottomSheet(Context context, BirthDateSelectionListener birthDateSelectionListener, LocalDate localDate, Boolean bool, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, birthDateSelectionListener, localDate, (defaultsMask & 8) != 0 ? Boolean.FALSE : bool);
    }

    /**
     * Uses today's month and day in the year 18 years back and in the year 100 years back, each
     * moved 31 days earlier. For example, 31 August in year Y gives a latest selectable day of 31
     * July of Y-18 and an earliest of 31 July of Y-100.
     */
    public final void applyAgeRange() {
        // Limit selectable birth dates to ages between 18 and 100, shifted back by 31 days
        DatePicker datePicker = this.binding.datePicker;
        // withYear keeps today's month and day. On 29 February, moving to a non-leap year yields
        // 28 February instead.
        LocalDate localDateWithYear = LocalDate.now().withYear(Year.now().getValue() - 18);
        Intrinsics.checkNotNullExpressionValue(localDateWithYear, "now().withYear(Year.now().value - minAge)");
        // toEpochMillis converts the date to the epoch milliseconds that DatePicker.setMaxDate
        // expects, and the 31-day shift is subtracted in the same unit.
        datePicker.setMaxDate(AppExtensionsKt.toEpochMillis(localDateWithYear) - 2678400000L);
        DatePicker datePicker2 = this.binding.datePicker;
        LocalDate localDateWithYear2 = LocalDate.now().withYear(Year.now().getValue() - 100);
        Intrinsics.checkNotNullExpressionValue(localDateWithYear2, "now().withYear(Year.now().value - maxAge)");
        datePicker2.setMinDate(AppExtensionsKt.toEpochMillis(localDateWithYear2) - 2678400000L);
    }

    /**
     * Exposed so the inner action classes can read the picker's current year, month and day.
     */
    public final DateTimePickerDialogBinding getBinding() {
        return this.binding;
    }

    public BirthDatePickerBottomSheet(Context context, final BirthDateSelectionListener birthDateSelectionListener, LocalDate localDate, Boolean bool) {
        super(context, R.style.DimmedBottomSheetDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        // The listener is captured by the actions and the cancel listener below, so a null
        // listener is rejected before any view is inflated.
        Intrinsics.checkNotNullParameter(birthDateSelectionListener, "parent");
        DateTimePickerDialogBinding dateTimePickerDialogBindingInflate = DateTimePickerDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(dateTimePickerDialogBindingInflate, "inflate(LayoutInflater.from(context))");
        this.binding = dateTimePickerDialogBindingInflate;
        setContentView(dateTimePickerDialogBindingInflate.getRoot());
        // DatePicker months run 0 to 11, hence getMonthValue() - 1. The fallback's 12 - 1 is index
        // 11, which is December.
        if (localDate != null) {
            this.binding.datePicker.updateDate(localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
        } else {
            this.binding.datePicker.updateDate(1989, 12 - 1, 1);
        }
        ImageButton imageButton = this.binding.closeButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ivCloseBottomSheet");
        // The close button calls cancel(), which fires the cancel listener set at the end of the
        // constructor, so closing reports onCancelled.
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
        MaterialButton materialButton2 = this.binding.btnSetDate;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.btnSetDate");
        final class SubmitAction extends Lambda implements Function0 {
            SubmitAction() {
                super(0);
            }

            public final void submitDate() {
                // getMonth() is zero-based, so + 1 gives the 1 to 12 month that LocalDate.of
                // requires. For example, year 1990, index 4, day 7 becomes 7 May 1990.
                LocalDate selectedDate = LocalDate.of(getBinding().datePicker.getYear(), getBinding().datePicker.getMonth() + 1, getBinding().datePicker.getDayOfMonth());
                BirthDateSelectionListener birthDateSelectionListener2 = birthDateSelectionListener;
                Intrinsics.checkNotNullExpressionValue(selectedDate, "date");
                birthDateSelectionListener2.onDateSelected(selectedDate);
                // cancel() rather than dismiss() makes the cancel listener run, so the caller gets
                // onCancelled right after onDateSelected.
                cancel();
            }

            @Override
            public Object invoke() {
                submitDate();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(materialButton2, new SubmitAction());
        // Besides the two buttons, this also runs when the user cancels the dialog by the back key
        // or by touching outside the sheet.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public final void onCancel(DialogInterface dialogInterface) {
                BirthDatePickerBottomSheet.notifyCancelled(birthDateSelectionListener, dialogInterface);
            }
        });
    }

    /**
     * Static helper that the anonymous cancel listener calls to forward the cancellation to the
     * captured listener.
     */
    private static final void notifyCancelled(BirthDateSelectionListener birthDateSelectionListener, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(birthDateSelectionListener, "$parent");
        birthDateSelectionListener.onCancelled();
    }
}
