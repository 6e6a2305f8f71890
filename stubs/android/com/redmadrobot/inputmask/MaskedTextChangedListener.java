package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the input-mask library's text watcher (com.redmadrobot:input-mask-android, not
 * served by the registry), written from the app's calls (phone number and dotted amount fields).
 * The format is the library's: "[0]" a required digit, "[9]" an optional digit, "[A]"/"[a]" a
 * letter, "[_]" a letter or digit; every character outside brackets is a literal the mask inserts
 * ("([000]) [000] [00] [00]"). As the user types, the field is rewritten to the formatted text, and
 * the value listener gets whether the mask is complete, the extracted value and the formatted text.
 * Right-to-left (as the library does it) fills the format from its end: "[000].[000].[000]" shows a
 * typed 4000 as "4.000".
 */
public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final String primaryFormat;
    private final boolean autocomplete;
    private final boolean rightToLeft;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean selfChange;

    public MaskedTextChangedListener(String primaryFormat, List<String> affineFormats, List<?> customNotations,
                                     AffinityCalculationStrategy affinityCalculationStrategy, boolean autocomplete,
                                     boolean autoskip, EditText field, TextWatcher listener, ValueListener valueListener,
                                     boolean rightToLeft) {
        this.primaryFormat = primaryFormat;
        this.autocomplete = autocomplete;
        this.rightToLeft = rightToLeft;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    /** Default-argument form: each set bit of mask (2 ... 512) takes that parameter's default. */
    public MaskedTextChangedListener(String primaryFormat, List<String> affineFormats, List<?> customNotations,
                                     AffinityCalculationStrategy affinityCalculationStrategy, boolean autocomplete,
                                     boolean autoskip, EditText field, TextWatcher listener, ValueListener valueListener,
                                     boolean rightToLeft, int mask, Object marker) {
        this(primaryFormat,
                (mask & 2) != 0 ? Collections.<String>emptyList() : affineFormats,
                (mask & 4) != 0 ? Collections.emptyList() : customNotations,
                (mask & 8) != 0 ? AffinityCalculationStrategy.WHOLE_STRING : affinityCalculationStrategy,
                (mask & 16) != 0 || autocomplete,
                (mask & 32) == 0 && autoskip,
                field,
                (mask & 128) != 0 ? null : listener,
                (mask & 256) != 0 ? null : valueListener,
                (mask & 512) == 0 && rightToLeft);
    }

    /** Puts text into the field through the mask. */
    public void setText(String text, EditText field) {
        Result result = apply(text, autocomplete);
        selfChange = true;
        field.setText(result.formatted);
        field.setSelection(result.formatted.length());
        selfChange = false;
        notifyValue(result);
    }

    public static void setText$default(MaskedTextChangedListener listener, String text, EditText field,
                                       Boolean autocomplete, int mask, Object marker) {
        listener.setText(text, field);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (selfChange || editable == null) return;
        Result result = apply(editable.toString(), autocomplete);
        if (!result.formatted.contentEquals(editable)) {
            selfChange = true;
            editable.replace(0, editable.length(), result.formatted);
            selfChange = false;
        }
        if (listener != null) listener.afterTextChanged(editable);
        notifyValue(result);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && autocomplete && field.getText().length() == 0) {
            setText("", field);
        }
    }

    private void notifyValue(Result result) {
        if (valueListener != null) valueListener.onTextChanged(result.complete, result.extracted, result.formatted);
    }

    static final class Result {
        final String formatted;
        final String extracted;
        final boolean complete;

        Result(String formatted, String extracted, boolean complete) {
            this.formatted = formatted;
            this.extracted = extracted;
            this.complete = complete;
        }
    }

    /**
     * Walks the format: a literal is written when more input follows (or, with autocomplete,
     * while it leads up to the next slot); a slot takes the next input character of its kind,
     * skipping characters that don't fit (typed literals among them).
     */
    Result apply(String text, boolean autocomplete) {
        if (rightToLeft) {
            // The library's right-to-left mask: the format reversed (brackets kept around their
            // slots) applied to the reversed text, and the result reversed back.
            StringBuilder format = new StringBuilder(primaryFormat).reverse();
            for (int i = 0; i < format.length(); i++) {
                if (format.charAt(i) == '[') format.setCharAt(i, ']');
                else if (format.charAt(i) == ']') format.setCharAt(i, '[');
            }
            Result result = apply(format.toString(), new StringBuilder(text).reverse().toString(), autocomplete);
            return new Result(new StringBuilder(result.formatted).reverse().toString(),
                    new StringBuilder(result.extracted).reverse().toString(), result.complete);
        }
        return apply(primaryFormat, text, autocomplete);
    }

    private static Result apply(String primaryFormat, String text, boolean autocomplete) {
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        StringBuilder pendingLiterals = new StringBuilder();
        int in = 0;
        boolean complete = true;
        boolean inBrackets = false;
        for (int i = 0; i < primaryFormat.length(); i++) {
            char f = primaryFormat.charAt(i);
            if (f == '[') { inBrackets = true; continue; }
            if (f == ']') { inBrackets = false; continue; }
            if (!inBrackets) {
                pendingLiterals.append(f);
                if (in < text.length() && text.charAt(in) == f) in++;
                continue;
            }
            boolean optional = f == '9' || f == 'a' || f == '-';
            int match = -1;
            for (int j = in; j < text.length(); j++) {
                if (fits(f, text.charAt(j))) { match = j; break; }
            }
            if (match < 0) {
                if (!optional) complete = false;
                if (autocomplete && formatted.length() == 0) formatted.append(pendingLiterals);
                pendingLiterals.setLength(0);
                if (!optional) break;
                continue;
            }
            formatted.append(pendingLiterals);
            pendingLiterals.setLength(0);
            formatted.append(text.charAt(match));
            extracted.append(text.charAt(match));
            in = match + 1;
        }
        if (complete && pendingLiterals.length() > 0 && (autocomplete || in < text.length())) {
            formatted.append(pendingLiterals);
        }
        return new Result(formatted.toString(), extracted.toString(), complete);
    }

    private static boolean fits(char slot, char c) {
        switch (slot) {
            case '0': case '9': return Character.isDigit(c);
            case 'A': case 'a': return Character.isLetter(c);
            case '_': case '-': return Character.isLetterOrDigit(c);
            default: return false;
        }
    }
}
