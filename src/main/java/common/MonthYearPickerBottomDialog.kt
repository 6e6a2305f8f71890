/*
 * Month and year number pickers sit above a confirm button. The year picker's listener moves the
 * month floor, and a confirmed flag set before dismiss tells the dismiss listener whether to
 * report a cancel.
 */
package common

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import tr.com.opet.otobilim.R
import java.time.LocalDate

/**
 * Bottom sheet for a card's expiry month and year. Confirm hands the first day of the picked month
 * to the listener; closing the sheet any other way reports onCancelled. Past months can't be picked.
 */
class MonthYearPickerBottomDialog(
    context: Context,
    private val listener: DatePickerInterface,
    selectedDate: LocalDate?
) : BottomSheetDialog(context) {

    interface DatePickerInterface {
        fun onDateSelected(date: LocalDate)
        fun onCancelled()
    }

    private val now = LocalDate.now()
    private val yearPicker = NumberPicker(context).apply {
        minValue = now.year
        // Years run from the current year to twenty years ahead. A preselected year outside that
        // range is clamped, so a past year becomes this year.
        maxValue = now.year + 20
        value = (selectedDate?.year ?: now.year).coerceIn(minValue, maxValue)
    }
    private val monthPicker = NumberPicker(context).apply {
        // In the current year, earlier months are excluded. In May the picker starts at 5, and a
        // preselected month 3 is raised to 5.
        minValue = if (yearPicker.value == now.year) now.monthValue else 1
        maxValue = 12
        value = (selectedDate?.monthValue ?: now.monthValue).coerceIn(minValue, maxValue)
    }
    private var confirmed = false

    init {
        yearPicker.setOnValueChangedListener { _, _, year ->
            monthPicker.minValue = if (year == now.year) now.monthValue else 1
        }
        val pickers = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(monthPicker)
            addView(yearPicker)
        }
        val confirmButton = MaterialButton(context).apply {
            setText(R.string.Common_Button_Confirm)
            setOnClickListener {
                // Set before dismiss so that the dismiss listener does not also call onCancelled.
                confirmed = true
                listener.onDateSelected(LocalDate.of(yearPicker.value, monthPicker.value, 1))
                dismiss()
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(pickers)
            addView(confirmButton)
        })
        setOnDismissListener { if (!confirmed) listener.onCancelled() }
    }
}
