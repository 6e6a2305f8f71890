/*
 * Bottom sheet that inflates the shared empty-state layout, sets its title to the vehicle/company
 * selection label and hides the vehicle-definition button, so the sheet shows only the notice.
 */
package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.EmptyStateBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tr.com.opet.otobilim.R

/** The plate/company sheet of MainActivity when the user has no vehicles: a "no plates" notice. */
class EmptyPlatesBottomFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EmptyStateBinding.inflate(inflater, container, false)
        binding.tvEmptyStateTitle.setText(R.string.Common_Label_VehicleCompanySelection)
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        binding.btnVehicleDefinition.visibility = View.GONE
        return binding.root
    }

    companion object {
        const val TAG = "EmptyPlatesBottomFragment"

        fun newInstance() = EmptyPlatesBottomFragment()
    }
}
