package filter.sheet;

import android.content.SharedPreferences;

import app.api.ApiService;

import java.util.ArrayList;
import java.util.List;

import rh.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model that keeps the chosen items as a list; the api, prefs and name are also passed to
 * BaseViewModel.
 */
public final class SearchController extends BaseViewModel {

    private final ApiService api;
    private ArrayList selectedItems;
    private List unusedItems;

    public SearchController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.g(api, "api");
        Intrinsics.g(prefs, "prefs");
        Intrinsics.g(controllerName, "controllerName");
        this.api = api;
        this.selectedItems = new ArrayList();
        this.unusedItems = new ArrayList();
    }

    /**
     * Returns the stored list itself, so changes made by callers change this state.
     */
    public final ArrayList getSelectedItems() {
        return this.selectedItems;
    }

    public final void setSelectedItems(ArrayList selectedItems) {
        Intrinsics.g(selectedItems, "<set-?>");
        this.selectedItems = selectedItems;
    }

}
