/*
 * Fills two fields of a VehicleUserBaseFragment from outside it: injectUtils sets
 * masterPassHandler and injectPreferences sets prefs, each by plain assignment with no null checks
 * and no required order.
 */
package app.payment2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.ui.vehicle.register.user.VehicleUserBaseFragment;
import com.norsavio.mobilx.utils.MasterPassManager;

public abstract class VehicleUserBaseFragmentInjector {

    public static final void injectUtils(VehicleUserBaseFragment instance, MasterPassManager masterPassHandler) {
        instance.masterPassHandler = masterPassHandler;
    }

    public static final void injectPreferences(VehicleUserBaseFragment instance, SharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
