/*
 * Top-level Kotlin extensions and plain functions that turn fixed-layout strings, numbers and
 * java.time values into display text, and that switch views between enabled and greyed-out states,
 * hide the keyboard, add clickable or coloured spans, build a multipart file part and log errors
 * to Crashlytics. The JvmName annotation puts all of them in one Java class, AppExtensionsKt. The
 * string formatters cut by fixed character positions and do not validate their input, so a string
 * that is too short throws StringIndexOutOfBoundsException. The plain functions near the end only
 * forward to the extensions above them.
 */
@file:JvmName("AppExtensionsKt")

package com.norsavio.mobilx.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RadioButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import retrofit2.HttpException

import app.ui.DebouncedClickListener

import java.io.File
import java.text.DecimalFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import tr.com.opet.otobilim.R

/**
 * Reads an input shaped like yyyy-MM-dd by position and ignores the separators, so yyyy-MM-dd
 * becomes dd/MM/yyyy; at least 10 characters are required.
 */
fun String.toSlashDate(): String {
    val year = substring(0, 4)
    val month = substring(5, 7)
    val day = substring(8, 10)
    return "$day/$month/$year"
}

fun String.toDotDate(): String {
    val year = substring(0, 4)
    val month = substring(5, 7)
    val day = substring(8, 10)
    return "$day.$month.$year"
}

/**
 * Needs 10 characters, so 1234567890 becomes (123) 456 78 90.
 */
fun String.formatPhone(): String {
    val codeArea = substring(0, 3)
    val first = substring(3, 6)
    val second = substring(6, 8)
    val third = substring(8, 10)
    return "($codeArea) $first $second $third"
}

fun String.formatSpacedPhone(): String {
    val first = substring(0, 3)
    val second = substring(3, 6)
    val third = substring(6, 8)
    val fourth = substring(8, 10)
    return "$first $second $third $fourth"
}

/**
 * Needs 7 characters and keeps a trailing space, so 1234567 becomes "123 45 67 ".
 */
fun String.formatGroupedCode(): String {
    val first = substring(0, 3)
    val second = substring(3, 5)
    val third = substring(5, 7)
    return "$first $second $third "
}

// Splits a plate into city code, letter group and the part after the letters
fun String.formatPlate(): String {
    // The city code is taken by position, and the letters are the first run of capitals anywhere
    // in the string, so 34ABC123 becomes 34 ABC 123. With no capitals, middle and last are null
    // and print as the text null.
    val cityCode = substring(0, 2)
    val middle = Regex("[A-Z]+").find(this)?.value
    val last = middle?.let { substringAfter(it, " ") }
    return "$cityCode $middle $last"
}

/**
 * A wrong pattern, an impossible date or any other parse failure gives null instead of throwing.
 */
fun String.parseDateTime(): LocalDateTime? {
    return try {
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
    } catch (e: Exception) {
        null
    }
}

/**
 * Expects an ISO-like date-time with the hour at index 11 and the minute at index 14, so at least
 * 16 characters.
 */
fun String.formatDateTimeDotted(): String {
    val year = substring(0, 4)
    val month = substring(5, 7)
    val day = substring(8, 10)
    val hour = substring(11, 13)
    val minute = substring(14, 16)
    return "$day.$month.$year - $hour:$minute"
}

/**
 * Digits are filtered first and then cut, so "(12) 3-4" with count 3 gives 123.
 */
fun String.takeDigits(count: Int): String {
    return this
        .filter { it.isDigit() }
        .take(count)
}

fun String.removeSpaces(): String {
    return replace(" ", "")
}

fun String.substringBeforeDash(): String {
    return substringBefore("-")
}

/**
 * Lowercases each space-separated word in the app locale, then upper-cases its first character.
 * Consecutive spaces yield empty words, which stay empty and keep the spacing.
 */
fun String.toLowerWords(): String {
    return split(" ").joinToString(separator = " ") {
        it.toLocaleLowerCase().capitalize(MobileUtils.getLocale())
    }
}

// Keeps the first and last character before the domain and masks the rest
fun String.maskEmail(): String {
    return replace("^(.)(.+)(.)(@.+)".toRegex()) { match ->
        val first = match.groupValues[1]
        val middle = "*".repeat(match.groupValues[2].length)
        val last = match.groupValues[3]
        val domain = match.groupValues[4]
        "$first$middle$last$domain"
    }
}

fun String.prefixCountryCode(): String {
    return "90$this"
}

/**
 * The branch is chosen by the first character(s). A leading 0 needs 11 characters. +90 needs 17
 * characters, skips indexes 3 and 7 and joins the last three parts with no spaces. An input
 * starting with ( re-reads an already formatted (123) 456 78 90. Anything else falls back to the
 * 10-character formatPhone.
 */
fun String.formatPhoneNumber(): String {
    return when {
        startsWith("0") -> {
            val prefix = substring(1, 4)
            val part2 = substring(4, 7)
            val part3 = substring(7, 9)
            val part4 = substring(9, 11)
            "($prefix) $part2 $part3 $part4"
        }
        startsWith("+90") -> {
            val prefix = substring(4, 7)
            val part2 = substring(8, 12)
            val part3 = substring(12, 15)
            val part4 = substring(15, 17)
            "($prefix) $part2$part3$part4"
        }
        startsWith("(") -> {
            val prefix = substring(1, 4)
            val part2 = substring(6, 9)
            val part3 = substring(10, 12)
            val part4 = substring(13, 15)
            "($prefix) $part2 $part3 $part4"
        }
        else -> formatPhone()
    }
}

fun String.toLocaleLowerCase(): String {
    return lowercase(MobileUtils.getLocale())
}

/**
 * The pattern has no fraction digits, so the value is rounded half-even to a whole number. The
 * grouping separator comes from the default locale: 1234567.6 gives 1,234,568 where that separator
 * is a comma.
 */
fun Double.toGroupedInt(): String {
    return DecimalFormat("#,###")
    .apply { groupingSize = 3 }
    .format(this)
}

/**
 * Any formatting exception is turned into null.
 */
fun LocalDateTime.formatDateTimeCompact(): String? {
    return try {
        format(DateTimeFormatter.ofPattern("ddMMyyyyHHmmss"))
    } catch (e: Exception) {
        null
    }
}

fun LocalDate.formatCompactDate(): String {
    return try {
        format(DateTimeFormatter.ofPattern("yyyyMMdd"))
    } catch (e: NumberFormatException) {
        ""
    }
}

/**
 * Up to two fraction digits with trailing zeros dropped, so 1234.5 gives 1,234.5 and 1234.0 gives
 * 1,234.
 */
fun Double.toPrice(): String {
    return DecimalFormat("#,###.##")
    .apply { groupingSize = 3 }
    .format(this)
}

fun LocalDate.formatSlashDate(): String {
    return try {
        format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
    } catch (e: NumberFormatException) {
        ""
    }
}

fun LocalDate.formatMonthYear(): String {
    return try {
        format(DateTimeFormatter.ofPattern("MM / yyyy"))
    } catch (e: NumberFormatException) {
        ""
    }
}

/**
 * Formats the argument, not the receiver.
 */
fun LocalDateTime.formatDateDotted(date: LocalDateTime): String {
    return date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
}

/**
 * Formats the argument, not the receiver.
 */
fun LocalDateTime.formatTime(date: LocalDateTime): String {
    return date.format(DateTimeFormatter.ofPattern("HH:mm"))
}

/**
 * MMMM prints the full month name in the default locale.
 */
fun LocalDate.formatYearMonthName(): String {
    return try {
        format(DateTimeFormatter.ofPattern("yyyy MMMM"))
    } catch (e: NumberFormatException) {
        ""
    }
}

/**
 * Uses the device's current time zone, so the same Date can give different local times on
 * different devices.
 */
fun Date.toLocalDateTime(): LocalDateTime {
    val instant = Instant.ofEpochMilli(time)
    return LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
}

/**
 * Builds local midnight in the default time zone. The millisecond field must be cleared separately
 * because set() leaves the current time's milliseconds from getInstance().
 */
fun LocalDate.toEpochMillis(): Long {
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based
    calendar.set(year, monthValue - 1, this.dayOfMonth, 0, 0, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun LocalDate.toIsoDateString(): String {
    return try {
        format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    } catch (e: NumberFormatException) {
        ""
    }
}

/**
 * Expects yyyy-MM-dd at fixed positions. Non-digits, short input or an impossible date such as
 * month 13 all give null.
 */
fun String.toLocalDate(): LocalDate? {
    return try {
        val year = substring(0, 4).toInt()
        val month = substring(5, 7).toInt()
        val day = substring(8, 10).toInt()
        LocalDate.of(year, month, day)
    } catch (e: Exception) {
        null
    }
}

/**
 * When nothing has focus, a new unattached View is passed so hideSoftInput still receives a view.
 */
fun Activity.hideKeyboard() {
    (this as Context).hideSoftInput(this.currentFocus ?: View(this))
}

fun Context.hideSoftInput(view: View) {
    val inputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing while the fragment has no view, before its view is created or after it is
 * destroyed.
 */
fun Fragment.hideKeyboardFromFragment() {
    val view = this.view
    if (view != null) {
        activity?.hideSoftInput(view)
    }
}

fun Context.formatSeparated(text1 : String,text2 : String): String {
    return this.getString(R.string.Android_Common_Label_Seperated,text1,text2)
}

/**
 * Only Retrofit HttpException carries an HTTP status; any other throwable, such as a network
 * failure, gives null.
 */
fun Throwable.getErrorCode(): Int? {
    return if (this is HttpException) {
         code()
    } else {
        null
    }
}

/**
 * Each phrase is searched from one past the previous match, so the phrases must be passed in the
 * order they appear in the text. A phrase that is not found resets the start to -1, so the next
 * phrase is searched from the beginning. Setting the text as SPANNABLE is what makes the Spannable
 * cast in onClick work. Moving the selection to 0 removes the highlight left after a tap.
 * LinkMovementMethod is needed for taps to reach the spans.
 */
fun TextView.linkify(vararg links: Pair<String, View.OnClickListener>) {
    var startIndexOfLink = -1
    val string = SpannableString(this.text)
    for(l in links) {
        val clickableSpan = object: ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(context,R.color.brand_blue)
                textPaint.isUnderlineText = true
            }
            override fun onClick(view: View) {
                val text = (view as TextView).text
                Selection.setSelection((text as Spannable), 0)
                view.invalidate()
                l.second.onClick(view)
            }
        }
        startIndexOfLink = this.text.toString().indexOf(l.first, startIndexOfLink + 1)
        if(startIndexOfLink != -1) {
            string.setSpan(clickableSpan,
                startIndexOfLink, startIndexOfLink+l.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(string, TextView.BufferType.SPANNABLE)
}

fun Context.formatCurrency(value: Int?): String {
    val d = value?.toDouble()
    return formatCurrency(d)
}

/**
 * The amount is rounded to whole units by toGroupedInt before it is placed in the currency string.
 */
fun Context.formatCurrency(value: Double?): String {
    return this.getString(R.string.Android_Common_Currency,value?.toGroupedInt())
}

fun Context.formatPhCurrency(value: Double?): String {
    return this.getString(R.string.ph_currency_symbol,value?.toPrice()?.removeSuffix(".0"))
}

fun Context.formatPrice(value: Double?): String {
    return this.getString(R.string.Android_Common_Currency,value?.toPrice())
}

/**
 * Uses the system display density and truncates, so 3 at density 2.75 gives 8.
 */
fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * errorType is used as a key with message as its value. The optional keys are set only when they
 * are not null. All keys are set before recordException so that this report carries them.
 */
fun Throwable.recordError(
    errorType: String,
    message: String,
    controllerName: String,
    serviceName: String? = null,
    errorCode: Int? = null,
    userId: String? = null
) {
    val crashlytics = FirebaseCrashlytics.getInstance()
        .apply {
            setCustomKey(errorType, message)
            setCustomKey("CONTROLLER_NAME",controllerName)
            serviceName?.let { setCustomKey("SERVICE_NAME", it) }
            errorCode?.let { setCustomKey("ERROR_CODE", it) }
            userId?.let { setCustomKey("USER_ID", it) }
        }
    crashlytics.recordException(this)
}

/**
 * Clears the padding of direct children only.
 */
fun TextInputLayout.resetPadding() {
    for(i in 0 until childCount) {
        this.getChildAt(i).setPadding(0,0,0,0)
    }
}

fun View.onClick(block: () -> Unit) = setOnClick(block)

/**
 * onClick, setSafeOnClickListener, setOnSingleClickListener and setClickAction all route through
 * here and wrap the block in DebouncedClickListener.
 */
infix fun View.setOnClick(block: () -> Unit) {
    setOnClickListener(DebouncedClickListener {
        block()
    })
}

fun Int.toGroupedString(): String {
    return DecimalFormat("#,###").format(this)
}

fun Activity.getRootView(): View {
    return window.decorView.rootView
}

/**
 * Sends the file under the form field FileDetails with its own name. OkHttp's toMediaType throws
 * if getMimeType returns a malformed type.
 */
fun File.toFileDetails(): MultipartBody.Part {
    return MultipartBody.Part.createFormData("FileDetails",this.name, this.asRequestBody(MobileUtils.getMimeType(this).toMediaType()))
}

/**
 * The list holds size nulls; it is mutable underneath but returned as a read-only List.
 */
fun createNullList(size: Int): List<Any?> =
    MutableList<Any?>(size) { null }

/**
 * start and end index into the text after the HTML tags are removed, not into the source string.
 * Indexes beyond that length make setSpan throw.
 */
fun fromHtmlWithColor(context: Context, text: String, start: Int, end: Int, colorRes: Int): CharSequence {
    val spannable = SpannableString(Html.fromHtml(text))
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

fun Button.disableButton() {
    backgroundTintList = AppCompatResources.getColorStateList(context, R.color.light_gray)
    isEnabled = false
}

fun Button.enableButton() {
    backgroundTintList = AppCompatResources.getColorStateList(context, R.color.brand_blue)
    isEnabled = true
}

fun Button.setButtonEnabled(enabled: Boolean) {
    if (enabled) enableButton() else disableButton()
}

/**
 * Saves the current colour in tag so that enableTextView can restore it. A second disable before
 * an enable stores the grey, which enable then restores.
 */
fun TextView.disableTextView() {
    tag = currentTextColor
    setTextColor(ContextCompat.getColor(context, R.color.light_gray))
    isEnabled = false
}

fun TextView.enableTextView() {
    // If tag holds no Int, for example because the view was never disabled here, neither the
    // colour nor isEnabled is changed.
    val originalColor = tag as? Int
    originalColor?.let {
        setTextColor(it)
        isEnabled = true
    }
}

fun ImageView.disableImage() {
    // SRC_ATOP greys only the non-transparent pixels of the image.
    setColorFilter(ContextCompat.getColor(context, R.color.light_gray), PorterDuff.Mode.SRC_ATOP)
    isEnabled = false
}

fun ImageView.enableImage() {
    clearColorFilter()
    isEnabled = true
}

/**
 * The JvmName is needed because this function and String.formatPlate() would both compile to
 * formatPlate(String) in AppExtensionsKt. The same clash explains the JvmNames on
 * formatCurrencyOf, formatPhoneOf and fromHtmlWithColorOf.
 */
@JvmName("formatPlateOf")
fun formatPlate(plate: String): String = plate.formatPlate()

// A company name in the top bar: each word starts upper case, the rest lower case.
fun formatCompanyName(name: String): String = name.toLowerWords()

@JvmName("formatCurrencyOf")
fun formatCurrency(context: Context, value: Double?): String = context.formatCurrency(value)

// profile
fun String.parseDate(): LocalDate? = toLocalDate()

fun setSafeOnClickListener(view: View, block: () -> Unit) = view.setOnClick(block)

// vlist
fun View.setOnSingleClickListener(block: () -> Unit) = setOnClick(block)

@JvmName("formatPhoneOf")
fun formatPhone(phone: String): String = phone.formatPhone()

@JvmName("fromHtmlWithColorOf")
fun Context.fromHtmlWithColor(text: String, spanFromIndex: Int, spanToIndex: Int, colorResId: Int): CharSequence =
    fromHtmlWithColor(this, text, spanFromIndex, spanToIndex, colorResId)

fun View.setClickAction(block: () -> Unit) = setOnClick(block)

fun formatDate(date: String): String = date.toDotDate()

// payment
fun Context.formatAmount(value: Int?): String = formatCurrency(value)


fun RadioButton.disableRadioButton() {
    // Tints only the radio circle, which keeps the greyed look paired with the disabled state like
    // the Button helpers.
    buttonTintList = ContextCompat.getColorStateList(context, R.color.light_gray)
    isEnabled = false
}

fun RadioButton.enableRadioButton() {
    buttonTintList = ContextCompat.getColorStateList(context, R.color.brand_blue)
    isEnabled = true
}
