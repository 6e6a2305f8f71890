/*
 * Shows the users supplied by the hosting activity as a list of cards, each with a name, a phone
 * number and two purchase limits. The host must implement UserListView. setupViews checks this,
 * builds the adapter and wires the next-step button. onStart and onResume then both reload the
 * items from the host. Tapping a card's edit text hands that row's index and item back to the host
 * through updateUser.
 */
package com.norsavio.mobilx.ui.vehicle.register.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import ui.base.BaseListAdapter
import com.norsavio.mobilx.model.GenericUserItem
import com.norsavio.mobilx.utils.formatCurrency
import com.norsavio.mobilx.utils.formatPhone
import com.norsavio.mobilx.utils.formatSeparated
import com.norsavio.mobilx.utils.setOnClick
import app.binding.UserInformationItemBinding
import app.binding.FragmentUserListBinding
import app.ui.VerticalSpacingDecoration
import app.payment2.UserListView
import app.payment2.VehicleUsersController

class UserListFragment : BaseFragment<VehicleUsersController, FragmentUserListBinding>() {
    /**
     * Assigned only in setupViews, and read in onStart and onResume, so setupViews must run before
     * either of them or the lateinit access throws.
     */
    private lateinit var adapter: BaseListAdapter<GenericUserItem, UserInformationItemBinding>


    override fun onClose() {
    }

    override fun onStart() {
        super.onStart()
        // Replaces the adapter's items with the host's current list; the cast relies on the
        // UserListView check made in setupViews.
        adapter.setItems((activity as UserListView).getUsers())
    }

    override fun onResume() {
        super.onResume()
        // Reloaded again on every resume, so the list matches the host's users each time the
        // fragment returns to the foreground.
        adapter.setItems((activity as UserListView).getUsers())
    }

    override fun inflateBinding(): FragmentUserListBinding = FragmentUserListBinding.inflate(layoutInflater)
    override fun getViewModelClass(): Class<VehicleUsersController> {
        return VehicleUsersController::class.java
    }

    override fun setupViews() {
        binding.run {
            // Throws during setup if the host lacks UserListView, rather than failing later at one
            // of the lifecycle or click casts.
            if (activity !is UserListView)
                throw IllegalAccessException("Activity must implement UserListHandler in order to use UserListFragment")
            // Starts with an empty list; rows appear only once onStart or onResume calls setItems.
            adapter = object : BaseListAdapter<GenericUserItem, UserInformationItemBinding>(mutableListOf()) {
                override fun createBinding(parent: ViewGroup): UserInformationItemBinding {
                    return UserInformationItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }

                override fun createViewHolder(
                    viewBinding: UserInformationItemBinding,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    // The holder gets the fragment so it can format values with its context and
                    // send edit clicks to its activity; the root binding view is used as the item
                    // view.
                    return UserViewHolder(viewBinding, this@UserListFragment, viewBinding.root)
                }
            }
            // The guard adds the 12 spacing decoration only once, so setting the views up again on
            // the same RecyclerView does not stack more spacing.
            if (rvVehicleUserList.itemDecorationCount == 0) rvVehicleUserList.addItemDecoration(VerticalSpacingDecoration(12))
            rvVehicleUserList.adapter = adapter
            this@UserListFragment.onClose()
            // Only the origin "VEHICLE_REGISTER" makes the button move the host to step 2; any
            // other value, or a missing one (read as ""), hides the button.
            if (requireArguments().getString("FROM", "") == "VEHICLE_REGISTER")
                btnNextStep.setOnClick {
                    (activity as UserListView).showStep(2)
                }
            else btnNextStep.visibility = View.GONE
        }
    }

    /**
     * bind receives Any and casts it to GenericUserItem, so the adapter must only ever hold that
     * type.
     */
    class UserViewHolder(
        private val binding: UserInformationItemBinding,
        private val fragment: UserListFragment,
        view: CardView
    ) : BaseListAdapter.ItemBinder<Any>, RecyclerView.ViewHolder(view) {
        override fun bind(item: Any, position: Int) {
            bindData(item as GenericUserItem, position)
        }

        fun bindData(data: GenericUserItem, i: Int) {
            binding.run {
                userNameText.text = fragment.requireContext().formatSeparated(data.firstName, data.lastName)
                vdsPhoneText.text = data.phone.formatPhone()
                fuelLimit.monthlyLimit.text =
                    fragment.requireContext().formatCurrency(data.monthlyPurchaseLimit)
                fuelLimit.maxLimit.text =
                    fragment.requireContext().formatCurrency(data.oneTimePurchaseLimit)
                // The position captured at bind time goes to updateUser together with the item.
                editText.setOnClick {
                    (fragment.activity as UserListView).updateUser(i, data)
                }
            }
        }
    }

    override fun setupListeners() {
    }

    companion object {
        private val TAG = "UserListFragment"
        /**
         * Stores the caller's origin under "FROM", which setupViews reads to decide whether the
         * next-step button is shown.
         */
        fun newInstance(from: String) = UserListFragment().apply {
            arguments = Bundle().apply {
                putString("FROM", from)
            }
        }
        fun getTag() = TAG
    }
}
