/*
 * Shows the limit history for one vehicle. It reads the plate and id from the launching intent,
 * shows the formatted plate, attaches an empty list adapter, then requests limit info through the
 * controller. The response callback stores the returned page count in page and then shows either
 * an empty-state panel or the returned items. initViews must create the adapter before the first
 * request, because the callback writes to it.
 */
package com.norsavio.mobilx.ui.transaction.historyreportlist;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;

import ui.base.BaseActivity;
import ui.base.BaseListAdapter;
import app.binding.EmptyStateBinding;
import app.binding.TransactionReportBinding;
import app.ui.VerticalSpacingDecoration;
import calrinia.VehicleUserLimitController;

import com.norsavio.mobilx.model.GetVehicleUserLimitInfo;
import com.norsavio.mobilx.model.GetVehicleUserLimitInfo.GetVehicleUserLimitInfoItem;
import com.norsavio.mobilx.model.GetVehicleUserLimitInfoRequest;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import tr.com.opet.otobilim.R;

public final class TransactionHistoryReportListActivity extends BaseActivity<TransactionReportBinding, VehicleUserLimitController> {

    /**
     * Raw base adapter type. It is assigned in initViews and read in renderUserLimitInfo, so it is
     * null until initViews has run.
     */
    private BaseListAdapter adapter;
    private String vehiclePlate;
    /**
     * Falls back to 0 when the intent has no VEHICLE_ID extra.
     */
    private int vehicleId;
    /**
     * Sent as the page number with each request. It is 0 on the first call, then set to the page
     * count from the latest response.
     */
    private int page;

    public SharedPreferences preferences;

    @Override
    protected void initViews() {

        vehiclePlate = getIntent().getStringExtra("VEHICLE_PLATE");
        vehicleId = getIntent().getIntExtra("VEHICLE_ID", 0);

        getBinding().plateInfoLayout.title.setText(getString(R.string.Common_Label_Plate));
        getBinding().plateInfoLayout.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_icon_plate, 0, 0, 0);
        // With no plate extra, the description is set to null, which a TextView shows as empty
        // text.
        getBinding().plateInfoLayout.tvDesc.setText(vehiclePlate != null ? AppExtensionsKt.formatPlate(vehiclePlate) : null);

        // The list starts empty; rows arrive only through setItems once a non-empty response comes
        // back.
        ArrayList<GetVehicleUserLimitInfoItem> requestInfo = new ArrayList<>();
        adapter = new HistoryReportAdapter(requestInfo);

        getBinding().reportList.setAdapter(adapter);

        VerticalSpacingDecoration decoration = new VerticalSpacingDecoration(12);
        getBinding().reportList.addItemDecoration(decoration);

        // Starts the first load right after the adapter and list are ready.
        onRecaptchaVerified();
    }

    @Override
    public void onRecaptchaVerified() {
        // Builds the request from the vehicle id, the current page and 20. The callback sets the
        // page before rendering, so any later call to this method uses the stored page count.
        final GetVehicleUserLimitInfoRequest request = new GetVehicleUserLimitInfoRequest(vehicleId, page, 20);
        getViewModel().getVehicleUserLimitInfo(request, (Function1<GetVehicleUserLimitInfo, Unit>) userLimitInfo -> {
            setPage(userLimitInfo.getPaging().getPageCount());
            onLimitInfoLoaded(userLimitInfo);
            return Unit.INSTANCE;
        });
    }

    private void onLimitInfoLoaded(GetVehicleUserLimitInfo userLimitInfo) {
        renderUserLimitInfo(userLimitInfo);
    }

    private void renderUserLimitInfo(GetVehicleUserLimitInfo userLimitInfo) {
        // An empty item list shows the empty-state panel and sets its icon, title and message, and
        // the adapter keeps whatever rows it already had. A non-empty list hides the panel and
        // hands the whole list to the adapter.
        if (userLimitInfo.getGetVehicleUserLimitInfoItem().isEmpty()) {
            getBinding().emptyStateLayout.getRoot().setVisibility(View.VISIBLE);
            EmptyStateBinding emptyStateBinding = getBinding().emptyStateLayout;
            emptyStateBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_icon_transaction_empty_state));
            emptyStateBinding.tvEmptyStateTitle.setText(getString(R.string.Vehicle_Label_TransactionHistoryReport));
            emptyStateBinding.tvEmptyStateDesc.setText(getString(R.string.TransactionHistoryReport_Label_EmptyMessage));
        } else {
            getBinding().emptyStateLayout.getRoot().setVisibility(View.GONE);
            adapter.setItems(userLimitInfo.getGetVehicleUserLimitInfoItem());
        }
    }

    @Override
    public void initTopBar(Integer resource) {
        final AppTopBar topBar = getBinding().layoutTopbar;
        // Mask 2 lets the second argument take its default value
        AppTopBar.setLeftButtonDefaults(topBar, getString(R.string.Dashboard_Label_TransactionHistory), null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Back goes through the back-press dispatcher, so any registered back callbacks
                // run before the activity closes.
                getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    @Override
    public Class<VehicleUserLimitController> getViewModelClass() {
        return VehicleUserLimitController.class;
    }

    @Override
    public TransactionReportBinding createBinding() {
        return TransactionReportBinding.inflate(getLayoutInflater());
    }

    /**
     * Called from the response callback with the page count, not a page index.
     */
    public final void setPage(int i) {
        this.page = i;
    }
}
