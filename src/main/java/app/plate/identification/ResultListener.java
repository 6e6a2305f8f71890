/*
 * Callbacks that receive loaded companies and user vehicles, with the vehicle callback flagging
 * whether the load was a reload.
 */
package app.plate.identification;

import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.model.GetUserVehiclesResponse;

public interface ResultListener {

   void onCompaniesLoaded(GetCompaniesResponse result);

   void onVehiclesLoaded(GetUserVehiclesResponse result, boolean isReload);

}
