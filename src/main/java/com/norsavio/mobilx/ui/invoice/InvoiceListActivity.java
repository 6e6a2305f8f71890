/*
 * Shows the invoices for the customer code stored in preferences over a date range, and lets the
 * user select some of them and share them as PDF files. initViews wires the header, filter and
 * share controls, creates the adapter of InvoiceViewHolder rows and starts a three-month load.
 * loadInvoices sends the request through the presenter, and InvoicesLoadedCallback fills the
 * adapter. Selection mode is the selected flag of ivShare, which ShareButtonClickAction toggles;
 * each item carries its own selected flag, and updateSelectAllState keeps the select-all label and
 * the share button in line with those flags. Sharing writes the selected PDFs to files and sends
 * them through a chooser. When the chooser returns, every file it has shared is deleted by name.
 */
package com.norsavio.mobilx.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.base.BaseActivity;
import ui.base.BaseListAdapter;

import com.norsavio.mobilx.model.GetInvoicesRequest;
import com.norsavio.mobilx.model.GetInvoicesResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import app.binding.InvoiceItemBinding;
import app.binding.InvoiceListBinding;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.pridemex.PrideMexFragment;

import tr.com.opet.otobilim.R;

import app.ui.PdfFiles;
import app.ui.VerticalSpacingDecoration;

import viewmodel.InvoiceListPresenter;

public final class InvoiceListActivity extends BaseActivity<InvoiceListBinding, InvoiceListPresenter> {

    @Override
    public Class<InvoiceListPresenter> getViewModelClass() {
        return InvoiceListPresenter.class;
    }

    /**
     * Must be set before loadInvoices runs, because getPrefs throws while it is null.
     */
    public SharedPreferences prefs;
    /**
     * Created in initViews and read by the selection, share and load-callback classes; every
     * reader throws if it is still null.
     */
    BaseListAdapter adapter;
    /**
     * Every file handed to the share chooser is recorded here, so the launcher callback can delete
     * it.
     */
    private ArrayList<File> sharedFiles = new ArrayList();

    /**
     * Fixed when the activity is constructed, so the initial range ends on that day rather than on
     * the day initViews runs.
     */
    private final LocalDate nowDate = LocalDate.now();
    /**
     * Null until updateDateRange runs; getStartDate and getEndDate throw before that.
     */
    public LocalDate startDate;
    public LocalDate endDate;
    private ActivityResultLauncher<Intent> sharePdfLauncher;
    @Override
    public InvoiceListBinding createBinding() {
        InvoiceListBinding binding = InvoiceListBinding.inflate(getLayoutInflater());
        return binding;
    }
    public InvoiceListActivity(){
        super();
        // Registration happens in the constructor because result launchers must be registered
        // before the activity is started. On return, whatever the result code, each recorded file
        // that still exists is deleted with Context.deleteFile, which looks up the name in the
        // app's private files directory.
        this.sharePdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
        {
            new StringBuilder().append("sharePdfLauncher:").append(result.getResultCode());
            for (File file : sharedFiles) {
                if (file.exists())
                    getApplicationContext().deleteFile(file.getName());
            }

        });
    }

    /**
     * Stores the range and writes both dates in slash format into the filter bar label. Because
     * loadInvoices calls this first, the label changes before any results arrive.
     */
    private void updateDateRange(LocalDate start, LocalDate end) {
        setStartDate(start);
        setEndDate(end);
        getBinding().layoutFilter.dateRangeText.setText(
                getString(R.string.sel_date,
                        AppExtensionsKt.formatSlashDate(getStartDate()),
                        AppExtensionsKt.formatSlashDate(getEndDate()))
        );

    }

    /**
     * Throws UninitializedPropertyAccessException naming prefs when it was never set; the trailing
     * throw null is never reached.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final LocalDate getStartDate() {
        LocalDate localDate = this.startDate;
        if (localDate != null) {
            return localDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startDate");
        throw null;
    }

    /**
     * checkNotNullParameter rejects null here, which keeps the guarantee that getStartDate never
     * returns null once the value is set.
     */
    public final void setStartDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<set-?>");
        this.startDate = localDate;
    }

    public final LocalDate getEndDate() {
        LocalDate localDate = this.endDate;
        if (localDate != null) {
            return localDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("endDate");
        throw null;
    }

    public final void setEndDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "<set-?>");
        this.endDate = localDate;
    }

    /**
     * Left empty, so this screen takes no action on that event.
     */
    @Override
    public void onRecaptchaVerified() {}

    @Override
    protected void initViews() {
        InvoiceListBinding binding = (InvoiceListBinding) getBinding();
        // The initial load covers three months before today through today. LocalDate.minusMonths
        // clamps the day, so day 31 moved back into a 30-day month becomes day 30. The load
        // callback reads adapter, which is assigned only further down in this method.
        loadInvoices(
                this.nowDate.minusMonths(3L),
                this.nowDate
        );
        AppCompatButton shareButton = binding.btnInvoiceShare;
        Intrinsics.checkNotNullExpressionValue(shareButton, "btnInvoiceShare");
        // The share button starts disabled; updateSelectAllState enables it once an item is
        // selected.
        AppExtensionsKt.disableButton(shareButton);

        AppCompatImageButton ibFilter = binding.layoutFilter.ibFilter;
        Intrinsics.checkNotNullExpressionValue(ibFilter, "layoutFilter.ibFilter");
        final class FilterIconClickAction extends Lambda implements Function0 {
            FilterIconClickAction() {
                super(0);
            }

            /**
             * Opens PrideMexFragment with the current range as ISO date strings and true as its
             * third argument. The dates are read at click time, so the latest range is always the
             * one passed.
             */
            public final void perform() {
                PrideMexFragment.Companion companion = PrideMexFragment.Companion;

                PrideMexFragment.Companion
                        .newInstance(
                                null,
                                null,
                                true,
                                AppExtensionsKt.toIsoDateString(
                                        InvoiceListActivity.this.getStartDate()),
                                AppExtensionsKt.toIsoDateString(
                                        InvoiceListActivity.this.getEndDate())
                        )
                        .show(InvoiceListActivity.this.getSupportFragmentManager(), companion.getTAG());
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(ibFilter, new FilterIconClickAction());

        ConstraintLayout layoutFilterRoot = binding.layoutFilter.getRoot();
        Intrinsics.checkNotNullExpressionValue(layoutFilterRoot, "layoutFilter.root");
        // Both the filter bar's root and ibFilter therefore open the same dialog.
        AppExtensionsKt.setOnClick(layoutFilterRoot, new FilterButtonClickAction(binding));

        // The adapter starts empty. Rows are inflated without attaching to the parent, because
        // RecyclerView attaches item views itself. Each holder gets this activity and the list
        // binding, so it can read selection mode and report checkbox changes.
        BaseListAdapter adapter = new BaseListAdapter(new ArrayList()) {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewBinding viewBinding, int viewType) {
                return buildViewHolder((InvoiceItemBinding) viewBinding, viewType);
            }

            @Override
            public InvoiceItemBinding createBinding(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                InvoiceItemBinding inflate = InvoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return inflate;
            }

            public RecyclerView.ViewHolder buildViewHolder(InvoiceItemBinding viewBinding, int viewType) {
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                ConstraintLayout root = viewBinding.getRoot();
                return new InvoiceViewHolder(viewBinding, InvoiceListActivity.this, binding, root);
            }
        };
        this.adapter = adapter;
        binding.invoiceList.setAdapter(adapter);
        binding.invoiceList.addItemDecoration(new VerticalSpacingDecoration(12));
        ImageButton ivShare = binding.ivShare;
        Intrinsics.checkNotNullExpressionValue(ivShare, "ivShare");
        // ivShare toggles selection mode, while tvAllSelect toggles selection of all items at
        // once.
        AppExtensionsKt.setOnClick(ivShare, new ShareButtonClickAction(binding, this));

        TextView tvAllSelect = binding.tvAllSelect;
        Intrinsics.checkNotNullExpressionValue(tvAllSelect, "tvAllSelect");
        AppExtensionsKt.setOnClick(tvAllSelect, new SelectAllClickAction(binding, this));

        AppCompatButton btnInvoiceShare = binding.btnInvoiceShare;
        Intrinsics.checkNotNullExpressionValue(btnInvoiceShare, "btnInvoiceShare");
        final class ShareSelectedClickAction extends Lambda implements Function0 {
            ShareSelectedClickAction() {
                super(0);
            }

            public final void perform() {
                // The selected PDFs are written to files first, and those paths are then shared.
                ArrayList selectedPdfPaths = InvoiceListActivity.this.collectSelectedPdfPaths();
                InvoiceListActivity.this.shareFiles(selectedPdfPaths);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(btnInvoiceShare, new ShareSelectedClickAction());
    }


    /**
     * Every call, whether it turns selection mode on or off, first clears the selected flag of all
     * current items. Turning it on passes false to updateSelectAllState: nothing is selected, so
     * the share button is disabled and the label resets to Select All. Turning it off passes true:
     * that enables the now-hidden share button, and sets Deselect All only when the list is empty.
     * notifyDataSetChanged then rebinds the rows, so their checkboxes clear and each row's posted
     * visibility check runs again.
     */
    void setSelectionMode(boolean active) {
        InvoiceListBinding v = getBinding();

        BaseListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        for (GetInvoicesResponse item : (List<GetInvoicesResponse>) adapter.getItems()) {
            item.setSelected(false);
        }

        // Seçim moduna göre hem header hem item butonlarını yönet
        updateSelectAllState(!active);
        adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        // This method never changes ivShare's selected flag; its callers set that flag before
        // calling.
        if (active) {
            // HEADER görünürlükleri
            v.ivShare.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_icon_close));
            v.shareMessageText.setVisibility(View.VISIBLE);
            v.tvAllSelect.setVisibility(View.VISIBLE);
            v.btnInvoiceShare.setVisibility(View.VISIBLE);

        } else {
            // HEADER görünürlükleri
            v.ivShare.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_icon_share));
            v.shareMessageText.setVisibility(View.GONE);
            v.tvAllSelect.setVisibility(View.GONE);
            v.btnInvoiceShare.setVisibility(View.GONE);
        }



    }

    /**
     * True is passed after an item was checked: the label switches to Deselect All only when every
     * item is selected, and the share button is enabled. False is passed after an item was
     * unchecked: the button stays enabled if any item is still selected and is disabled otherwise,
     * and the label always returns to Select All. For example, with three items of which two are
     * checked, unchecking one passes false; one item remains selected, so the button stays
     * enabled.
     */
    void updateSelectAllState(boolean isChecked) {
        InvoiceListBinding v = getBinding();
        BaseListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        if (isChecked) {
            // Tüm itemler seçilmiş mi?
            boolean allSelected = true;
            for (GetInvoicesResponse item : (Iterable<GetInvoicesResponse>) adapter.getItems()) {
                if (!item.isSelected()) { allSelected = false; break; }
            }
            if (allSelected) {
                TextView tvAllSelect = v.tvAllSelect;
                tvAllSelect.setText(getString(R.string.Common_Button_DeselectAll));
                tvAllSelect.setSelected(true);
            }

            AppCompatButton btnInvoiceShare = v.btnInvoiceShare;
            Intrinsics.checkNotNullExpressionValue(btnInvoiceShare, "btnInvoiceShare");
            AppExtensionsKt.enableButton(btnInvoiceShare);

        } else {
            boolean anySelected = false;
            for (GetInvoicesResponse item : (Iterable<GetInvoicesResponse>) adapter.getItems()) {
                if (item.isSelected()) { anySelected = true; break; }
            }
            if (!anySelected) {
                AppCompatButton btnInvoiceShare = v.btnInvoiceShare;
                Intrinsics.checkNotNullExpressionValue(btnInvoiceShare, "btnInvoiceShare");
                AppExtensionsKt.disableButton(btnInvoiceShare);
            }
            else {

                AppCompatButton btnInvoiceShare = v.btnInvoiceShare;
                Intrinsics.checkNotNullExpressionValue(btnInvoiceShare, "btnInvoiceShare");
                AppExtensionsKt.enableButton(btnInvoiceShare);
            }

            TextView tvAllSelect = v.tvAllSelect;
            tvAllSelect.setSelected(false);
            tvAllSelect.setText(getString(R.string.Common_Button_SelectAll));
        }
    }

    /**
     * The customer code defaults to an empty string when the key is absent. Both dates are sent as
     * ISO strings, and InvoicesLoadedCallback receives the resulting list.
     */
    public final void loadInvoices(LocalDate startDate, LocalDate endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        InvoiceListBinding binding = (InvoiceListBinding) getBinding();
        // UI tarih rozetlerini güncelle
        updateDateRange(startDate, endDate);
        // Müşteri kodu
        String companyCode = getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", "");
        Intrinsics.checkNotNull(companyCode);
        String startIso = AppExtensionsKt.toIsoDateString(startDate);
        String endIso   = AppExtensionsKt.toIsoDateString(endDate);
        // İstek
        GetInvoicesRequest req = new GetInvoicesRequest(companyCode, startIso, endIso);
        // Çağrı
        getViewModel().fetchInvoices(req, new InvoicesLoadedCallback(binding, this));
    }


    /**
     * Filters the adapter items by their selected flag, keeping adapter order. For each selected
     * item, it writes the base64 PDF payload with saveBase64File to a path built from FATURA and
     * the invoice number, and returns the paths in that same order.
     */
    private final ArrayList collectSelectedPdfPaths() {
        ArrayList paths = new ArrayList();
        BaseListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            baseListAdapter = null;
        }
        Iterable iterable = (Iterable) baseListAdapter.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            Object obj2 = obj;
            if (((GetInvoicesResponse) obj2).isSelected()) {
                arrayList.add(obj);
            }
        }
        for (GetInvoicesResponse getInvoicesResponse : (ArrayList<GetInvoicesResponse>) arrayList) {
            PdfFiles.Helper helper = PdfFiles.helper;
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            String strBuildPdfPath = helper.buildPdfPath(applicationContext, "FATURA", getInvoicesResponse.getInvoiceNo());
            helper.saveBase64File(getInvoicesResponse.getPdfFile(), strBuildPdfPath);
            paths.add(strBuildPdfPath);
        }
        return paths;
    }

    /**
     * Builds one SEND_MULTIPLE intent of type application/pdf. Each path becomes a content URI
     * from FileProvider under the package name plus .fileprovider, an authority that must match
     * the provider declared for the app. The read-permission flag lets the receiving app open
     * those URIs.
     */
    private final void shareFiles(ArrayList pdfPaths) {
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        ArrayList uriList = new ArrayList();
        Iterator it = ((ArrayList<String>)pdfPaths).iterator();
        while (it.hasNext()) {
            File file = new File((String) it.next());

            Uri uri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName() + ".fileprovider",
                    file
            );
            uriList.add(uri);
            this.sharedFiles.add(file);
        }

        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uriList);
        // Launching through sharePdfLauncher instead of startActivity is what makes the chooser's
        // return run the file cleanup.
        this.sharePdfLauncher.launch(
                Intent.createChooser(intent, getString(R.string.TransactionHistory_Button_Share))
        );
    }

    @Override
    public void initTopBar(Integer num) {
        // The title is the invoices label lower-cased with Locale.ROOT, so the device language's
        // casing rules, such as Turkish dotted and dotless i, do not apply. Back goes through the
        // OnBackPressedDispatcher, so any registered back callbacks still run.
        InvoiceListBinding binding = (InvoiceListBinding) getBinding();
        AppTopBar layoutTopbar = binding.layoutTopbar;
        Intrinsics.checkNotNullExpressionValue(layoutTopbar, "binding.layoutTopbar");
        String string = getString(R.string.Profile_Label_Invoices);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Profile_Label_Invoices)");
        String lowerCase = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            public final void perform() {
                InvoiceListActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }

        AppTopBar.setupDefault(layoutTopbar, lowerCase, null, new BackAction(), 2, null);
    }
}
