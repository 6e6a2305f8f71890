/*
 * A user form for an extra driver, built on VehicleUserBaseFragment. It shows the corporate switch
 * and hides the delete text while keeping its space. It also sets a banded background and applies
 * the corporate state passed in USER_IS_ACTIVE. Submitting hands the driver to the host's
 * onDriverRemoved, so the host must implement VehicleDriverCallbacks.
 */
package com.norsavio.mobilx.ui.vehicle.register.user

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.norsavio.mobilx.model.CreateVehicleRequest
import com.norsavio.mobilx.model.ProcessedCard
import tr.com.opet.otobilim.R
import app.payment2.VehicleDriverCallbacks

class VehicleExtraUserFragment : VehicleUserBaseFragment() {
    companion object {
        fun newInstance(isActive: Boolean) = VehicleExtraUserFragment().apply {
            arguments = Bundle().apply {
                putBoolean("USER_IS_ACTIVE", isActive)
            }
        }
    }

    override fun onDeleteConfirmed() {}

    override fun setupViews() {
        super.setupViews()
        // Reads false when the argument is absent, for example when the fragment was not created
        // through newInstance.
        setCorporate(requireArguments().getBoolean("USER_IS_ACTIVE"))
        binding.run {
            layoutCorporateSwitch.root.visibility = View.VISIBLE
            userDeleteText.visibility = View.INVISIBLE
            scrollView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_banded_dark_orange_white_two)
        }
        loadConsents()

        setupFieldValidators()
    }

    override fun setupListeners() {
    }

    override fun onCardsUpdated() {
    }

    override fun submitDriver(
        vehicleDriver: CreateVehicleRequest.VehicleDriver,
        paymentCards: ArrayList<ProcessedCard>,
    ) {
        (activity as VehicleDriverCallbacks).onDriverRemoved(vehicleDriver)
    }

    override fun setupFieldValidators() {
        super.setupFieldValidators()
        // Adds form revalidation on every corporate switch change, on top of the validators set by
        // the base class.
        binding.layoutCorporateSwitch.switchCorporate.setOnCheckedChangeListener { _, _ -> validateForm(false) }
    }
}
