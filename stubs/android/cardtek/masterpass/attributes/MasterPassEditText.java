package cardtek.masterpass.attributes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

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
}
