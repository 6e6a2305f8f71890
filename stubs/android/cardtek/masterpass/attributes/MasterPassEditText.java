package cardtek.masterpass.attributes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import cardtek.masterpass.MasterPassServices;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

/** The field the SDK reads a card number or an OTP from. */
public class MasterPassEditText extends EditText {
    public MasterPassEditText(Context context) {
        super(context);
    }

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterPassEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told of every change of the text. */
    public interface TextChangeListener {
        void onTextChanged();
    }

    public void setTextChangeListener(TextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The number of digits typed, spaces and other separators left out. */
    public int getLength() {
        return digits().length();
    }

    public boolean isEmpty() {
        return getLength() == 0;
    }

    /** A card number of 13 to 19 digits that passes the Luhn check. */
    public boolean isValidCreditCardNumber() {
        return MasterPassServices.isValidPan(digits());
    }

    private String digits() {
        return getText().toString().replaceAll("\\D", "");
    }
}
