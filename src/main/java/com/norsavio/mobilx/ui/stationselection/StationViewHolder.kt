/*
 * Fills a station row with the name and address, and makes both the detail button and the whole
 * row select that station.
 */
package com.norsavio.mobilx.ui.stationselection

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseListAdapter
import app.binding.StationItemBinding
import com.norsavio.mobilx.model.StationResponse
import com.norsavio.mobilx.utils.setOnClick

class StationViewHolder constructor(val binding: StationItemBinding,val fragment: SearchOnListFragment, itemView: ConstraintLayout):
    RecyclerView.ViewHolder(itemView), BaseListAdapter.ItemBinder<StationResponse> {

    override fun bind(data: StationResponse, position: Int) {

        binding.tvStationName.text = data.name
        binding.tvStationDistrict.text = data.address

        // The handler is replaced on every bind, so a recycled holder selects the station it now
        // shows, not an earlier one.
        binding.ibStationDetail.setOnClick(StationDetailClick(fragment,data))

        // Tapping the row acts like tapping the detail button
        itemView.setOnClick(DetailButtonClick(binding))
    }

}
