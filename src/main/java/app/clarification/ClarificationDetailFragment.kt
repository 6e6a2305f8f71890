/*
 * Shows one consent item in a bottom sheet, with the title parsed from HTML and the body taken
 * from the item's full text after a few string replacements. newInstance puts the item, a header
 * flag and a page type into the arguments, and setupViews reads them back. All view setup runs
 * inside the dialog's show listener. The action button hands the item's isRequired flag to any
 * handler set through setButtonClickHandler, then dismisses the sheet.
 */
package app.clarification

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import app.binding.ClarificationDetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norsavio.mobilx.model.GetConsentResponse
import com.norsavio.mobilx.utils.setOnClick
import tr.com.opet.otobilim.R
import ui.base.BaseBottomSheetFragment

class ClarificationDetailFragment :
    BaseBottomSheetFragment<ClarificationViewModel, ClarificationDetailBinding>() {

    override fun inflateBinding() = ClarificationDetailBinding.inflate(layoutInflater)

    override fun getViewModelClass() = ClarificationViewModel::class.java

    lateinit var handleButtonClick: (Boolean) -> Unit

    override fun setupViews() = with(binding) {
        // The !! and the cast throw if the argument is missing or is not a ConsentItem, so the
        // fragment must be created through newInstance.
        val data = requireArguments().getParcelable<Parcelable>(CONSENT_ITEM)!! as GetConsentResponse.ConsentItem
        // A null pageType stored by newInstance comes back as the "" default, because
        // Bundle.getString returns the default for a null value.
        val pageType = requireArguments().getString(PAGE_TYPE, "")
        val spannableTitle =
            SpannableStringBuilder(HtmlCompat.fromHtml(data.title, HtmlCompat.FROM_HTML_MODE_COMPACT))
        // The design_bottom_sheet view can only be looked up once the dialog is shown, so the
        // wiring waits for this listener; dialog!! needs the dialog to exist already.
        dialog!!.setOnShowListener { dialog ->
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            this@ClarificationDetailFragment.bottomSheet = bottomSheet

            // getBoolean defaults to false, so a missing flag also hides the header.
            if (requireArguments().getBoolean(HAS_HEADER).not()) {
                materialTvHeader.visibility = View.GONE
                viewHeader.visibility = View.GONE
            }
            setupBottomSheet(this@ClarificationDetailFragment.bottomSheet)
            materialTvHeader.setOnClick {
                dismiss()
            }
            ivCloseClarificationDetail.setOnClick { dismiss() }

            // For example, a pageType of "REGISTER_PAGE" gives the Read label, while any other
            // value, including "", gives Confirm.
            val buttonText =
                if (pageType == REGISTER_PAGE) getString(R.string.Onboarding_Button_Read)
                else getString(R.string.Common_Button_Confirm)

            // Opens the linked document through an online viewer and normalizes the inline styling
            val content = data.fullText
                .replace(
                    "<a href=\"https://cdn.example/medium/document-file-1139.vsf\"",
                    "<a href=\"https://docs.google.com/viewerng/viewer?url=https://cdn.example/medium/document-file-1139.vsf\" target=\"_blank\""
                )
                .replace("background:yellow", "background:white")
                .replace("<span style=\"font-family:Arial,Helvetica,sans-serif;\">", "")

            layoutAgreementItem.bindContent(spannableTitle, content, buttonText) {
                if (this@ClarificationDetailFragment::handleButtonClick.isInitialized) handleButtonClick.invoke(data.isRequired)
                dismiss()
            }
        }
    }

    fun setButtonClickHandler(handler: (Boolean) -> Unit) {
        handleButtonClick = handler
    }

    companion object {
        private const val CONSENT_ITEM = "CONSENT_ITEM"
        private const val HAS_HEADER = "HAS_HEADER"
        private const val PAGE_TYPE = "PAGE_TYPE"
        private const val REGISTER_PAGE = "REGISTER_PAGE"

        fun newInstance(
            consentItem: GetConsentResponse.ConsentItem,
            hasHeader: Boolean,
            pageType: String?
        ) =
            ClarificationDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONSENT_ITEM, consentItem)
                    putBoolean(HAS_HEADER, hasHeader)
                    putString(PAGE_TYPE, pageType)
                }
            }

        val TAG: String = "ClarificationDetailFragment"

        // Java callers read it as getTag(), Kotlin ones as tag.
        val tag: String get() = TAG
    }
}
