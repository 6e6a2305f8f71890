/*
 * Shows the user's companies in a bottom sheet and lets them pick one. All wiring happens once the
 * dialog is shown: the sheet is configured, an adapter is created, and MainActivity's company list
 * is loaded into the view model with the current selection pre-marked. Tapping a radio makes that
 * company the only selected one, then after a short delay hands it to the host activity and closes
 * the sheet. An empty list shows an empty state whose button opens company registration.
 */
package ui.companies

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.CompaniesBottomBinding
import app.binding.CompanyItemBinding
import app.ui.VerticalSpacingDecoration
import com.norsavio.mobilx.model.GetCompaniesResponse
import ui.base.BaseBottomSheetFragment
import ui.base.BaseListAdapter
import com.norsavio.mobilx.ui.main.MainActivity
import app.plate.identification.ResultListener as SelectionHandlerInterface
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.toLowerWords
import tr.com.opet.otobilim.R

class CompaniesBottomFragment :
    BaseBottomSheetFragment<CompanySelectionViewModel, CompaniesBottomBinding>() {

    companion object {
        private val TAG: String = "CompaniesBottomFragment"

        fun getTag(): String = TAG

        fun newInstance(): CompaniesBottomFragment {
            val args = Bundle()

            val fragment = CompaniesBottomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in onDialogShow, so any use before the dialog is shown throws on the uninitialized
     * lateinit property.
     */
    private lateinit var adapter: BaseListAdapter<GetCompaniesResponse, CompanyItemBinding>

    override fun getViewModelClass(): Class<CompanySelectionViewModel> = CompanySelectionViewModel::class.java
    override fun inflateBinding(): CompaniesBottomBinding = CompaniesBottomBinding.inflate(layoutInflater)

    override fun setupViews() {
        val binding = this.binding
        val dialog = dialog!!
        // Setup waits for the show callback, when the dialog's bottom sheet container can be
        // looked up.
        dialog.setOnShowListener { onDialogShow(binding, it) }
    }

    private fun onDialogShow(binding: CompaniesBottomBinding, d: DialogInterface) {
        val dialog = d as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        this.bottomSheet = bottomSheet
        dialog.setCanceledOnTouchOutside(true)
        setupBottomSheet(this.bottomSheet, false)


        // Create adapter with empty list initially
        adapter = CompaniesAdapter(this, mutableListOf())
        binding.companyList.adapter = adapter
        binding.companyList.addItemDecoration(VerticalSpacingDecoration(12))

        // Runs only after the adapter is assigned, because updateCompanies pushes the loaded list
        // into it.
        updateCompanies()
    }

    /**
     * Resolved on every access, so the host activity must implement SelectionHandlerInterface and
     * the fragment must be attached, or requireActivity throws.
     */
    private val selectionHandler: SelectionHandlerInterface
        get() = requireActivity() as SelectionHandlerInterface

    protected fun updateCompanies() {
        val binding = this.binding
        val allCompanies = (activity as MainActivity).getCompanies()
        // toMutableList copies the list but not its elements, so the isSelected flags set here and
        // on clicks change the same objects MainActivity returned.
        viewModel.companies = allCompanies.toMutableList()
        val companies = viewModel.companies

        if (companies.isNotEmpty()) {
            // Only the first company whose customerCode equals that of MainActivity's current
            // selection is marked; with no match nothing is pre-selected.
            companies.find {
                it.customerCode == (activity as MainActivity).getSelCompany()?.customerCode
            }?.isSelected = true

            adapter.updateItems(viewModel.companies)
        } else {
            // The adapter keeps its initial empty list; only the empty state becomes visible.
            binding.emptyState.root.visibility = View.VISIBLE
            binding.emptyState.btnAddNewCompany.setOnClick{
                (activity as MainActivity).openCompanyRegister()
                dismiss()
            }
        }
    }

    class CompaniesAdapter(
        private val fragment: CompaniesBottomFragment,
        items: MutableList<GetCompaniesResponse>
    ) : BaseListAdapter<GetCompaniesResponse, CompanyItemBinding>(items) {
        class CompanyViewHolder(
            private val binding: CompanyItemBinding,
            private val fragment: CompaniesBottomFragment,
            view: ConstraintLayout
        ) : RecyclerView.ViewHolder(view), BaseListAdapter.ItemBinder<GetCompaniesResponse> {

            fun bindCompany(data: GetCompaniesResponse, i: Int) {
                binding.companyNameText.text = HtmlCompat.fromHtml(data.companyName.toLowerWords(), 0)
                binding.companyRadio.isChecked = data.isSelected

                // Clears every flag in the view model's list and sets this one, so at most one
                // item is selected; notifyDataSetChanged rebinds all rows so the other radios
                // uncheck.
                binding.companyRadio.setOnClick{
                    fragment.viewModel.companies.forEach { d ->
                        d.isSelected = false
                    }
                    data.isSelected = true
                    fragment.adapter.notifyDataSetChanged()

                    // Close the sheet shortly after the selection is shown
                    binding.companyRadio.postDelayed({
                        // The sheet may be dismissed during the 300 ms wait; returning here avoids
                        // calling requireActivity through selectionHandler on a detached fragment.
                        if (!fragment.isAdded) return@postDelayed
                        fragment.selectionHandler.onCompaniesLoaded(data)
                        fragment.dismiss()
                    }, 300L)
                }
            }

            override fun bindItem(item: GetCompaniesResponse, position: Int) {
                bindCompany(item, position)
            }
        }

        override fun createHolder(viewBinding: CompanyItemBinding, viewType: Int): RecyclerView.ViewHolder {
            // The binding root becomes the holder's item view, so the item layout's root must be a
            // ConstraintLayout.
            val layout = viewBinding.root
            return CompanyViewHolder(viewBinding, fragment, layout)
        }

        override fun inflateBinding(parent: ViewGroup): CompanyItemBinding {
            // Inflated with the parent for layout params but not attached; RecyclerView attaches
            // the row itself.
            val binding = CompanyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return binding
        }
    }

}
