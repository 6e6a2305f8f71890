/*
 * Both tests share continueWithADriver, which walks VehicleRegisterActivity through its three
 * steps (vehicle form, driver step and summary) and taps Continue. One test then finds the created
 * vehicle by plate in Fleets/GetVehicles and checks its fuel type and driver. The other gives the
 * driver a zero purchase limit and checks that the summary's warning is still the latest dialog.
 */
package com.norsavio.mobilx.ui.vehicle.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.FragmentVehicleRegisterSummaryBinding;
import app.binding.VehicleInfoBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import tr.com.opet.otobilim.R;
import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.ui.vehicle.register.user.VehicleUserBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;

@RunWith(RobolectricTestRunner.class)
public class VehicleRegisterActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** Vehicle form (fuel switched from gas to diesel), a driver, then Continue on the summary creates the vehicle with that driver. */
    @Test
    public void registersVehicleWithItsDriver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A random number from 1000 to 9999 keeps the plate apart from vehicles created by earlier
        // runs against the same backend.
        String plate = "06 KV " + (1000 + new Random().nextInt(9000));
        continueWithADriver(plate, 500);

        StandInFleet.waitFor(() -> StandInFleet.lastSheet() != null);
        JsonObject created = null;
        for (JsonElement v : StandInFleet.call(context, "GET", "Fleets/GetVehicles?customerCode=" + StandInFleet.COMPANY, null).getAsJsonArray()) {
            // The backend's plate is expected without spaces, so a plate of "06 KV 1234" is
            // matched against "06KV1234".
            if (plate.replace(" ", "").equals(v.getAsJsonObject().get("plate").getAsString())) created = v.getAsJsonObject();
        }
        // Gas was clicked first and diesel second, and the diesel choice is expected to arrive as
        // fuelType 1.
        assertEquals(1, created.get("fuelType").getAsInt());
        assertEquals("5330001122", created.getAsJsonArray("users").get(0).getAsJsonObject().get("phone").getAsString());
    }

    /** A driver with no purchase limit: Continue on the summary warns of the zero limit and sends nothing, so the warning stays. */
    @Test
    public void aDriverWithoutAPurchaseLimitIsStoppedOnTheSummary() throws Exception {
        // A fixed plate is enough here, because nothing is meant to be created.
        VehicleRegisterActivity activity = continueWithADriver("06 KV 1234", 0);

        // Runs the main looper for about two seconds (20 rounds of 100 ms), so any late response
        // would have replaced the warning; waiting on a condition cannot show that something
        // stays.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(activity.getString(R.string.Common_Alert_NotNull_MaxLimit),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    /** Signs in, fills the vehicle form with the plate (fuel switched from gas to diesel), adds a driver with this purchase limit and taps Continue on the summary. */
    private static VehicleRegisterActivity continueWithADriver(String plate, int maxLimit) throws Exception {
        StandInFleet.signIn(RuntimeEnvironment.getApplication());
        VehicleRegisterActivity activity = Robolectric.buildActivity(VehicleRegisterActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();

        VehicleInfoBinding info = VehicleInfoBinding.bind(fragments.findFragmentByTag("VehicleInfoFragment").requireView());
        EditText plateText = info.layoutLicensePlate.getBinding().etCustom;
        plateText.setText(plate);
        // The focus listener is called directly with hasFocus false, as leaving the field would,
        // because the field is never given real focus.
        plateText.getOnFocusChangeListener().onFocusChange(plateText, false);
        StandInFleet.click(info.layoutFuelType.rbGas);
        StandInFleet.click(info.layoutFuelType.rbDiesel);
        StandInFleet.click(info.layoutVehicleInfo.btnUpdateVehicleInfo);
        // Lets the fragment change run, so the driver step can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        VehicleUserBaseFragment driverStep = (VehicleUserBaseFragment) fragments.findFragmentByTag("VehicleRegisterUserFragment");
        // The driver is handed to the step's submitDriver directly instead of being typed into its
        // form; maxLimit is the only value that differs between the tests.
        driverStep.submitDriver(new CreateVehicleRequest.VehicleDriver(true, maxLimit, 3000, 3000, 0, List.of("Sirket Karti"),
                new CreateVehicleRequest.VehicleDriver.User("Can", "Arslan", "5330001122"), new ArrayList<>(), new ArrayList<>()), new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        StandInFleet.click(FragmentVehicleRegisterSummaryBinding.bind(fragments.findFragmentByTag("VehicleRegisterSummaryFragment").requireView()).continueButton);
        return activity;
    }
}
