/*
 * Shows the invoice items of one billing period and lets the user pick another period or share the
 * period's xls data. initViews starts the chain: onRecaptchaVerified asks InvoiceController for
 * the periods, the first one becomes current, and fetchInvoiceDetails loads its items into the
 * list adapter or shows the empty state. The filter button opens a SearchBottomSheet built from
 * invoicePeriods, and a pick goes through PeriodSelectedCallback back into fetchInvoiceDetails.
 * The share button writes xlsFile to a file and hands it to a chooser through shareLauncher, whose
 * result deletes the file again. invoicePeriodNr, xlsFile and detailInfo are fields shared by
 * these callbacks.
 */
package com.norsavio.mobilx.ui.periodinvoices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.model.GetInvoiceDetailsResponse;
import com.norsavio.mobilx.model.GetInvoicePeriodsRequest;
import com.norsavio.mobilx.model.GetInvoicePeriodsResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.Alerts;
import app.ui.PdfFiles;
import app.ui.VerticalSpacingDecoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.invoice.InvoiceController;

import ui.base.BaseActivity;
import ui.base.BaseListAdapter;

import app.binding.EmptyStateBinding;
import app.binding.PeriodInvoiceItemBinding;
import app.binding.PeriodInvoiceListBinding;

import filter.sheet.SearchBottomSheet;

public final class PeriodInvoiceListActivity extends BaseActivity {
    /**
     * Read only through getPrefs, which throws an uninitialized-property exception while this is
     * unset; it supplies the customer code for each details request.
     */
    public SharedPreferences prefs;
    /**
     * Created in initViews; the details callback reaches it through access$getAdapter$p and throws
     * if it is still null.
     */
    private BaseListAdapter adapter;
    /**
     * Null until the first period list arrives or a period is picked; onPeriods and
     * PeriodSelectedCallback throw if it is null when they read it, while FilterClick treats null
     * as no selection.
     */
    private String invoicePeriodNr;
    private File sharedOutputFile;
    /**
     * Holds GetInvoicePeriodsResponse elements and stays empty until onPeriods replaces it, so a
     * filter sheet opened before that lists no periods.
     */
    private List invoicePeriods = new ArrayList<>();
    /**
     * Holds a formatted begin-end text; onPeriods sets it for the first period, and the filter
     * sheet's loop overwrites it with each period in turn.
     */
    private String periodRange = "";
    /**
     * Passed to saveBase64File when sharing; updated only from a successful, non-empty details
     * response.
     */
    private String xlsFile = "";
    /**
     * Part of the share file's path; set only by PeriodSelectedCallback, so it keeps its initial
     * value until the user picks a period.
     */
    private String detailInfo = "";
    private ActivityResultLauncher shareLauncher;

    public PeriodInvoiceListActivity() {
        // AndroidX requires the launcher to be registered before the activity reaches STARTED,
        // otherwise registerForActivityResult throws IllegalStateException; each result is routed
        // to onShareResult.
        ActivityResultLauncher launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onShareResult(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026ile.name)\n        }\n    }");
        shareLauncher = launcher;
    }

    // Removes the shared file once the share chooser returns.
    private static final void openFileSheet$lambda$3(PeriodInvoiceListActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // sharedOutputFile is assigned only in shareFile, right before the chooser is launched. A
        // result delivered to a recreated activity finds it unset and deletes nothing.
        File outputFile = this$0.sharedOutputFile;
        File file = null;
        if (outputFile == null) {
            return;
        }
        if (outputFile.exists()) {
            Context applicationContext = this$0.getApplicationContext();
            File currentFile = this$0.sharedOutputFile;
            if (currentFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedOutputFile");
            } else {
                file = currentFile;
            }
            // Context.deleteFile takes only a file name and removes the file of that name from the
            // app's private files directory, which is why the full path is reduced with getName.
            applicationContext.deleteFile(file.getName());
        }
    }

    /**
     * Wraps the file at path in a FileProvider content URI and offers it to other apps through a
     * chooser started by shareLauncher, whose result later deletes the file. The authority is the
     * package name plus ".fileprovider", so package a.b gives a.b.fileprovider. getUriForFile
     * throws IllegalArgumentException if no provider declares that authority or if the file lies
     * outside the provider's configured paths.
     */
    private final void shareFile(String path) {
        this.sharedOutputFile = new File(path);
        String authority = getApplicationContext().getPackageName() + ".fileprovider";
        File outputFile = this.sharedOutputFile;
        if (outputFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedOutputFile");
            outputFile = null;
        }
        Uri uri = FileProvider.getUriForFile(this, authority, outputFile);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/xls");
        // The grant lets the receiving app read the content URI.
        // setFlags replaces any flags already set rather than adding to them.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uri);
        shareLauncher.launch(Intent.createChooser(intent, getString(tr.com.opet.otobilim.R.string.TransactionHistory_Button_Share)));
    }

    /**
     * Target of the launcher lambda; forwards the result to openFileSheet$lambda$3.
     */
    public static void onShareResult(PeriodInvoiceListActivity activity, ActivityResult result) {
        openFileSheet$lambda$3(activity, result);
    }

    /**
     * These static accessors let the local callback classes and PeriodSelectedCallback reach
     * private members; each one only reads, writes or calls through, without any checks.
     */
    public static final BaseListAdapter access$getAdapter$p(PeriodInvoiceListActivity activity) {
        return activity.adapter;
    }

    public static final PeriodInvoiceListBinding access$getBinding(PeriodInvoiceListActivity activity) {
        return (PeriodInvoiceListBinding) activity.getBinding();
    }

    public static final void access$fetchInvoiceDetails(PeriodInvoiceListActivity activity, String newInvoicePeriodNr) {
        activity.fetchInvoiceDetails(newInvoicePeriodNr);
    }

    public static final String access$getInvoicePeriodNr$p(PeriodInvoiceListActivity activity) {
        return activity.invoicePeriodNr;
    }

    public static final void access$setInvoicePeriodNr$p(PeriodInvoiceListActivity activity, String periodNr) {
        activity.invoicePeriodNr = periodNr;
    }

    public static final void access$shareFile(PeriodInvoiceListActivity activity, String path) {
        activity.shareFile(path);
    }

    /**
     * Loads the invoice items of one period for the customer code saved in prefs, then either
     * fills the list and stores xlsFile or shows the empty state. The result arrives through
     * InvoiceDetailsCallback, which captures binding and the activity.
     */
    private final void fetchInvoiceDetails(String newInvoicePeriodNr) {
        PeriodInvoiceListBinding binding = (PeriodInvoiceListBinding) getBinding();
        String customerCode = getPrefs().getString("SEL_TURPAK_CUSTOMER_CODE", "");
        // checkNotNull throws if the stored preference value is null; a missing key yields the
        // default instead.
        Intrinsics.checkNotNull(customerCode);
        GetInvoicePeriodsRequest request = new GetInvoicePeriodsRequest(customerCode, newInvoicePeriodNr);
        final class InvoiceDetailsCallback extends Lambda implements Function1 {
            InvoiceDetailsCallback() {
                super(1);
            }

            public final void onDetails(BaseResponseModel details) {
                Intrinsics.checkNotNullParameter(details, "details");
                // Two cases reach the else branch. A successful response with no items shows only
                // the empty state, while a failed one first shows its message as an error alert.
                // The cast to GetInvoiceDetailsResponse runs only once isSuccessful is true.
                if (details.isSuccessful()
                        && !((GetInvoiceDetailsResponse) details.getData()).getGetInvoiceDetailItems().isEmpty()) {
                    // The share button is visible only while
                    // xlsFile holds data from a non-empty result.
                    binding.emptyStateLayout.getRoot().setVisibility(View.GONE);
                    binding.btnInvoiceShare.setVisibility(View.VISIBLE);
                    BaseListAdapter listAdapter = PeriodInvoiceListActivity.access$getAdapter$p(PeriodInvoiceListActivity.this);
                    // adapter is assigned in initViews after onRecaptchaVerified has started the
                    // request chain, so this step needs the response to arrive after initViews has
                    // finished; otherwise it throws.
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        listAdapter = null;
                    }
                    listAdapter.setItems(((GetInvoiceDetailsResponse) details.getData()).getGetInvoiceDetailItems());
                    PeriodInvoiceListActivity.this.setXlsFile(((GetInvoiceDetailsResponse) details.getData()).getXlsFile());
                } else {
                    if (!details.isSuccessful()) {
                        PeriodInvoiceListActivity activity = PeriodInvoiceListActivity.this;
                        String message = details.getMessage();
                        // A failed response with a null message throws here, before the empty
                        // state is shown.
                        Intrinsics.checkNotNull(message);
                        Alerts.showErrorAlert(activity, message);
                    }
                    // The icon and texts of the empty state are set again on every empty or failed
                    // result.
                    binding.emptyStateLayout.getRoot().setVisibility(View.VISIBLE);
                    EmptyStateBinding emptyState = binding.emptyStateLayout;
                    Context context = PeriodInvoiceListActivity.this;
                    emptyState.ivIcon.setImageDrawable(ContextCompat.getDrawable(context,
                            tr.com.opet.otobilim.R.drawable.bg_icon_period_invoice_empty_state));
                    TextView titleView = emptyState.tvEmptyStateTitle;
                    titleView.setText(context.getString(tr.com.opet.otobilim.R.string.PeriodInvoice_Label_EmptyMessage_Title));
                    titleView.setGravity(Gravity.CENTER);
                    TextView descView = emptyState.tvEmptyStateDesc;
                    descView.setText(context.getString(tr.com.opet.otobilim.R.string.PeriodInvoice_Label_EmptyMessage_Desc));
                    descView.setGravity(Gravity.CENTER);
                    binding.btnInvoiceShare.setVisibility(View.GONE);
                }
            }

            @Override
            public Object invoke(Object o) {
                onDetails((BaseResponseModel) o);
                return Unit.INSTANCE;
            }
        }
        ((InvoiceController) getViewModel()).getInvoiceDetails(request, new InvoiceDetailsCallback());
    }

    /**
     * The three setters reject null through checkNotNullParameter, which throws.
     */
    public final void setDetailInfo(String detailInfo) {
        Intrinsics.checkNotNullParameter(detailInfo, "<set-?>");
        this.detailInfo = detailInfo;
    }

    public final void setPeriodRange(String periodRange) {
        Intrinsics.checkNotNullParameter(periodRange, "<set-?>");
        this.periodRange = periodRange;
    }

    public final void setXlsFile(String xlsFile) {
        Intrinsics.checkNotNullParameter(xlsFile, "<set-?>");
        this.xlsFile = xlsFile;
    }

    /**
     * Every getViewModel result in this activity is cast to InvoiceController, so this class and
     * those casts must change together.
     */
    @Override
    public Class getViewModelClass() {
        return InvoiceController.class;
    }

    @Override
    public void initTopBar(Integer integer) {
        AppTopBar topBar = ((PeriodInvoiceListBinding) getBinding()).layoutTopbar;
        Intrinsics.checkNotNullExpressionValue(topBar, "binding.layoutTopbar");
        final class BackClick extends Lambda implements Function0 {
            BackClick() {
                super(0);
            }

            public final void onBack() {
                PeriodInvoiceListActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public Object invoke() {
                onBack();
                return Unit.INSTANCE;
            }
        }
        AppTopBar.setLeftButtonDefaults$default(topBar, getString(tr.com.opet.otobilim.R.string.Common_Label_PeriodInvoices), null, new BackClick(), 2, null);
    }

    @Override
    public void onRecaptchaVerified() {
        final class InvoicePeriodsCallback extends Lambda implements Function1 {
            InvoicePeriodsCallback() {
                super(1);
            }

            public final void onPeriods(List invoicePeriods) {
                Intrinsics.checkNotNullParameter(invoicePeriods, "invoicePeriods");
                // The list reference itself is stored, and the filter sheet reads it later.
                PeriodInvoiceListActivity.this.setInvoicePeriods(invoicePeriods);
                PeriodInvoiceListActivity.access$setInvoicePeriodNr$p(PeriodInvoiceListActivity.this,
                        ((GetInvoicePeriodsResponse) CollectionsKt.first(invoicePeriods)).getInvoicePeriodNr());
                // The range text is toSlashDate of periodBegin, then " - ", then toSlashDate of
                // periodEnd.
                PeriodInvoiceListActivity.this.setPeriodRange(AppExtensionsKt.toSlashDate(((GetInvoicePeriodsResponse) CollectionsKt.first(invoicePeriods))
                        .getPeriodBegin()) + " - "
                        + AppExtensionsKt.toSlashDate(((GetInvoicePeriodsResponse) CollectionsKt.first(invoicePeriods))
                        .getPeriodEnd()));
                PeriodInvoiceListActivity.access$getBinding(PeriodInvoiceListActivity.this).layoutFilter.dateRangeText
                        .setText(PeriodInvoiceListActivity.this.getPeriodRange());
                PeriodInvoiceListActivity activity = PeriodInvoiceListActivity.this;
                String periodNr = PeriodInvoiceListActivity.access$getInvoicePeriodNr$p(activity);
                // invoicePeriodNr was set just above, so this throws only when the first period's
                // number is null.
                if (periodNr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("invoicePeriodNr");
                    periodNr = null;
                }
                PeriodInvoiceListActivity.access$fetchInvoiceDetails(activity, periodNr);
            }

            @Override
            public Object invoke(Object o) {
                onPeriods((List) o);
                return Unit.INSTANCE;
            }
        }
        ((InvoiceController) getViewModel()).getInvoicePeriods(new InvoicePeriodsCallback());
    }

    /**
     * Starts the period request before the adapter exists, then wires the filter button, the
     * filter bar, the list and the share button.
     */
    protected void initViews() {
        PeriodInvoiceListBinding binding = (PeriodInvoiceListBinding) getBinding();
        onRecaptchaVerified();
        AppCompatImageButton filterButton = binding.layoutFilter.ibFilter;
        Intrinsics.checkNotNullExpressionValue(filterButton, "layoutFilter.ibFilter");
        final class FilterClick extends Lambda implements Function0 {
            FilterClick() {
                super(0);
            }

            public final void onFilterClick() {
                // With no current period, selectedNr stays null and no sheet item is marked
                // selected.
                String currentNr = PeriodInvoiceListActivity.access$getInvoicePeriodNr$p(PeriodInvoiceListActivity.this);
                String selectedNr = null;
                if (currentNr != null) {
                    String periodNr = PeriodInvoiceListActivity.access$getInvoicePeriodNr$p(PeriodInvoiceListActivity.this);
                    if (periodNr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("invoicePeriodNr");
                    } else {
                        selectedNr = periodNr;
                    }
                }
                Iterable periods = (Iterable) PeriodInvoiceListActivity.this.getInvoicePeriods();
                PeriodInvoiceListActivity activity = PeriodInvoiceListActivity.this;
                // The capacity is the source size, or 10 when periods is not a Collection.
                int capacity = CollectionsKt.collectionSizeOrDefault(periods, 10);
                Collection items = new ArrayList<>(capacity);
                for (GetInvoicePeriodsResponse response : (Iterable<GetInvoicePeriodsResponse>) periods) {
                    // Each period's range is written to periodRange and read back for its item, so
                    // after the loop periodRange holds the last period's range.
                    activity.setPeriodRange(AppExtensionsKt.toSlashDate(response.getPeriodBegin()) + " -  "
                            + AppExtensionsKt.toSlashDate(response.getPeriodEnd()));
                    // Period numbers must be decimal integers, because parseInt throws
                    // NumberFormatException otherwise; the int becomes the item id that
                    // PeriodSelectedCallback turns back into a string.
                    int parsedNr = Integer.parseInt(response.getInvoicePeriodNr());
                    String range = activity.getPeriodRange();
                    String periodName = response.getPeriodName();
                    // areEqual is null-safe, and only the period whose number equals the current
                    // one is marked; with current number 3, only the item for period 3 is
                    // selected.
                    boolean selected = Intrinsics.areEqual(selectedNr, response.getInvoicePeriodNr());
                    items.add(new GenericSearchItem(parsedNr, periodName, range, selected));
                }
                ArrayList searchItems = new ArrayList<>(items);
                Context context = PeriodInvoiceListActivity.this;
                String title = context.getString(tr.com.opet.otobilim.R.string.Common_Label_DatePeriod);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Common_Label_DatePeriod)");
                Boolean showConfirm = Boolean.TRUE;
                String confirmText = PeriodInvoiceListActivity.this.getString(tr.com.opet.otobilim.R.string.Common_Button_Confirm);
                SearchBottomSheet sheet = new SearchBottomSheet(context, searchItems, title, null, null, false, showConfirm, null, null, null, confirmText, null,
                        2992, null);
                // A pick runs PeriodSelectedCallback, which reloads the details for the chosen
                // period.
                sheet.listenItemSelected(new PeriodSelectedCallback(binding, PeriodInvoiceListActivity.this));
                sheet.show();
            }

            @Override
            public Object invoke() {
                onFilterClick();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(filterButton, new FilterClick());
        ConstraintLayout filterRoot = binding.layoutFilter.getRoot();
        Intrinsics.checkNotNullExpressionValue(filterRoot, "layoutFilter.root");
        AppExtensionsKt.setOnClick(filterRoot, new FilterBarClickCallback(binding));
        ArrayList list = new ArrayList<>();
        // An anonymous BaseListAdapter subclass, stored in the field and in the local within one
        // expression; it inflates a PeriodInvoiceItemBinding for each row and wraps it in an
        // InvoiceDetailViewHolder.
        BaseListAdapter invoiceAdapter = (adapter = new BaseListAdapter(list) {
            @Override
            public RecyclerView.ViewHolder createHolder(androidx.viewbinding.ViewBinding itemBinding, int i) {
                return createItemHolder((PeriodInvoiceItemBinding) itemBinding, i);
            }

            @Override
            public PeriodInvoiceItemBinding inflateBinding(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView attaches row views itself; parent is
                // still passed so the row's layout params are resolved.
                PeriodInvoiceItemBinding itemBinding = PeriodInvoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return itemBinding;
            }

            public RecyclerView.ViewHolder createItemHolder(PeriodInvoiceItemBinding viewBinding, int i) {
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                ConstraintLayout layout = viewBinding.getRoot();
                return new InvoiceDetailViewHolder(viewBinding, PeriodInvoiceListActivity.this, layout);
            }
        });
        binding.periodListRecyclerView.setAdapter(invoiceAdapter);
        binding.periodListRecyclerView.addItemDecoration(new VerticalSpacingDecoration(12));
        AppCompatButton shareButton = binding.btnInvoiceShare;
        Intrinsics.checkNotNullExpressionValue(shareButton, "btnInvoiceShare");
        final class ShareClick extends Lambda implements Function0 {
            ShareClick() {
                super(0);
            }

            /**
             * Builds a file path from the activity and detailInfo, writes xlsFile to it, then
             * shares it; the write comes first so the file holds the data when the chooser target
             * reads it.
             */
            public final void onShareClick() {
                PdfFiles.Helper files = PdfFiles.helper;
                PeriodInvoiceListActivity activity = PeriodInvoiceListActivity.this;
                String path = files.buildPdfPath(activity, "FATURA_YAKIT_ALIM_DETAYI", activity.getDetailInfo());
                files.saveBase64File(PeriodInvoiceListActivity.this.getXlsFile(), path);
                PeriodInvoiceListActivity.access$shareFile(PeriodInvoiceListActivity.this, path);
            }

            @Override
            public Object invoke() {
                onShareClick();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(shareButton, new ShareClick());
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public final List getInvoicePeriods() {
        return invoicePeriods;
    }

    public final String getDetailInfo() {
        return detailInfo;
    }

    public final String getPeriodRange() {
        return periodRange;
    }

    public final String getXlsFile() {
        return xlsFile;
    }

    /**
     * Returns prefs, or throws an uninitialized-property exception when prefs was never assigned;
     * the return after the throw is not reached.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            return preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    @Override
    public PeriodInvoiceListBinding createBinding() {
        PeriodInvoiceListBinding binding = PeriodInvoiceListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    public final void setInvoicePeriods(List list) {
        // Replaces the reference rather than copying the elements.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        invoicePeriods = list;
    }
}
