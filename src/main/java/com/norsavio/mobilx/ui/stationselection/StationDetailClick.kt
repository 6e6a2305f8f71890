/*
 * Sends the tapped station back to the calling activity as its result and closes that activity.
 */
package com.norsavio.mobilx.ui.stationselection

import android.app.Activity
import android.content.Intent
import com.norsavio.mobilx.model.StationResponse

class StationDetailClick (val fragment: SearchOnListFragment,val stationResponse: StationResponse): Function0<Unit> {
    override fun invoke() {
        performSelection()
    }

    private fun performSelection() {
        val activity = fragment.requireActivity()
        val intent = Intent()
        val stationListResponse = fragment.locationInterface.items
        // The station is looked up by id in the activity's list, not taken from the bound object;
        // first throws NoSuchElementException if no item has that id.
        stationListResponse.first {
            it.id == stationResponse.id
        }.apply {
            intent.putExtra("STATION", this)
            // The result is set before finish so that it is delivered to the caller.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

}
