/*
 * Formats an EditText as a vehicle plate while the user types. Input is forced to upper case, a
 * tap moves the cursor to the end, and each change is checked against the layout
 * ValidationsKt.isPlateNumber accepts. beforeTextChanged keeps the previous text so onTextChanged
 * can roll back an edit that turns a valid plate into an invalid one. Every correction goes
 * through setTextSilently, so rewriting the text does not re-enter this watcher. The constructor
 * does not register the watcher; the caller must add it with addTextChangedListener.
 */
package app.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class PlateInputWatcher implements TextWatcher {
    private final EditText editText;

    private String lastText;

    public PlateInputWatcher(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        this.editText = editText;
        this.lastText = "";

        final PlateInputWatcher watcher = this;

        // The checks below treat the last character as the one just typed, so a tap parks the
        // cursor at the end.
        editText.setOnClickListener(v -> {
            moveCursorToEnd(watcher, v);
        });

        // setFilters replaces any filters the field already had, leaving only upper-casing.
        editText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

    }

    private static final void moveCursorToEnd(PlateInputWatcher this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.editText.setSelection(this$0.editText.length());
    }

    // Replaces the text and cursor position without re-triggering this watcher.
    private final void setTextSilently(String str, int i) {
        this.editText.removeTextChangedListener(this);
        this.editText.setText(str);
        this.editText.setSelection(i);
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        return;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Holds the text from before the edit, which onTextChanged restores when the edit would
        // break a valid plate.
        this.lastText = String.valueOf(charSequence);
        String.valueOf(charSequence);
    }

    // Restricts the input to a plate layout: a two-digit city code, letters, then digits,
    // inserting spaces between the groups and dropping characters that do not fit.
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj = StringsKt.trim((CharSequence) String.valueOf(charSequence)).toString();
        String str = "";
        String str2;
        // When i2 (characters replaced) exceeds i3 (characters inserted), the edit is a deletion.
        // It is accepted and only trimmed, with the cursor moved to the end.
        if (i2 > i3) {
            str2 = obj.substring(0, obj.length());
            Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
            setTextSilently(str2, obj.length());
        } else {
            if ((String.valueOf(charSequence).length() <= 0 ? 0 : 1) != 0) {
                String charAtIndex = TextHelpersKt.charAtIndex(String.valueOf(charSequence), String.valueOf(charSequence).length() - 1);
                // The last character of the untrimmed text counts as the new one. Anything other
                // than a digit or a letter from the isLetters set is removed. A trailing space
                // goes by taking the trimmed text; any other character goes by cutting the last
                // one.
                if (!TextHelpersKt.isLetters(charAtIndex) && !TextUtils.isDigitsOnly(charAtIndex)) {
                    if (Intrinsics.areEqual(charAtIndex, " ")) {
                        str2 = obj.substring(0, obj.length());
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2, obj.length());
                    } else {
                        str2 = obj.substring(0, obj.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2, obj.length() - 1);
                    }
                    return;
                }
                // Once the previous text was a complete plate, an edit that makes it invalid is
                // undone wholesale. For example, typing 6 after 34 A 12345 restores 34 A 12345.
                if (ValidationsKt.isPlateNumber(this.lastText) && !ValidationsKt.isPlateNumber(obj)) {
                    String str3 = this.lastText;
                    setTextSilently(str3, str3.length());
                    return;
                }
                String removeSpaces = TextHelpersKt.removeSpaces(obj);
                // Eight characters without spaces is the longest layout isPlateNumber allows: a
                // two-digit code plus 1+5, 2+4 or 3+3.
                if (removeSpaces.length() > 8) {
                    str = obj.substring(0, obj.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String…ing(startIndex, endIndex)");
                    setTextSilently(str, obj.length() - 1);
                    return;
                }

                // The first character must be a digit from 0 to 8, the range city codes start
                // with; anything else clears the field.
                if (removeSpaces.length() == 1
                        && (!TextUtils.isDigitsOnly(charAtIndex) || Integer.parseInt(charAtIndex) == 9)) {

                    setTextSilently(str, 0);
                    return;
                }

                // The second character must be a digit that makes a code from 01 to 81. For 00 and
                // for 82 to 89, only the first digit is kept.
                if (removeSpaces.length() == 2) {
                    if (!TextUtils.isDigitsOnly(charAtIndex)) {
                        str2 = obj.substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2, 1);
                        return;
                    } else if ((Integer.parseInt(TextHelpersKt.charAtIndex(obj, 0)) == 0 &&
                            Integer.parseInt(charAtIndex) == 0) ||
                            (Integer.parseInt(TextHelpersKt.charAtIndex(obj, 0)) == 8 &&
                                    Integer.parseInt(charAtIndex) > 1)) {
                        str2 = obj.substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2, 1);
                        return;
                    }
                }

                // At the third character, a letter opens the letter group behind a space: 34A
                // becomes 34 A with the cursor at 4. A digit is dropped, as codes have two digits.
                if (removeSpaces.length() == 3) {
                    if (TextHelpersKt.isLetters(charAtIndex)) {
                        str2 = obj.substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2 + " " + charAtIndex, 4);
                    } else {
                        str2 = obj.substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2, 2);
                    }
                    return;
                }

                // At the fourth character, a digit after the single letter opens the digit group
                // behind a space: 34 A1 becomes 34 A 1 with the cursor at 6. A second letter is
                // kept as typed.
                if (removeSpaces.length() == 4) {
                    if (TextHelpersKt.isLetters(TextHelpersKt.charAtIndex(removeSpaces, 2)) &&
                            TextUtils.isDigitsOnly(charAtIndex)) {
                        str2 = obj.substring(0, obj.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2 + " " + charAtIndex, obj.length() + 1);
                        return;
                    }
                    return;
                } else if (removeSpaces.length() > 4) {
                    if (removeSpaces.length() == 5) {
                        // At the fifth character, if the fourth was a digit, only digits are kept;
                        // rewriting the same text just moves the cursor to the end. If the fourth
                        // was a letter, a digit is spaced off, so 34 AB1 becomes 34 AB 1, and a
                        // third letter is kept.
                        if (TextUtils.isDigitsOnly(TextHelpersKt.charAtIndex(removeSpaces, 3))) {
                            if (TextUtils.isDigitsOnly(charAtIndex)) {
                                str2 = obj.substring(0, obj.length() - 1);
                                Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                                setTextSilently(str2 + charAtIndex, obj.length());
                            } else {
                                str2 = obj.substring(0, obj.length() - 1);
                                Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                                setTextSilently(str2, obj.length() - 1);
                            }
                            return;
                        } else {
                            if (TextUtils.isDigitsOnly(charAtIndex)) {
                                str2 = obj.substring(0, obj.length() - 1);
                                Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                                setTextSilently(str2 + " " + charAtIndex, obj.length() + 1);
                            }
                            return;
                        }
                    } else if (removeSpaces.length() == 6) {
                        // At the sixth character, letters are dropped, and a digit after three
                        // letters is spaced off: 34 ABC1 becomes 34 ABC 1.
                        if (!TextUtils.isDigitsOnly(charAtIndex)) {
                            str2 = obj.substring(0, obj.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                            setTextSilently(str2, obj.length() - 1);
                            return;
                        } else if (TextHelpersKt.isLetters(TextHelpersKt.charAtIndex(removeSpaces, 4))) {
                            str2 = obj.substring(0, obj.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                            setTextSilently(str2 + " " + charAtIndex, obj.length() + 1);
                            return;
                        }
                    }
                    // From the seventh character on, only digits are accepted.
                    if (removeSpaces.length() > 6 && !TextUtils.isDigitsOnly(charAtIndex)) {
                        str2 = obj.substring(0, obj.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        setTextSilently(str2, obj.length() - 1);
                        return;
                    }
                }
            }
        }
        return;
    }
}
