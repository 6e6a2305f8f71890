/*
 * Shows the host activity's vehicles as a list with one radio button per row and reports the
 * chosen vehicle back to the activity. setupViews builds the adapter and then calls onClose, which
 * loads the plates from MainActivity into the controller, pre-checks the current vehicle and fills
 * the list or shows the empty label. Every row reads and writes selection through the isSelected
 * flags of the shared viewModel.plates items, and bind redraws each radio from those flags. The
 * host activity must be both a MainActivity and a ResultListener.
 */
package com.norsavio.mobilx.ui.plate.selection

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlateIdentificationItemBinding
import app.binding.PlateSelectionBinding
import app.plate.identification.ResultListener
import app.ui.VerticalSpacingDecoration
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.GetUserVehiclesResponse
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.utils.formatPlate
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.toLowerWords
import javax.inject.Inject
import plate.PlateSelectionController
import tr.com.opet.otobilim.R
import ui.base.BaseFragment
import ui.base.BaseListAdapter

class PlateSelectionFragment : BaseFragment<PlateSelectionController, PlateSelectionBinding>() {

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Assigned in setupViews, and onClose uses it when the list is non-empty, so onClose must not
     * run before setupViews.
     */
    private lateinit var adapter: BaseListAdapter<GetUserVehiclesResponse, PlateIdentificationItemBinding>

    companion object {
        // PlateCompanyIdentificationFragment asks for it by this name.
        fun newInstance(): PlateSelectionFragment = create()

        // Sets empty arguments because this fragment takes no parameters.
        fun create(): PlateSelectionFragment {
            val fragment = PlateSelectionFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast throws if the host does not
     * implement ResultListener.
     */
    private fun requireSelectionHandler(): ResultListener {
        return (requireActivity() as ResultListener)
    }

    /**
     * Reloads the list from the activity on every call, so it also refreshes the list after setup.
     */
    override fun onClose() {
        val mainAct = activity as MainActivity
        viewModel.plates = mainAct.getOtherCompanyVehicles()
        // With no vehicles only the empty label is shown; the adapter is left with whatever rows
        // it already had.
        if (viewModel.plates.isEmpty()){
            binding.tvEmptyPlate.visibility = View.VISIBLE
        } else {
            // Pre-checks a row only for VehicleDriver registrations. For example, if
            // getSelectedVehicleId returns 7 and a plate has id 7, that row's radio starts
            // checked; if no id matches, every row starts unchecked.
            val isVehicle = App.registerType == "VehicleDriver"
            if (isVehicle) {
                val selectedCompanyId = mainAct.getSelectedVehicleId()
                viewModel.plates.find { it.id == selectedCompanyId}?.isSelected = true
            }
            adapter.setItems(viewModel.plates)
        }
    }

    override fun getViewModelClass(): Class<PlateSelectionController> {
        return PlateSelectionController::class.java
    }

    override fun inflateBinding(): PlateSelectionBinding {
        return PlateSelectionBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {

    }

    override fun setupViews() {
        adapter = object : BaseListAdapter<GetUserVehiclesResponse, PlateIdentificationItemBinding>(arrayListOf()) {
            override fun inflateBinding(parent: ViewGroup): PlateIdentificationItemBinding {
                return PlateIdentificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun createViewHolder(
                viewBinding: PlateIdentificationItemBinding,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return PlateItemHolder(viewBinding, viewBinding.root)
            }

        }
        binding.rvPlateList.adapter = adapter
        binding.rvPlateList.addItemDecoration(VerticalSpacingDecoration(12))

        // Runs only after the adapter is attached, so the first load has a list to fill.
        onClose()

    }

    private inner class PlateItemHolder(
        private val binding: PlateIdentificationItemBinding,
        root: ConstraintLayout
        ) : RecyclerView.ViewHolder(root), BaseListAdapter.ItemBinder<GetUserVehiclesResponse> {
        /**
         * Captured when the holder is created, so a recycled row can go back to its original tint
         * after showing grey.
         */
        private val defaultPlateTint = binding.plateText.backgroundTintList

        override fun bind(data: GetUserVehiclesResponse, position: Int) {
            // A row is greyed when either the vehicle or its card is inactive, but it can still be
            // selected.
            if (!data.isActive || !data.isActiveCard) {
                binding.plateText.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.light_gray)
            } else {
                binding.plateText.backgroundTintList = defaultPlateTint
            }
            binding.plateText.text = formatPlate(data.plate)
            binding.tvCompanyName.text = data.company?.companyName?.toLowerWords()
            // Removes the old listener before setting isChecked, so that checking a recycled
            // holder from code does not fire the listener of the row it showed before.
            binding.plateRadio.setOnCheckedChangeListener(null)
            binding.plateRadio.isChecked = data.isSelected

            // Tapping anywhere on the row acts as a tap on its radio button.
            binding.container.setOnClick {
                binding.plateRadio.performClick()
            }

            // Update the list right away, notify the selection handler after a short delay
            binding.plateRadio.setOnCheckedChangeListener { cb, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                // Changes the list and notifies the adapter only after the checked-change callback
                // has returned.
                binding.plateRadio.post {
                    markSelected(data)
                }
                // Because of the 300 ms delay, the fragment may already be removed when this runs;
                // notifySelection checks for that.
                binding.plateRadio.postDelayed({
                    notifySelection(data)
                }, 300)
            }
        }

        /**
         * Clears every flag, sets the tapped item and redraws the old row so its radio unchecks.
         * The tapped row already shows as checked from the click. For example, with row 1
         * selected, tapping row 3 sets only row 3's flag and redraws row 1.
         */
        private fun markSelected(item: GetUserVehiclesResponse) {
            val plateList = viewModel.plates
            val oldSelection = plateList.indexOfFirst { it.isSelected }
            plateList.forEach { it.isSelected = false }
            item.isSelected = true
            adapter.notifyItemChanged(oldSelection)
        }
        private fun notifySelection(item: GetUserVehiclesResponse) {
            // Guards the delayed call so that it never reaches requireActivity after the fragment
            // is detached.
            if (!isAdded) return
            requireSelectionHandler().onVehiclesLoaded(item, true)
        }
    }

}
