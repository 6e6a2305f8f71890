/*
 * Shows a filtered transaction history list for the current user role. setupViews reads the
 * vehicle id and transaction type from the fragment arguments and the company code from
 * preferences, then builds the adapter and calls onClose. onClose builds a
 * GetTransactionHistoryRequest, falling back to one saved in onSaveInstanceState, and asks
 * TransactionHistoryController to load it. The load callback either shows an empty state or fills
 * the adapter sorted newest first. Pull-to-refresh reruns onClose. Row views come from
 * TransactionViewHolder, which reads the transaction type back from this fragment.
 */
package com.norsavio.mobilx.ui.transaction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.EmptyStateBinding;
import app.binding.ItemTransactionBinding;
import app.binding.TransactionListBinding;
import app.pridemex.PrideMexFragment;

import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.GetTransactionHistoryRequest;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;

import tr.com.opet.otobilim.R;

import transaction2.TransactionHistoryController;

import ui.base.BaseFragment;
import ui.base.BaseListAdapter;

public final class TransactionListFragment extends BaseFragment<TransactionHistoryController, TransactionListBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from preferences in setupViews. It is sent as the first request field only for the
     * FleetManager role.
     */
    private String companyCustomerCode = "";
    public BaseListAdapter adapter;
    /**
     * Holds the most recent outState that contained a request. onClose reads it when it builds no
     * request itself.
     */
    private Bundle savedRequestBundle;
    /**
     * Public and never assigned in this class, so it must be set before setupViews runs; getPrefs
     * throws otherwise.
     */
    public SharedPreferences prefs;
    /**
     * Zero means no vehicle selected. newInstance stores a null id as 0, and onClose turns 0 back
     * into null for fleet managers.
     */
    private int selectedVehicleId;
    public GetTransactionHistoryRequest transactionHistoryRequest;
    public String transactionType;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * transactionType must not be null. A null selectedVehicleId is stored as 0, for example
         * newInstance("FAIL", null) gives the arguments transaction_type "FAIL" and
         * selected_vehicle_id 0.
         */
        public final TransactionListFragment newInstance(String transactionType, Integer selectedVehicleId) {
            Intrinsics.checkNotNullParameter(transactionType, "transactionType");
            TransactionListFragment fragment = new TransactionListFragment();
            Bundle args = new Bundle();
            args.putString("transaction_type", transactionType);
            args.putInt("selected_vehicle_id", selectedVehicleId != null ? selectedVehicleId.intValue() : 0);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Runs on pull-to-refresh. It rebuilds and reloads the request, then stops the refresh
     * indicator as soon as onClose returns, whether or not the load callback has run yet.
     */
    private static final void reloadTransactions$lambda$3(TransactionListFragment this$0, TransactionListBinding $this_apply) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        this$0.onClose();
        $this_apply.refreshLayout.setRefreshing(false);
    }

    /**
     * Static accessor that the load callback in onClose uses to reach the binding.
     */
    public static final TransactionListBinding access$getBinding(TransactionListFragment fragment) {
        return (TransactionListBinding) fragment.getBinding();
    }

    /**
     * Throws UninitializedPropertyAccessException until setupViews or setTransactionType assigns
     * it.
     */
    public final String getTransactionType() {
        String str = this.transactionType;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("transactionType");
        return null;
    }

    @Override
    public TransactionListBinding inflateBinding() {
        TransactionListBinding inflate = TransactionListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    public final void setAdapter(BaseListAdapter listAdapter) {
        Intrinsics.checkNotNullParameter(listAdapter, "<set-?>");
        this.adapter = listAdapter;
    }

    public final void setTransactionHistoryRequest(GetTransactionHistoryRequest getTransactionHistoryRequest) {
        Intrinsics.checkNotNullParameter(getTransactionHistoryRequest, "<set-?>");
        this.transactionHistoryRequest = getTransactionHistoryRequest;
    }

    public final void setTransactionType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.transactionType = str;
    }
    /**
     * Checks the field directly, because getTransactionHistoryRequest would throw when nothing is
     * set. The bundle reference is kept so that a later onClose in this same instance can read the
     * request back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);

        // Kaydedilmiş talep bağımsız değişkeni varsa onu saklayın.
        if (transactionHistoryRequest != null) {
            outState.putParcelable("TRANSACTION_HISTORY_REQUEST", getTransactionHistoryRequest());
            savedRequestBundle = outState;
        }
    }

    @Override
    public void onClose() {
        // Only the VehicleDriver and FleetManager roles build a fresh request, and each call
        // replaces the previous one. Any other role keeps the existing request or falls back to
        // the saved bundle.
        String currentRole = App.Companion.getCurrentRole();
        if (Intrinsics.areEqual(currentRole, "VehicleDriver")) {
            // Drivers use the vehicle id stored in preferences, defaulting to 0, and it is passed
            // as is. Drivers send no company code.
            Integer selVehicleId = getPrefs().getInt("SEL_VEHICLE_ID", 0);
            // True only for the SUCCESSFUL type. Every other type, FAIL included, sends false.
            Boolean valueOf = Intrinsics.areEqual(getTransactionType(), "SUCCESSFUL");
            // For both roles the date range runs from 1 January 2022 to today, and both ends are
            // formatted with toIsoDateString.
            LocalDate of = LocalDate.of(2022, 1, 1);
            Intrinsics.checkNotNullExpressionValue(of, "of(2022, 1, 1)");
            String isoDateString = AppExtensionsKt.toIsoDateString(of);
            LocalDate now = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(now, "now()");
            setTransactionHistoryRequest(new GetTransactionHistoryRequest((String) null, selVehicleId, 1, 100, valueOf, isoDateString, AppExtensionsKt.toIsoDateString(now)));
        } else if (Intrinsics.areEqual(currentRole, "FleetManager")) {
            String str = this.companyCustomerCode;
            int i = this.selectedVehicleId;
            // Maps the 0 sentinel to null so that no vehicle filter is sent. For example, 0
            // becomes null and 42 stays 42.
            Integer valueOf2 = i == 0 ? (Integer) null : Integer.valueOf(i);
            Boolean valueOf3 = Intrinsics.areEqual(getTransactionType(), "SUCCESSFUL");
            LocalDate of2 = LocalDate.of(2022, 1, 1);
            Intrinsics.checkNotNullExpressionValue(of2, "of(2022, 1, 1)");
            String isoDateString2 = AppExtensionsKt.toIsoDateString(of2);
            LocalDate now2 = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(now2, "now()");
            setTransactionHistoryRequest(new GetTransactionHistoryRequest(str, valueOf2, 1, 100, valueOf3, isoDateString2, AppExtensionsKt.toIsoDateString(now2)));
        }

        // Eğer transactionHistoryRequest hala atanmamışsa, kaydedilmiş bir bundle kontrol et.
        if (transactionHistoryRequest == null) {
            GetTransactionHistoryRequest savedRequest = null;
            if (savedRequestBundle != null) {
                savedRequest = savedRequestBundle.getParcelable("TRANSACTION_HISTORY_REQUEST");
            }
            // If no request was built and no bundle was saved, savedRequest is null and this check
            // throws before the load starts.
            Intrinsics.checkNotNull(savedRequest);
            setTransactionHistoryRequest(savedRequest);
        }

        // viewModel üzerinden transaction history yüklemesi yapın.
        getViewModel().loadTransactionHistory(getTransactionHistoryRequest(), it -> {
            TransactionListBinding binding = access$getBinding(TransactionListFragment.this);
            // An empty result shows the empty state and hides the header. The
            // adapter is cleared of any items it had before.
            if (getViewModel().getTransactions().isEmpty()) {
                EmptyStateBinding emptyState = binding.layoutEmptyState;
                emptyState.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.bg_icon_transaction_empty_state));
                emptyState.tvEmptyStateTitle.setText(getString(R.string.Dashboard_Message_NoTransactionHistory));
                emptyState.tvEmptyStateDesc.setText(getString(R.string.Dashboard_Label_NoHistoryIdentified_Vehicle));
                binding.layoutEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.tvTransactionHistory.setVisibility(View.GONE);
                getAdapter().setItems(new ArrayList());
            } else {
                binding.layoutEmptyState.getRoot().setVisibility(View.GONE);
                binding.tvTransactionHistory.setVisibility(View.VISIBLE);
                // Sorts a copy of the view model's list with TransactionDateComparator, so the
                // newest transactions come first and undated ones come last.
                getAdapter().setItems(CollectionsKt.sortedWith(getViewModel().getTransactions(), new TransactionDateComparator()));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public Class<TransactionHistoryController> getViewModelClass() {
        return TransactionHistoryController.class;
    }

    /**
     * No listeners are registered here. The click and refresh handlers are attached in setupViews.
     */
    @Override
    public void setupListeners() {
    }

    @Override
    protected void setupViews() {
        // The order of steps matters. The company code, vehicle id and transaction type must be
        // set, and the adapter created, before onClose at the end builds the request and fills the
        // list.
        final TransactionListBinding $this$setupViews_u24lambda_u2d4 = (TransactionListBinding) getBinding();
        // The default is an empty string when the preference key is absent.
        this.companyCustomerCode = String.valueOf(getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", ""));
        this.selectedVehicleId = requireArguments().getInt("selected_vehicle_id", 0);
        // A missing transaction_type argument gives an empty string, which onClose sends as false
        // and TransactionViewHolder does not style as FAIL.
        String string = requireArguments().getString("transaction_type", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getSt…g(\"transaction_type\", \"\")");
        setTransactionType(string);
        AppCompatTextView appCompatTextView = $this$setupViews_u24lambda_u2d4.tvTransactionHistory;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvTransactionHistory");
        // Opening is done on the child fragment manager under PrideMexFragment's own TAG, so the
        // dialog is tied to this fragment's lifecycle.
        AppExtensionsKt.setOnClick(appCompatTextView, () -> {
            PrideMexFragment.Companion companion = PrideMexFragment.Companion;
            // Passes the same transaction type and vehicle id on to PrideMexFragment.
            PrideMexFragment.Companion.newInstance(getTransactionType(), getSelectedVehicleId(), false, null, null).show(getChildFragmentManager(), companion.getTAG());
            return Unit.INSTANCE;
        });
        // The adapter starts with an empty list. Rows appear only after the load callback calls
        // setItems.
        setAdapter(new BaseListAdapter(new ArrayList()) {
            @Override
            public RecyclerView.ViewHolder createHolder(ViewBinding itemBinding, int viewType) {
                return createTransactionHolder((ItemTransactionBinding) itemBinding, viewType);
            }

            @Override
            public ItemTransactionBinding createBinding(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                ItemTransactionBinding inflate = ItemTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return inflate;
            }

            public RecyclerView.ViewHolder createTransactionHolder(ItemTransactionBinding viewBinding, int viewType) {
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                ConstraintLayout root = viewBinding.getRoot();
                // The holder gets this fragment so that bindItem can read the transaction type,
                // string resources and context.
                return new TransactionViewHolder(viewBinding, TransactionListFragment.this, root);
            }
        });
        RecyclerView recyclerView = $this$setupViews_u24lambda_u2d4.rvTransactionHistory;
        BaseListAdapter adapter2 = getAdapter();
        recyclerView.setAdapter(adapter2);
        // The first load happens here, after the adapter is attached to the RecyclerView.
        onClose();
        $this$setupViews_u24lambda_u2d4.refreshLayout.setOnRefreshListener(
                () -> reloadTransactions$lambda$3(TransactionListFragment.this, $this$setupViews_u24lambda_u2d4));
    }

    /**
     * Throws until setupViews has called setAdapter.
     */
    public final BaseListAdapter getAdapter() {
        BaseListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            return listAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    public final int getSelectedVehicleId() {
        return this.selectedVehicleId;
    }

    /**
     * Throws UninitializedPropertyAccessException while no request has been built or restored.
     */
    public final GetTransactionHistoryRequest getTransactionHistoryRequest() {
        GetTransactionHistoryRequest getTransactionHistoryRequest = this.transactionHistoryRequest;
        if (getTransactionHistoryRequest != null) {
            return getTransactionHistoryRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("transactionHistoryRequest");
        return null;
    }
}
