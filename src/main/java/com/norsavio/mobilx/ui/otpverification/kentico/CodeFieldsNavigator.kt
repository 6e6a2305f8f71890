package com.norsavio.mobilx.ui.otpverification.kentico

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * One digit per code field: a filled field hands the focus to the next one, and the apply button
 * is enabled only while every field holds a digit.
 */
class CodeFieldsNavigator(private val fields: List<EditText>, private val fragment: OtpVerificationFragment) {
    fun onFieldChanged(index: Int) {
        if (fields[index].text.isNotEmpty() && index < fields.size - 1) fields[index + 1].requestFocus()
        fragment.setApplyEnabled(fields.all { it.text.isNotEmpty() })
    }
}

/** Reports every edit of the field at index to the navigator. */
class CodeFieldWatcher(private val navigator: CodeFieldsNavigator, private val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = navigator.onFieldChanged(index)
}
