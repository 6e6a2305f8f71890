/*
 * Declares three callbacks: a driver added, a driver removed and the registration completed.
 */
package app.payment2;

import com.norsavio.mobilx.model.CreateVehicleRequest;

public interface VehicleDriverCallbacks {
    void onDriverAdded(CreateVehicleRequest.VehicleDriver driver);

    void onDriverRemoved(CreateVehicleRequest.VehicleDriver driver);

    void onRegistrationComplete();

}
