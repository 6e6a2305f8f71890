package plate;

import android.content.SharedPreferences;

import api.ApiService;
import ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import rh.n_2;

public final class PlateSelectionController extends BaseViewModel {
    private final ApiService api;
    private List plates;

    public PlateSelectionController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        n_2.g(api, "api");
        n_2.g(prefs, "prefs");
        n_2.g(controllerName, "controllerName");
        this.api = api;
        // Starts empty, so getPlates returns a list before setPlates is ever called.
        plates = new ArrayList();
    }

    public final List getPlates() {
        // Returns the stored list itself, so changes made by callers show here.
        return plates;
    }

    public final void setPlates(List list) {
        n_2.g(list, "<set-?>");
        this.plates = list;
    }
}
