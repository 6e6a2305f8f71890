/*
 * Holds a list of vehicle responses for plate selection on top of the base view model, with the
 * API client kept beside it. Callers read and replace the list as plain shared state.
 */
package plate;

import android.content.SharedPreferences;

import api.ApiService;
import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlateSelectionController extends BaseViewModel {
    private final ApiService api;
    /**
     * Starts as an empty list and can never be null, since setPlates rejects null; getPlates hands
     * out this same list without copying, so callers' changes show up here.
     */
    private List plates;

    public PlateSelectionController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        plates = new ArrayList();
    }

    public final List<GetUserVehiclesResponse> getPlates() {
        return plates;
    }

    public final void setPlates(List<GetUserVehiclesResponse> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.plates = list;
    }
}
