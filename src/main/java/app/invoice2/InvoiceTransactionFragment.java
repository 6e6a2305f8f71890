/*
 * Shows one invoice in a bottom sheet and lets the user open, share or discard its PDF. The
 * Factory packs the invoice number, date, total and Base64 PDF into the arguments. setupViews
 * reads them back, fills the labels, writes the PDF through PdfFiles.helper to a path built from
 * the invoice folder and number, and wires all three buttons to that path. Sharing records the
 * file in sharedOutputFile so the result callback can delete it, and closing deletes the whole
 * invoice folder before dismissing.
 */
package app.invoice2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import ui.base.BaseBottomSheetFragment;

import app.binding.InvoiceTransactionBinding;

import com.norsavio.mobilx.utils.AppExtensionsKt;

import app.ui.PdfFiles;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment for displaying the details of the selected invoice.
 */
public final class InvoiceTransactionFragment extends BaseBottomSheetFragment<InvoiceController, InvoiceTransactionBinding> {

    /**
     * Unset until setupViews copies it from the arguments. Read it through getPdfBase64, which
     * throws instead of returning null.
     */
    public String pdfBase64;

    private String invoiceNo = "";
    /**
     * Set by shareFile just before the chooser launches, so the result callback knows which file
     * to remove. It stays null if sharing never started.
     */
    private File sharedOutputFile;

    // Removes the shared copy of the PDF once the share chooser returns.
    private ActivityResultLauncher<Intent> sharePdfLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                new StringBuilder().append("sharePdfLauncher:").append(result.getResultCode());
                if (sharedOutputFile != null && sharedOutputFile.exists()) {
                    // Context.deleteFile takes a bare file name and resolves it in the app's
                    // private files directory, so only the name is passed.
                    requireContext().getApplicationContext().deleteFile(sharedOutputFile.getName());
                }
            }
    );

    public InvoiceTransactionFragment() {
    }

    @Override
    public Class<InvoiceController> getViewModelClass() {
        return InvoiceController.class;
    }

    @Override
    protected void setupViews() {
        InvoiceTransactionBinding binding = getBinding();

        // Missing arguments fall back to defaults instead of failing. The total read below falls
        // back to 0.0 through getDouble.
        setPdfBase64(requireArguments().getString(KEY_PDF, ""));
        invoiceNo = requireArguments().getString(KEY_NO, "");

        binding.billNoDesText.setText(invoiceNo);
        binding.dateDesText.setText(AppExtensionsKt.toSlashDate(requireArguments().getString(KEY_DATE, "")));
        // The primitive total is boxed to Double because formatPrice takes it in that form,
        // together with the context.
        binding.invoiceTotalText.setText(AppExtensionsKt.formatPrice(requireContext(), Double.valueOf(requireArguments().getDouble(KEY_TOTAL))));

        // The three click handlers below all capture this one path, so show, share and close act
        // on the same file or its folder.
        String path = PdfFiles.helper.buildPdfPath(requireContext(), FOLDER_INVOICES, invoiceNo);
        new StringBuilder().append("show: ").append(path);
        // The PDF is written once, before any button can be pressed, so opening and sharing read
        // the saved file and not the arguments.
        PdfFiles.helper.saveBase64File(getPdfBase64(), path);

        AppExtensionsKt.setOnClick(binding.showButton, new Function0<Unit>() {

            private void openPdfFile() {
                PdfFiles.helper.openPdf(requireContext(), path);
            }

            @Override
            public Unit invoke() {
                Handler handler = new Handler(Looper.getMainLooper());
                // Opening is posted to the main looper instead of running inline, so it runs after
                // the current message on that looper finishes.
                handler.post(() -> openPdfFile());
                return Unit.INSTANCE;
            }
        });

        AppExtensionsKt.setOnClick(binding.shareButton, new Function0<Unit>() {

            private void shareInvoice() {
                shareFile(path);
            }

            @Override
            public Unit invoke() {
                shareInvoice();
                return Unit.INSTANCE;
            }
        });

        AppExtensionsKt.setOnClick(binding.closeButton, new Function0<Unit>() {

            private void closeAndDelete() {
                // Removes the whole invoice folder, not only this invoice's file, and then closes
                // the sheet.
                PdfFiles.helper.deleteRecursively(new File(PdfFiles.helper.getFilesPath(requireContext(), FOLDER_INVOICES)));
                dismiss();
            }

            @Override
            public Unit invoke() {
                closeAndDelete();
                return Unit.INSTANCE;
            }
        });
    }

    private void shareFile(String path) {
        sharedOutputFile = new File(path);

        // FileProvider resolves the authority formed by the package name plus .fileprovider to a
        // provider declared by the app. The returned content Uri lets the receiving app read the
        // file without access to its path.
        Uri contentUri = FileProvider.getUriForFile(requireContext(),
                requireContext().getApplicationContext().getPackageName() + ".fileprovider",
                sharedOutputFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        // The read grant is what lets the chosen app open the content Uri. setFlags replaces any
        // flags already set on the intent.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Launching through sharePdfLauncher instead of startActivity brings control back to the
        // callback that deletes the shared file.
        sharePdfLauncher.launch(Intent.createChooser(shareIntent, getString(tr.com.opet.otobilim.R.string.TransactionHistory_Button_Share)));
    }

    public static final class Factory {
        public final String getTag() {
            return TAG;
        }

        /**
         * Packs all four values into the argument Bundle under the KEY_ constants, which
         * setupViews reads back. invoiceTotal is a primitive, so it needs no null check.
         */
        public final InvoiceTransactionFragment newInstance(String invoiceNo, String invoiceDate, double invoiceTotal, String pdfFile) {
            Intrinsics.checkNotNullParameter(invoiceNo, "invoiceNo");
            Intrinsics.checkNotNullParameter(invoiceDate, "invoiceDate");
            Intrinsics.checkNotNullParameter(pdfFile, "pdfFile");
            InvoiceTransactionFragment fragment = new InvoiceTransactionFragment();
            Bundle args = new Bundle();
            args.putString(KEY_NO, invoiceNo);
            args.putString(KEY_DATE, invoiceDate);
            args.putDouble(KEY_TOTAL, invoiceTotal);
            args.putString(KEY_PDF, pdfFile);
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final String KEY_NO = "invoice_no";

    private static final String KEY_DATE = "invoice_date";

    private static final String KEY_TOTAL = "invoice_total";

    private static final String KEY_PDF = "pdf_file";

    /**
     * This folder name is passed both when building the PDF path and when the close button deletes
     * the folder.
     */
    private static final String FOLDER_INVOICES = "FATURA";

    /**
     * Companion gives static-style access to newInstance and getTag. The marker constructor only
     * forwards to the private one.
     */
    public static final Factory Companion = new Factory(null);
    private static final String TAG = "InvoiceTransactionFragment";


    public final String getPdfBase64() {
        String str = pdfBase64;
        if (str != null) {
            return str;
        }
        // Throws when setupViews has not yet stored the value. The return null after this call is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("pdfBase64");
        return null;
    }

    @Override
    public InvoiceTransactionBinding inflateBinding() {
        InvoiceTransactionBinding binding = InvoiceTransactionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    public final void setPdfBase64(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        pdfBase64 = str;
    }
}
