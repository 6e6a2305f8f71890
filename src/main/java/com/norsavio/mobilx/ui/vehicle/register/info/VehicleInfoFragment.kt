/*
 * Collects the first step of vehicle registration: vehicle kind, brand, model, year, license plate
 * and fuel type. Each picker field opens a SearchBottomSheet built at click time from the
 * presenter's current list, with the previous choice marked by id. Choosing a brand clears and
 * unlocks the model field and asks the presenter for that brand's models. The continue button
 * re-runs validation, packs the chosen ids into a CreateVehicleRequest.FirstArea for the host
 * VehicleRegisterActivity, and then shows step 1. The host activity must be a
 * VehicleRegisterActivity, because every `as` cast here throws otherwise.
 */
package com.norsavio.mobilx.ui.vehicle.register.info

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.norsavio.mobilx.model.CreateVehicleRequest
import com.norsavio.mobilx.model.GenericSearchItem
import com.norsavio.mobilx.model.GetVehicleModelsRequest
import com.norsavio.mobilx.ui.vehicle.register.VehicleRegisterActivity
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.hideKeyboardFromFragment
import com.norsavio.mobilx.utils.removeSpaces
import com.norsavio.mobilx.utils.setButtonEnabled
import com.norsavio.mobilx.utils.setOnClick
import app.binding.VehicleInfoBinding
import app.vehicle.VehiclePresenter
import filter.sheet.SearchBottomSheet
import java.time.Year
import java.util.Locale
import javax.inject.Inject
import ui.base.BaseFragment
import tr.com.opet.otobilim.R

class VehicleInfoFragment: BaseFragment<VehiclePresenter, VehicleInfoBinding>() {

    //region Variables

    private val years = ArrayList<Int>()

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Each selection stays null until its sheet returns an item. It is used to pre-mark that item
     * on the next open and to supply the id for the request.
     */
    private var selectedKind: GenericSearchItem? = null
    private var selectedBrand: GenericSearchItem? = null
    private var selectedModel: GenericSearchItem? = null
    private var selectedYear: GenericSearchItem? = null

    //endregion

    //region Lifecycle Methods
    override fun setupViews() {
        goToFirstStep()

        setupFormListeners()

        // Starts loading the kind and brand lists. The pickers read whatever the presenter holds
        // when tapped, so a tap before loading finishes shows the list as it stands then.
        onClose()

        binding.layoutLicensePlate.setupAmountFormat()

        binding.layoutVehicleInfo.typeMessageText.visibility = View.GONE

        val vehicleKindEditText = binding.layoutVehicleInfo.tilVehicleType.binding.etCustom
        vehicleKindEditText.setOnClick{
            val kinds = viewModel.getTypes().map {
                // An item is flagged selected only when its id matches the earlier choice, so the
                // sheet reopens with the current pick highlighted.
                GenericSearchItem(it.id, it.name, selectedKind != null && selectedKind?.id == it.id)
            }.toCollection(ArrayList())
            val searchBottomSheet = SearchBottomSheet(requireContext(), kinds,
                getString(R.string.BaseVehicleInfo_Hint_SelectVehicleKind), getString(R.string.BaseVehicleInfo_Hint_SearchVehicleKind)
            )
            searchBottomSheet.listenItemSelected {
                if(it != null) {
                    // Validity does not depend on kind, so the button state is not recomputed
                    // here.
                    selectedKind = it as GenericSearchItem
                    binding.layoutVehicleInfo.tilVehicleType.binding.etCustom.setText(it.name)
                }
            }
            searchBottomSheet.show()
        }

        // The model field stays locked until a brand is chosen
        binding.layoutVehicleInfo.tilVehicleModels.disableStyle()

        val vehicleBrandEditText = binding.layoutVehicleInfo.tilVehicleBrands.binding.etCustom
        vehicleBrandEditText.setOnClick{
            val brands = viewModel.getBrands().map {
                GenericSearchItem(it.id, it.name, selectedBrand != null && selectedBrand?.id == it.id)
            }.toCollection(ArrayList())
            val searchBottomSheet = SearchBottomSheet(requireContext(), brands,
                getString(R.string.BaseVehicleInfo_Hint_SelectVehicleBrand), getString(R.string.BaseVehicleInfo_Hint_SearchVehicleBrand)
            )
            searchBottomSheet.listenItemSelected {
                if(it != null) {
                    selectedBrand = it as GenericSearchItem
                    binding.layoutVehicleInfo.tilVehicleBrands.binding.etCustom.setText(it.name)
                    // The old brand's model text no longer applies. With brand text set and model
                    // text empty, updateContinueButton disables the button until a model is
                    // picked.
                    binding.layoutVehicleInfo.tilVehicleModels.binding.etCustom.text?.clear()
                    enableModelField()
                    binding.layoutVehicleInfo.tilVehicleModels.enableStyle()
                    viewModel.loadModels(GetVehicleModelsRequest(selectedBrand!!.id, 0)) { model -> viewModel.setModels(model) }
                    updateContinueButton()
                }
            }
            searchBottomSheet.show()
        }

        val vehicleModelEditText = binding.layoutVehicleInfo.tilVehicleModels.binding.etCustom
        vehicleModelEditText.setOnClick{
            val models = viewModel.getModels().map {
                GenericSearchItem(it.id, it.name, selectedModel != null && selectedModel?.id == it.id)
            }.toCollection(ArrayList())
            val searchBottomSheet = SearchBottomSheet(requireContext(), models,
                getString(R.string.BaseVehicleInfo_Hint_SelectVehicleModel), getString(R.string.BaseVehicleInfo_Hint_SearchVehicleModel)
            )
            searchBottomSheet.listenItemSelected {
                if(it != null) {
                    selectedModel = it as GenericSearchItem
                    binding.layoutVehicleInfo.tilVehicleModels.binding.etCustom.setText(it.name)
                    updateContinueButton()
                }
            }
            searchBottomSheet.show()
        }

        val vehicleYearEditText = binding.layoutVehicleInfo.tilVehicleYear.binding.etCustom
        vehicleYearEditText.setOnClick{
            // This local list hides the field of the same name. Each year becomes an item whose id
            // and name are both that year, for example 2015 gives id 2015 and name "2015".
            val years = years.map {
                GenericSearchItem(it, "$it", selectedYear != null && selectedYear?.id == it)
            }.toCollection(ArrayList())
            val searchBottomSheet = SearchBottomSheet(requireContext(), years,
                getString(R.string.BaseVehicleInfo_Hint_SelectVehicleYear), getString(R.string.BaseVehicleInfo_Hint_SearchVehicleYear)
            )
            searchBottomSheet.listenItemSelected {
                if(it != null) {
                    selectedYear = it as GenericSearchItem
                    binding.layoutVehicleInfo.tilVehicleYear.binding.etCustom.setText(it.name)
                }
            }
            searchBottomSheet.show()
        }

        binding.layoutVehicleInfo.btnUpdateVehicleInfo.text = getString(R.string.Common_Button_Continue)
        binding.layoutVehicleInfo.btnUpdateVehicleInfo.setOnClick {
            // Recomputes validity at click time and also refreshes the button state.
            if (updateContinueButton()) {
                // Uppercasing with Locale.ENGLISH keeps "i" mapping to "I" whatever the device
                // locale is.
                val licensePlate = binding.layoutLicensePlate.getInputText().removeSpaces().uppercase(Locale.ENGLISH)
                // Fuel code is 0 when the gas button is checked and 1 otherwise.
                val fuelType = if (binding.layoutFuelType.rbGas.isChecked) 0 else 1
                val vehicleKind = selectedKind?.id
                val vehicleModel = selectedModel?.id
                val year = selectedYear?.id

                // Kind, model and year ids may be null, because validation only requires a model
                // once a brand is entered.
                val request  = CreateVehicleRequest.FirstArea(
                       fuelType, licensePlate, vehicleModel, vehicleKind, year
                )

                (activity as VehicleRegisterActivity).setVehicleItem(request)
                (activity as VehicleRegisterActivity).refreshSummaryFragment()
            }
            (activity as VehicleRegisterActivity).showStep(1)
        }

        // Clearing first stops the list from growing with duplicates if setupViews runs again for
        // a new view.
        years.clear()
        // The range is inclusive at both ends, so it adds the current year minus 1999 entries, one
        // per pass.
        for(i in 2000..Year.now().value) {
            years.addAll(listOf(i))
        }
    }

    /**
     * All listeners are attached in setupViews and setupFormListeners.
     */
    override fun setupListeners() {
    }

    override fun inflateBinding(): VehicleInfoBinding {
        return VehicleInfoBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<VehiclePresenter> {
        return VehiclePresenter::class.java
    }

    override fun onClose() {
        viewModel.loadTypes { type -> viewModel.setTypes(type) }
        viewModel.loadBrands { brands -> viewModel.setBrands(brands) }
    }
    //endregion

    //region Custom Methods

    private fun updateContinueButton(): Boolean {
        // The base rule is a valid plate plus one checked fuel button.
        val wfmIsValid = binding.layoutLicensePlate.isValid() && (binding.layoutFuelType.rbGas.isChecked || binding.layoutFuelType.rbDiesel.isChecked)
        // The model is required only when the brand field has text. With no brand, the button can
        // enable without brand or model.
        val wfmIsValidWithModel = if(binding.layoutVehicleInfo.tilVehicleBrands.getInputText().isNotEmpty()) {
            wfmIsValid && binding.layoutVehicleInfo.tilVehicleModels.getInputText().isNotEmpty()
        } else {
            wfmIsValid
        }
        binding.layoutVehicleInfo.btnUpdateVehicleInfo.setButtonEnabled(wfmIsValidWithModel)

        if(wfmIsValidWithModel) {
            // The keyboard is hidden only once the form passes.
            hideKeyboardFromFragment()
        }
        return wfmIsValidWithModel
    }

    private fun setupFormListeners() {
        // The button starts disabled until a later validation passes.
        binding.layoutVehicleInfo.btnUpdateVehicleInfo.disableButton()

        // The first lambda validates the plate on focus changes. The second re-evaluates the
        // continue button.
        binding.layoutLicensePlate.setValidationListener({ layout, hasFocus ->
            layout.validatePlate(hasFocus)
        }, {
            updateContinueButton()
        })

        binding.layoutFuelType.rbGas.setOnClick {
            updateContinueButton()
        }
        binding.layoutFuelType.rbDiesel.setOnClick {
            updateContinueButton()
        }
    }

    private fun enableModelField() {
        // The field is made clickable but not focusable, so a tap reaches its click handler and
        // opens the model sheet instead of editing text. Long-click is turned off as well.
        val modelEditText: View = binding.layoutVehicleInfo.tilVehicleModels.binding.etCustom
        with(modelEditText) {
            isEnabled = true
            isClickable = true
            isFocusable = false
            isLongClickable = false
        }
    }

    /**
     * Selects tab 0 in the host activity's step tabs.
     */
    fun goToFirstStep() {
        (activity as VehicleRegisterActivity).selectTab(0)
    }

    //endregion

    //region Companion

    companion object {
        private val temp: String = "VehicleInfoFragment"

        /**
         * Returns the fixed tag string held in temp.
         */
        fun getTag() = temp

        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance() = VehicleInfoFragment().apply {
            arguments = Bundle()
        }
    }
    //endregion
}
