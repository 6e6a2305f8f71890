package com.norsavio.mobilx.ui.vehicle.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import app.binding.FragmentVehicleRegisterSummaryBinding;
import app.binding.VehicleInfoBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
        StandInFleet.signIn(context);
        VehicleRegisterActivity activity = Robolectric.buildActivity(VehicleRegisterActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();

        VehicleInfoBinding info = VehicleInfoBinding.bind(fragments.findFragmentByTag("VehicleInfoFragment").requireView());
        String plate = "06 KV " + (1000 + new Random().nextInt(9000));
        EditText plateText = info.layoutLicensePlate.getBinding().etCustom;
        plateText.setText(plate);
        plateText.getOnFocusChangeListener().onFocusChange(plateText, false);
        StandInFleet.click(info.layoutFuelType.rbGas);
        StandInFleet.click(info.layoutFuelType.rbDiesel);
        StandInFleet.click(info.layoutVehicleInfo.btnUpdateVehicleInfo);
        shadowOf(Looper.getMainLooper()).idle();

        VehicleUserBaseFragment driverStep = (VehicleUserBaseFragment) fragments.findFragmentByTag("VehicleRegisterUserFragment");
        driverStep.submitDriver(new CreateVehicleRequest.VehicleDriver(true, 500, 3000, 3000, 0, List.of("Sirket Karti"),
                new CreateVehicleRequest.VehicleDriver.User("Can", "Arslan", "5330001122"), new ArrayList<>(), new ArrayList<>()), new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        StandInFleet.click(FragmentVehicleRegisterSummaryBinding.bind(fragments.findFragmentByTag("VehicleRegisterSummaryFragment").requireView()).continueButton);

        StandInFleet.waitFor(() -> StandInFleet.lastSheet() != null);
        JsonObject created = null;
        for (JsonElement v : StandInFleet.call(context, "GET", "Fleets/GetVehicles?customerCode=" + StandInFleet.COMPANY, null).getAsJsonArray()) {
            if (plate.replace(" ", "").equals(v.getAsJsonObject().get("plate").getAsString())) created = v.getAsJsonObject();
        }
        assertEquals(1, created.get("fuelType").getAsInt());
        assertEquals("5330001122", created.getAsJsonArray("users").get(0).getAsJsonObject().get("phone").getAsString());
    }
}
