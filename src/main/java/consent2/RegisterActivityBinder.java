/*
 * Assigns the given manager to the activity's masterPassHandler field, replacing any earlier
 * value.
 */
package consent2;

import com.norsavio.mobilx.ui.payment.register.PaymentRegisterActivity;
import com.norsavio.mobilx.utils.MasterPassManager;

public abstract class RegisterActivityBinder {
    public static void setCallback(PaymentRegisterActivity activity, MasterPassManager callback) {
        activity.masterPassHandler = callback;
    }
}
