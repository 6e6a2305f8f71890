@file:JvmName("Alerts")

package app.ui

import android.content.Context
import android.view.View
import com.norsavio.mobilx.model.AlertMessage
import tr.com.opet.otobilim.R

/*
 * The alert helpers of AlertDialogsKt as Kotlin callers call them: as extensions of Context
 * (`context.showErrorAlertText(text)`), as plain functions (`showErrorAlertText(context, text)`),
 * and showBottomSheetAlert with its default arguments.
 */

fun Context.withLanguage(language: String): Context = AlertDialogsKt.withLanguage(this, language)

fun Context.showAlertMessage(alertMessage: AlertMessage) = AlertDialogsKt.showAlertMessage(this, alertMessage)

@JvmName("showAlertMessageOf")
fun showAlertMessage(context: Context, alertMessage: AlertMessage) = AlertDialogsKt.showAlertMessage(context, alertMessage)

fun Context.showSuccessAlert(messageRes: Int) = AlertDialogsKt.showSuccessAlert(this, messageRes)

@JvmName("showSuccessAlertOf")
fun showSuccessAlert(context: Context, messageRes: Int) = AlertDialogsKt.showSuccessAlert(context, messageRes)

fun Context.showInfoAlert(messageRes: Int) = AlertDialogsKt.showInfoAlert(this, messageRes)

fun Context.showErrorAlert(messageRes: Int) = AlertDialogsKt.showErrorAlert(this, messageRes)

@JvmName("showErrorAlertOf")
fun showErrorAlert(context: Context, messageRes: Int) = AlertDialogsKt.showErrorAlert(context, messageRes)

fun showErrorAlert(context: Context, message: String) = AlertDialogsKt.showErrorAlertText(context, message)

fun Context.showErrorAlertText(message: String) = AlertDialogsKt.showErrorAlertText(this, message)

@JvmName("showErrorAlertTextOf")
fun showErrorAlertText(context: Context, message: String) = AlertDialogsKt.showErrorAlertText(context, message)

fun Context.showSuccessAlertText(message: String) = AlertDialogsKt.showSuccessAlertText(this, message)

@JvmName("showSuccessAlertTextOf")
fun showSuccessAlertText(context: Context, message: String) = AlertDialogsKt.showSuccessAlertText(context, message)

fun Context.showInfoBottomSheet(title: String) = AlertDialogsKt.showInfoBottomSheet(this, title)

fun showStationSheet(context: Context, message: String, onSelect: (() -> Unit)?) =
    AlertDialogsKt.showStationSheet(context, message, onSelect)

/** Defaults as in AlertDialogsKt.showBottomSheetAlert$default. */
fun Context.showBottomSheetAlert(
    typeAlert: Int,
    cancelable: Boolean = true,
    hideTitle: Boolean? = true,
    title: Int = R.string.Common_Title_Inform,
    desc: String,
    linkSpec: Pair<String, View.OnClickListener>? = null,
    showClose: Boolean = false,
    showCancel: Boolean = false,
    buttonText: Int = R.string.Common_Button_Continue,
    cancelButtonText: Int = R.string.Common_Button_Cancel,
    onProceedClick: (() -> Unit)? = null,
    onDialogDismiss: (() -> Unit)? = null
): AlertBottomSheet = AlertDialogsKt.showBottomSheetAlert(
    this, typeAlert, cancelable, hideTitle, title, desc, linkSpec, showClose, showCancel,
    buttonText, cancelButtonText, onProceedClick, onDialogDismiss
)

/**
 * The alert sheet as MainActivity calls it: always with a title, no link and no cancel button; its
 * button (firstItemText) and its close icon both run onDismissListener.
 */
fun Context.showAlertMessage(
    type: Int,
    isCancelable: Boolean = true,
    isCloseButtonVisible: Boolean,
    title: Int,
    subTitle: String,
    firstItemText: Int,
    onDismissListener: () -> Unit
): AlertBottomSheet = showBottomSheetAlert(
    type, isCancelable, false, title, subTitle, null, isCloseButtonVisible, false,
    firstItemText, onProceedClick = onDismissListener, onDialogDismiss = onDismissListener
)

// payment
/**
 * The alert sheet as the payment card list calls it: dismissible = false shows the title,
 * buttonsEnabled the close icon, negativeEnabled the cancel text; onPositive runs on the button.
 */
@JvmName("showBottomSheetAlertOfCards")
fun Context.showBottomSheetAlert(
    type: Int,
    cancelable: Boolean = true,
    dismissible: Boolean = true,
    title: Int = R.string.Common_Title_Inform,
    info: String,
    buttonsEnabled: Boolean = false,
    negativeEnabled: Boolean = false,
    positiveText: Int = R.string.Common_Button_Continue,
    negativeText: Int = R.string.Common_Button_Cancel,
    onPositive: (() -> Unit)? = null
): AlertBottomSheet = AlertDialogsKt.showBottomSheetAlert(
    this, type, cancelable, dismissible, title, info, null, buttonsEnabled, negativeEnabled,
    positiveText, negativeText, onPositive, null
)

/** The alert sheet as PaymentAccountLinkFragment calls it: untitled, with an optional link. */
@JvmName("showBottomSheetAlertOfLink")
fun Context.showBottomSheetAlert(
    alertVariant: Int,
    message: String,
    linkSpec: Pair<String, View.OnClickListener>? = null,
    buttonTextResId: Int = R.string.Common_Button_Continue,
    onButtonClick: (() -> Unit)? = null
): AlertBottomSheet = AlertDialogsKt.showBottomSheetAlert(
    this, alertVariant, true, true, R.string.Common_Title_Inform, message, linkSpec, false, false,
    buttonTextResId, R.string.Common_Button_Cancel, onButtonClick, null
)


// vlist
/** The alert sheet as the vehicle list screens call it: titled, the button runs onButtonClick. */
fun Context.showBottomSheetAlert(
    style: Int,
    showClose: Boolean = false,
    canDismissTouchOutside: Boolean = true,
    titleResId: Int,
    message: String,
    showCancel: Boolean = false,
    buttonTextResId: Int = R.string.Common_Button_Continue,
    onButtonClick: () -> Unit
): AlertBottomSheet = AlertDialogsKt.showBottomSheetAlert(
    this, style, canDismissTouchOutside, false, titleResId, message, null, showClose, showCancel,
    buttonTextResId, R.string.Common_Button_Cancel, onButtonClick, null
)

// profile
/** The alert sheet as ProfileFragment calls it: the title shows only when one is given. */
fun Context.showBottomSheetAlert(
    type: Int,
    showCloseIcon: Boolean = false,
    isCancelable: Boolean = true,
    title: Int? = null,
    message: String,
    showSecondaryButton: Boolean = false,
    primaryButtonText: Int = R.string.Common_Button_Continue,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null
): AlertBottomSheet = showBottomSheetAlert(
    type, isCancelable, title == null, title ?: R.string.Common_Title_Inform, message, null, showCloseIcon,
    showSecondaryButton, primaryButtonText, onProceedClick = onPrimaryButtonClick, onDialogDismiss = onSecondaryButtonClick
)

/** The alert sheet as ProfileMenuFragment calls it: a titled sheet with its own cancel text. */
fun Context.showBottomSheetAlert(
    alertType: Int,
    showIcon: Boolean,
    titleRes: Int,
    message: String?,
    showCancel: Boolean,
    positiveRes: Int,
    negativeRes: Int,
    onPositiveClick: () -> Unit
): AlertBottomSheet = AlertDialogsKt.showBottomSheetAlert(
    this, alertType, true, false, titleRes, message, null, showIcon, showCancel,
    positiveRes, negativeRes, onPositiveClick, null
)

// gas
/** A result message given by its string resource (VehicleDetailActivity's MESSAGE_RES_ID), shown as a success. */
fun Context.showAlertMessage(messageRes: Int) = AlertDialogsKt.showSuccessAlert(this, messageRes)

/** A notice popup with the default title; onClose runs when its button is tapped. */
fun Context.withLanguage(message: String, onClose: () -> Unit) =
    AlertDialogsKt.showInfoPopUp(this, message, R.string.Common_Title_Inform, onClose)

/** The alert sheet as GasFragment calls it: the button, titled buttonTitle, runs onButtonClick. */
fun Context.showBottomSheetAlert(
    typeAlert: Int,
    cancelable: Boolean = true,
    hideTitle: Boolean? = true,
    titleId: Int = R.string.Common_Title_Inform,
    message: String,
    buttonTitle: Int = R.string.Common_Button_Continue,
    onButtonClick: () -> Unit
): AlertBottomSheet = showBottomSheetAlert(
    typeAlert, cancelable, hideTitle, titleId, message, buttonText = buttonTitle, onProceedClick = onButtonClick
)

/** The alert sheet as GasFillingFragment calls it: the button, titled okButtonText, runs action. */
fun Context.showBottomSheetAlert(
    typeAlert: Int,
    cancelable: Boolean = true,
    hideTitle: Boolean? = true,
    title: Int = R.string.Common_Title_Inform,
    message: String,
    linkSpec: Pair<String, View.OnClickListener>? = null,
    showClose: Boolean = false,
    okButtonText: Int = R.string.Common_Button_Continue,
    action: () -> Unit
): AlertBottomSheet = showBottomSheetAlert(
    typeAlert, cancelable, hideTitle, title, message, linkSpec, showClose, buttonText = okButtonText, onProceedClick = action
)
