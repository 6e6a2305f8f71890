/*
 * Binds one driver entry of a vehicle registration request into a list row. The row shows the full
 * name through a string resource, a formatted phone number, and the monthly and maximum limits as
 * currency text. Its edit control passes the row position and a GenericUserItem built from the
 * driver to the hosting VehicleRegisterActivity's updateUser.
 */
package com.norsavio.mobilx.ui.vehicle.register.summary

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseListAdapter
import com.norsavio.mobilx.model.CreateVehicleRequest
import com.norsavio.mobilx.model.GenericUserItem
import com.norsavio.mobilx.ui.vehicle.register.VehicleRegisterActivity
import com.norsavio.mobilx.utils.formatCurrency
import com.norsavio.mobilx.utils.formatPhone
import com.norsavio.mobilx.utils.setOnClick
import app.binding.UserInformationItemBinding
import tr.com.opet.otobilim.R

class DriverViewHolder(private val userInfo: UserInformationItemBinding, private val fragment: VehicleRegisterSummaryFragment, view: CardView) : RecyclerView.ViewHolder(view),
    BaseListAdapter.ItemBinder<CreateVehicleRequest.VehicleDriver>  {

    override fun bind(data: CreateVehicleRequest.VehicleDriver, position : Int) {
        with(userInfo) {
            userNameText.text = fragment.getString(
                R.string.Android_Common_Label_Seperated, data.user.firstName, data.user.lastName)
            vdsPhoneText.text = data.user.phoneNumber.formatPhone()
            // requireContext() throws if the fragment is no longer attached when a row is bound.
            fuelLimit.monthlyLimit.text = fragment.requireContext().formatCurrency(data.monthLimit)
            fuelLimit.maxLimit.text = fragment.requireContext().formatCurrency(data.maxLimit)

            // The click reports the position given to this bind call. The cast throws
            // ClassCastException if the fragment's host is not a VehicleRegisterActivity.
            editText.setOnClick {
                (fragment.activity as VehicleRegisterActivity).updateUser(position, GenericUserItem(data))
            }
        }
    }
}
