package ui

import android.content.Context
import app.ui.showBottomSheetAlert

/** A bottom-sheet alert of the given type whose button runs onPositiveAction. */
fun showAlertWithAction(context: Context, type: Int, message: String, positiveButtonText: Int, onPositiveAction: () -> Unit) {
    context.showBottomSheetAlert(typeAlert = type, desc = message, buttonText = positiveButtonText, onProceedClick = onPositiveAction)
}
