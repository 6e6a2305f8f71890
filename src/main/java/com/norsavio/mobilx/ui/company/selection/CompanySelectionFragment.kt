/*
 * Shows a list of companies and passes the one the user picks to the host activity. setupViews
 * creates the adapter and then calls onClose, which subscribes to the company list. An empty list
 * shows a "no company" panel whose button opens company registration. Otherwise the list goes to
 * the adapter. When a row's radio button is checked, the code first clears every other selection
 * flag and refreshes the row that was selected before. About 300 ms later it gives the company to
 * the activity, which must implement ResultListener. The selection state is kept in the isSelected
 * flags of the shared objects in viewModel.companies.
 */
package com.norsavio.mobilx.ui.company.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.GetCompaniesResponse
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.toLowerWords
import app.plate.identification.ResultListener
import app.ui.VerticalSpacingDecoration
import app.binding.CompanyItemBinding
import app.binding.CompanyListBinding
import viewmodel.CompanySelectionViewModel
import ui.base.BaseFragment
import ui.base.BaseListAdapter

class CompanySelectionFragment : BaseFragment<CompanySelectionViewModel, CompanyListBinding>() {
    private lateinit var adapter: SelectionAdapter

    companion object {
        fun newInstance(): CompanySelectionFragment = CompanySelectionFragment().apply { arguments = Bundle() }
    }

    /**
     * Casts the host activity, so this throws ClassCastException if the activity does not
     * implement ResultListener.
     */
    private fun requireSelectionHandler(): ResultListener = requireActivity() as ResultListener

    override fun inflateBinding() = CompanyListBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CompanySelectionViewModel::class.java

    override fun onClose() {
        viewModel.observeCompanies { companies ->
            if (companies.isEmpty()) {
                binding.containerNoCompanyFound.root.visibility = View.VISIBLE
                binding.containerNoCompanyFound.btnAddNewCompany.setOnClick {
                    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                    (activity as MainActivity).openCompanyRegister()
                }
            } else {
                // Fleet managers get the company currently selected in MainActivity pre-checked
                if (App.registerType == "FleetManager") viewModel.companies.firstOrNull { it.customerCode == (activity as MainActivity).getSelCompany()?.customerCode }?.isSelected =
                    true
                // The adapter gets viewModel.companies itself, the same list whose isSelected
                // flags applySelection changes, so rebound rows read the updated flags.
                adapter.submitList(viewModel.companies)
            }
        }
    }

    override fun setupViews() {
        adapter = SelectionAdapter(mutableListOf())
        binding.recyclerCompanyList.adapter = adapter
        binding.recyclerCompanyList.addItemDecoration(VerticalSpacingDecoration(12))
        // This call comes after the adapter is assigned because the observer callback uses the
        // lateinit adapter field.
        onClose()
    }

    override fun setupListeners() {}

    private inner class SelectionAdapter(companies: MutableList<GetCompaniesResponse>) :
            BaseListAdapter<GetCompaniesResponse, CompanyItemBinding>(companies) {
        override fun inflateBinding(parent: ViewGroup): CompanyItemBinding = CompanyItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        override fun createViewHolder(b: CompanyItemBinding, vt: Int): RecyclerView.ViewHolder {
            return SelectionViewHolder(b, this@CompanySelectionFragment, b.root)
        }
    }

    private class SelectionViewHolder(private val binding: CompanyItemBinding,
                                      private val fragment: CompanySelectionFragment,
                                      rootView: ConstraintLayout) : RecyclerView.ViewHolder(rootView),
                                                                    BaseListAdapter.ItemBinder<GetCompaniesResponse> {
        override fun bind(data: GetCompaniesResponse, position: Int) {
            binding.companyNameText.text = HtmlCompat.fromHtml(data.companyName.toLowerWords(),  0)
            // The old listener is removed before isChecked is set, so a recycled view being bound
            // to a new item does not fire the listener of the previous item.
            binding.companyRadio.setOnCheckedChangeListener(null)
            binding.companyRadio.isChecked = data.isSelected
            binding.contentLayout.setOnClick { binding.companyRadio.performClick() }
            binding.companyRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) binding.companyRadio.run {
                    post { applySelection(fragment, data) }
                    // applySelection is posted, so it runs after the current check event.
                    // selectCompany follows 300 ms later, so the flags are already updated when
                    // the handler receives the company.
                    postDelayed({ selectCompany(fragment, data) }, 300)
                }
            }
        }

        private fun applySelection(fragment: CompanySelectionFragment,
                                   company: GetCompaniesResponse) {
            val previousSelectedIndex = fragment.viewModel.companies.indexOfFirst { it.isSelected }

            fragment.viewModel.companies.forEach { it.isSelected = false }
            company.isSelected = true
            // Only the previously selected row needs rebinding, because the newly checked row
            // already shows its checked radio. For example, with rows A, B and C where A is
            // selected, checking C gives previousSelectedIndex 0, so row 0 is rebound with its
            // radio unchecked.
            fragment.adapter.notifyItemChanged(previousSelectedIndex)
        }

        private fun selectCompany(
            fragment: CompanySelectionFragment,
            company: GetCompaniesResponse
        ) {
            // The callback is delayed, so the fragment may have been removed in the meantime. In
            // that case requireActivity inside requireSelectionHandler would throw.
            if (!fragment.isAdded) return
            fragment.requireSelectionHandler().onCompaniesLoaded(company)
        }
    }
}
