/*
 * Shows a bottom sheet where the user picks a date range, either with three preset periods or with
 * a date picker tied to focusable start and end fields, and then acts on that range. setupViews
 * reads the arguments packed by newInstance, and the sheet itself is wired only when the dialog is
 * shown. selStartDate and selEndDate are state shared by every method here: setDateValue,
 * selectPeriod and the picker listener write them, and the share button reads them. In
 * invoice-list mode the range goes back to the hosting InvoiceListActivity. Otherwise a
 * transaction history PDF is requested through the view model, saved to a file, offered through a
 * share chooser and deleted when the chooser returns.
 */
package app.pridemex

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.binding.PrideMexBinding
import app.ui.PdfFiles
import app.ui.showErrorAlert
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.GetTransactionHistoryRequest
import com.norsavio.mobilx.ui.invoice.InvoiceListActivity
import com.norsavio.mobilx.utils.formatSlashDate
import com.norsavio.mobilx.utils.toLocalDate
import com.norsavio.mobilx.utils.setButtonEnabled
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.toEpochMillis
import com.norsavio.mobilx.utils.toIsoDateString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.opet.otobilim.R
import ui.base.BaseBottomSheetFragment
import java.io.File
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The generic arguments tie the sheet to TransactionHistoryController as its view model and
 * PrideMexBinding as its layout, supplied by getViewModelClass and inflateBinding below.
 */
class PrideMexFragment : BaseBottomSheetFragment<TransactionHistoryController, PrideMexBinding>() {
    /**
     * Read in fetchTransactions for the stored vehicle id or company code; this class never
     * assigns it, so it has to be set before a share runs outside invoice-list mode.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Compared with "SUCCESSFUL" to set isSuccess on the request; a missing argument becomes an
     * empty string and so yields false.
     */
    lateinit var transactionType: String
    /**
     * Index of the last preset passed to selectPeriod; -1 means none has been chosen.
     */
    private var selectedPeriod = -1

    /**
     * Current range bounds, first set from the arguments and later overwritten by selectPeriod,
     * setDateValue and the picker listener; several methods check isInitialized before reading
     * them.
     */
    lateinit var selStartDate: LocalDate
    lateinit var selEndDate: LocalDate

    /**
     * Set in sharePdfFile and read by sharePdfLauncher to revoke access and delete the file; the
     * launcher returns early if it was never set.
     */
    lateinit var outputFile: File
    lateinit var tvDate: MaterialTextView

    companion object {
        val TAG = "PrideMexFragment"

        /**
         * Packs the arguments that setupViews reads back under the same keys; a null vehicle id is
         * stored as 0, which fetchTransactions turns into null for fleet managers.
         */
        fun newInstance(
            transactionType: String?,
            selectedVehicleId: Int?,
            showInvoiceList: Boolean = false,
            startDate: String? = null,
            endDate: String? = null
        ): PrideMexFragment {
            val fragment = PrideMexFragment()
            val bundle = Bundle().apply {
                putString("transaction_type", transactionType)
                putInt("selected_vehicle_id", selectedVehicleId ?: 0)
                putBoolean("show_invoice_list", showInvoiceList)
                putString("start_date", startDate)
                putString("end_date", endDate)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModelClass(): Class<TransactionHistoryController> =
        TransactionHistoryController::class.java

    override fun inflateBinding(): PrideMexBinding = PrideMexBinding.inflate(layoutInflater)
    private var selectedVehicleId: Int = 0
    private var showInvoiceList: Boolean = false

    /**
     * Taken once when the fragment is created, so every preset and picker bound uses that same
     * day, even if the sheet stays open past midnight.
     */
    private val nowDate: LocalDate = LocalDate.now()

    /**
     * Reads the arguments before the show listener runs, so both dates already exist when the
     * fields and picker are filled; a missing start or end date falls back to nowDate.
     */
    override fun setupViews() = with(binding) {
        //transaction type
        transactionType = requireArguments().getString("transaction_type", "")
        selectedVehicleId = requireArguments().getInt("selected_vehicle_id", 0)
        showInvoiceList = requireArguments().getBoolean("show_invoice_list", false)
        selStartDate = requireArguments().getString("start_date")?.toLocalDate() ?: nowDate
        selEndDate = requireArguments().getString("end_date")?.toLocalDate() ?: nowDate
        dialog!!.setOnShowListener { di -> setupBottomSheet(this, di) }
    }

    /**
     * Runs each time the dialog is shown: it finds the sheet container, wires the buttons, fills
     * both fields and connects the picker to whichever date field has focus.
     */
    private fun setupBottomSheet(binding: PrideMexBinding, di: DialogInterface) {
        bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        setupBottomSheet(bottomSheet)

        binding.closeButton.setOnClick {
            dismiss()
        }

        // period buttons
        binding.lastMonthButton.setOnClick { selectPeriod(1) } // Last month
        binding.lastSixMonthsButton.setOnClick { selectPeriod(0) } // Last 6 months
        binding.thisMonthButton.setOnClick { selectPeriod(2) } // This Month

        // The start is written first; for index 1, setDateValue sets the picker maximum from
        // selEndDate, which is already set from the arguments, so an end in month 5 caps the start
        // at month 4.
        setDateValue(1, selStartDate)
        setDateValue(2, selEndDate)

        // start date focus
        binding.tvStartDate.requestFocus()
        // DatePicker months are zero-based, hence monthValue - 1 here and month + 1 in the
        // listener.
        with(binding.datePicker) {
            updateDate(
                selStartDate.year,
                selStartDate.monthValue - 1,
                selStartDate.dayOfMonth
            )
            setOnDateChangedListener { picker, year, month, day ->
                val newDate = LocalDate.of(year, month + 1, day)
                // Picker changes made while neither field has focus are ignored; a manual date
                // clears every preset highlight, and the focused field decides which bound is
                // replaced.
                if (binding.tvStartDate.isFocused || binding.tvEndDate.isFocused) {
                    binding.containerInterval.children.forEach {
                        it.isSelected = false
                    }
                    if (binding.tvStartDate.isFocused) setDateValue(1, newDate)
                    else setDateValue(2, newDate)
                }
            }
        }

        // Runs on both focus gain and loss; each time it rewrites the start field, drops the
        // preset highlight and moves the picker back to the current start date.
        binding.tvStartDate.setOnFocusChangeListener { _, hasFocus ->
            binding.apply {
                setDateValue(1, selStartDate)
                updateIntervalSelection(-1)

                binding.datePicker.updateDate(
                    selStartDate.year,
                    selStartDate.monthValue - 1,
                    selStartDate.dayOfMonth
                )
                updateShareButton()
            }
        }

        // Runs on both focus gain and loss; it bounds the picker for choosing an end date, moves
        // it to the current end date, then rewrites the end field.
        binding.tvEndDate.setOnFocusChangeListener { _, hasFocus ->
            binding.apply {
                with(datePicker) {
                    // The end-date picker is bounded from the start date to one month before
                    // today. The fixed earliest date is used only if no start date
                    // exists yet.
                    minDate = if (this@PrideMexFragment::selStartDate.isInitialized) {
                        selStartDate.toEpochMillis()
                    } else {
                        (LocalDate.of(2021, 12, 1)).toEpochMillis()
                    }
                    maxDate = nowDate.minusMonths(1).toEpochMillis()
                    updateDate(
                        selEndDate.year,
                        selEndDate.monthValue - 1,
                        selEndDate.dayOfMonth
                    )
                }
                setDateValue(2, selEndDate)
                updateIntervalSelection(-1)
                updateShareButton()
            }
        }

        if (showInvoiceList) {
            showDatePickerPrompt()
        }

        // share
        binding.btnShare.setOnClick {
            // The cast requires the host activity to be an InvoiceListActivity whenever
            // showInvoiceList is true.
            if (showInvoiceList) {
                (activity as InvoiceListActivity)
                    .loadInvoices(
                        selStartDate,
                        selEndDate
                    )
                dismiss()
            } else {
                fetchTransactions(selStartDate, selEndDate)
            }

        }
    }

    /**
     * Takes the path returned by the download and exposes the file through the FileProvider
     * authority, which is the package name plus ".fileprovider". It then launches a chooser whose
     * result triggers the cleanup in sharePdfLauncher.
     */
    private fun sharePdfFile(outputPath: String) {
        outputFile = PdfFiles.helper.prepareFile(outputPath)
        val uri: Uri = FileProvider.getUriForFile(
            requireContext(), requireContext().applicationContext.getPackageName() + ".fileprovider",
            outputFile
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        val activities: List<ResolveInfo> =
            requireContext().packageManager.queryIntentActivities(
                shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        // Read access on the URI is granted to every app that can take a PDF ACTION_SEND until
        // the share chooser returns, so whichever chooser target is picked can open the file.
        for (info in activities) {
            val packageName: String = info.activityInfo.packageName
            requireContext().grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        sharePdfLauncher.launch(
            Intent.createChooser(
                shareIntent,
                getString(R.string.TransactionHistory_Button_Share)
            )
        )
    }

    /**
     * Deletes the shared PDF file once the share chooser returns.
     */
    private val sharePdfLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        if (!this::outputFile.isInitialized) return@registerForActivityResult
        // The URI is rebuilt from the same authority and file, so it matches the one granted in
        // sharePdfFile; the result code is ignored, so cleanup runs whether or not a target was
        // picked.
        requireContext().revokeUriPermission(
            FileProvider.getUriForFile(
                requireContext(), requireContext().applicationContext.getPackageName() + ".fileprovider",
                outputFile
            ),
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        if (outputFile.exists()) {
            // deleteFile removes a file by name from the app's private files directory, so it
            // removes outputFile only if prepareFile placed the file there.
            requireContext().applicationContext.deleteFile(outputFile.name)
        }
    }

    /**
     * Checks only that both bounds have been assigned, not that the start comes before the end.
     */
    fun updateShareButton() {
        val datesSet = this::selStartDate.isInitialized && this::selEndDate.isInitialized
        binding.btnShare.setButtonEnabled(datesSet)
    }

    /**
     * Resets the colour and font of the start and end fields and clears their focus, so later
     * picker changes are ignored until a field is focused again. It then derives the range from
     * nowDate. With today in month 3, index 0 runs from the same day in month 9 of the previous
     * year to today; index 1 runs from day 1 to the last day of month 2; index 2 runs from day 1
     * of month 3 to today. Any other index keeps the dates but clears every highlight.
     */
    fun selectPeriod(index: Int) {
        selectedPeriod = index

        binding.containerStartEnd.children.forEach {
            (it as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.brand_orange
                )
            )
            it.typeface = ResourcesCompat.getFont(it.context, R.font.source_sans_pro_semi_bold)
            it.clearFocus()
        }

        when (index) {
            0 -> { //Last 6 Months
                selStartDate = nowDate.minusMonths(6); selEndDate = nowDate
            }

            1 -> { //Last Month
                selStartDate = (nowDate.minusMonths(1).withDayOfMonth(1))
                selEndDate = (nowDate.minusMonths(1).with(
                    TemporalAdjusters.lastDayOfMonth()
                ))
            }

            2 -> { //This Month
                selStartDate = (nowDate.withDayOfMonth(1)); selEndDate = (nowDate)
            }
        }
        updateIntervalSelection(index)
        updateShareButton()
        // The fields are written directly here instead of through setDateValue, so the picker
        // bounds are left as they were.
        binding.tvStartDate.setText(selStartDate.formatSlashDate())
        binding.tvEndDate.setText(selEndDate.formatSlashDate())
    }

    /**
     * Builds one request for the first page of up to 100 items over the given range, shaped by
     * App.registerType. Drivers send the vehicle stored in prefs and no customer code; fleet
     * managers send the stored company code and this fragment's vehicle id. For any other role the
     * lateinit request stays unassigned, and reading it throws
     * UninitializedPropertyAccessException.
     */
    fun fetchTransactions(dateStart: LocalDate, dateEnd: LocalDate) {
        val coordinatorRole = App.registerType
        lateinit var request: GetTransactionHistoryRequest

        // For drivers the range is the selected dateStart up to dateEnd.
        if (coordinatorRole == "VehicleDriver") {
            val selVehicleId = prefs.getInt("SEL_VEHICLE_ID", 0)
            request = GetTransactionHistoryRequest(
                customerCode = null,
                selectedVehicleId = selVehicleId,
                pagingPage = 1,
                pagingPageSize = 100,
                isSuccess = transactionType == "SUCCESSFUL",
                dateStart = dateStart.toIsoDateString(),
                dateEnd = dateEnd.toIsoDateString()
            )
        } else if (coordinatorRole == "FleetManager") {
            val selCompanyCustomerCode =
                prefs.getString("SEL_COMPANY_CUSTOMER_CODE", "").toString()
            request = GetTransactionHistoryRequest(
                customerCode = selCompanyCustomerCode,
                selectedVehicleId = if (selectedVehicleId == 0) null else selectedVehicleId,
                pagingPage = 1,
                pagingPageSize = 100,
                isSuccess = transactionType == "SUCCESSFUL",
                dateStart = dateStart.toIsoDateString(),
                dateEnd = dateEnd.toIsoDateString()
            )
        }
        // A null callback result does nothing; a non-null one is cast to okhttp3.ResponseBody
        // before it is downloaded.
        viewModel.getTransactionHistory(request) { file ->
            file?.let {
                // The download runs on the IO dispatcher. The share, or the error alert when the
                // download yields no path, runs on the UI thread while the fragment is still added.
                val ctx = context ?: return@let
                GlobalScope.launch(Dispatchers.IO) {
                    val path = PdfFiles.helper.downloadToFile(it as okhttp3.ResponseBody, ctx)
                    withContext(Dispatchers.Main) {
                        if (!isAdded) return@withContext
                        path?.let { sharePdfFile(it) } ?: requireContext().showErrorAlert(R.string.Identity_Account_Errors_DefaultError)
                    }

                }
            }

        }
    }

    /**
     * Switches the sheet to manual picking only: the title and button text change and the preset
     * row leaves the layout.
     */
    fun showDatePickerPrompt() {
        binding.apply {
            shareHistory.text = getString(R.string.Common_Label_SelectDate)
            containerInterval.visibility = View.GONE
            btnShare.text = getString(R.string.Common_Button_ChoiceDate)
        }
    }

    /**
     * Sets one bound and its field: index 1 targets the start, and any other index targets the
     * end. Choosing the start also resets the picker range, from the fixed earliest date up to one
     * month before the end date, or one month before nowDate if no end exists yet. The end field
     * gets its picker bounds in its own focus listener instead.
     */
    fun setDateValue(index: Int, localDate: LocalDate) = with(binding) {
        // pick the target text view; the start date also bounds the picker
        tvDate = if (index == 1) {
            datePicker.minDate = (LocalDate.of(2021, 12, 1)).toEpochMillis()
            datePicker.maxDate =
                if (this@PrideMexFragment::selEndDate.isInitialized) selEndDate.minusMonths(1)
                    .toEpochMillis() else nowDate.minusMonths(1).toEpochMillis()
            tvStartDate
        } else tvEndDate

        if (index == 1) selStartDate = localDate else selEndDate = localDate

        with(tvDate) {
            text = localDate.formatSlashDate()
            setTextColor(ContextCompat.getColor(requireContext(), R.color.brand_orange))
            typeface = ResourcesCompat.getFont(this.context, R.font.source_sans_pro_semi_bold)
        }
    }

    /**
     * Marks only the containerInterval child at selectedIndex as selected; -1 or any out-of-range
     * index clears them all.
     */
    fun updateIntervalSelection(selectedIndex: Int) {
        binding.containerInterval.children.forEachIndexed { index, v ->
            v.isSelected = selectedIndex == index
        }
    }
}
