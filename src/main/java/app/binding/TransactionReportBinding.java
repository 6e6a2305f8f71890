/*
 * Wraps the activity_transaction_history_report_list layout: a ConstraintLayout root with an
 * AppTopBar, a RecyclerView and two included layouts that are exposed through their own bindings.
 * inflate builds the tree, and bind resolves each child by ID, throwing a NullPointerException
 * naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class TransactionReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding over the included view with ID layout_empty_state; the raw view itself is not kept.
     */
    @NonNull
    public final EmptyStateBinding emptyStateLayout;

    /**
     * Binding over the included view with ID layout_plate_info.
     */
    @NonNull
    public final TitleDescItemBinding plateInfoLayout;

    @NonNull
    public final AppTopBar layoutTopbar;

    /**
     * View with ID rv_transaction_report.
     */
    @NonNull
    public final RecyclerView reportList;

    private TransactionReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyStateBinding layoutEmptyState,
            @NonNull TitleDescItemBinding layoutPlateInfo, @NonNull AppTopBar layoutTopbar,
            @NonNull RecyclerView rvTransactionReport) {
        this.rootView = rootView;
        this.emptyStateLayout = layoutEmptyState;
        this.plateInfoLayout = layoutPlateInfo;
        this.layoutTopbar = layoutTopbar;
        this.reportList = rvTransactionReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is added with addView after
     * inflating; with false, parent only supplies layout parameters.
     */
    @NonNull
    public static TransactionReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transaction_history_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the two included layouts is wrapped by its own bind right after being found, before
     * the remaining IDs are looked up; any null lookup leaves id at the missing view's ID for the
     * message thrown after the block.
     */
    @NonNull
    public static TransactionReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_empty_state;
            View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }
            EmptyStateBinding binding_layoutEmptyState = EmptyStateBinding.bind(layoutEmptyState);

            id = R.id.layout_plate_info;
            View layoutPlateInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlateInfo == null) {
                break missingId;
            }
            TitleDescItemBinding binding_layoutPlateInfo = TitleDescItemBinding.bind(layoutPlateInfo);

            id = R.id.layout_topbar;
            AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopbar == null) {
                break missingId;
            }

            id = R.id.rv_transaction_report;
            RecyclerView rvTransactionReport = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactionReport == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here.
            return new TransactionReportBinding((ConstraintLayout) rootView, binding_layoutEmptyState,
                    binding_layoutPlateInfo, layoutTopbar, rvTransactionReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
