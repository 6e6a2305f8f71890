/*
 * View model that keeps an ApiService and a list of selected VehicleCardViewItem entries, which
 * other code reads or swaps through the accessors. The constructor passes api, prefs and
 * controllerName to BaseViewModel, then rejects null arguments and starts both lists empty.
 */
package filter.sheet;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.view.VehicleCardViewItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewModel;

public final class SearchController extends BaseViewModel {

    private final ApiService api;
    private ArrayList<VehicleCardViewItem> selectedItems;
    private List unusedItems;

    public SearchController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        this.selectedItems = new ArrayList();
        this.unusedItems = new ArrayList();
    }

    /**
     * Returns the live list, so callers can add or remove selections in place.
     */
    public final ArrayList<VehicleCardViewItem> getSelectedItems() {
        return this.selectedItems;
    }

    /**
     * Replaces the reference without copying; later changes to the passed list are seen here.
     */
    public final void setSelectedItems(ArrayList<VehicleCardViewItem> selectedItems) {
        Intrinsics.checkNotNullParameter(selectedItems, "<set-?>");
        this.selectedItems = selectedItems;
    }

}
