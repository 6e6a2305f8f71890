/*
 * Lists the host activity's stations in a RecyclerView so the user can pick one. setupViews takes
 * the host as StationsView and builds an adapter whose view holders get this fragment, so a tap
 * can later read the activity's items and finish it. showItems fills the adapter from the list it
 * is given, while showMessage and onClose refill it from the activity's current items. setupViews
 * must run before any of these callbacks, because adapter and locationInterface are lateinit and
 * would throw if read first.
 */
package com.norsavio.mobilx.ui.stationselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import ui.base.BaseListAdapter
import app.binding.SearchOnListBinding
import app.binding.StationItemBinding
import com.norsavio.mobilx.model.StationResponse
import app.ui.VerticalSpacingDecoration
import stations.ListDisplay
import stations.SimpleStationController
import stations.StationsView

/** Lists the stations from which the host activity's station is picked. */
class SearchOnListFragment : BaseFragment<SimpleStationController,SearchOnListBinding>(),ListDisplay {
    /**
     * Gives the fragment an empty Bundle, so its arguments are never null.
     */
    companion object Factory{
        fun newInstance():SearchOnListFragment = SearchOnListFragment().apply {
            arguments= Bundle()
        }
    }

    private lateinit var adapter: BaseListAdapter<StationResponse, StationItemBinding>
    /**
     * StationDetailClick reads this to find the selected station, so it is internal, not private.
     */
    internal lateinit var locationInterface: StationsView

    override fun setupViews() {
        // The host activity must implement StationsView, or this cast throws ClassCastException.
        locationInterface = activity as StationsView

        adapter = object : BaseListAdapter<StationResponse, StationItemBinding> (
            ArrayList()
        ) {
            override fun inflateBinding(parent: ViewGroup): StationItemBinding = StationItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            override fun createHolder(viewBinding: StationItemBinding, viewType: Int): RecyclerView.ViewHolder{
                // Each holder keeps a reference to this fragment so its click handler can reach
                // the activity's items and finish the activity.
                val holder = StationViewHolder(viewBinding,this@SearchOnListFragment,viewBinding.root)
                return holder
            }
        }

        binding.stationList.adapter = adapter
        binding.stationList.addItemDecoration(VerticalSpacingDecoration(12))
    }


    /**
     * The message id is not used; a message only triggers a refresh from the activity's item list.
     */
    override fun showMessage(message: Int) {
        adapter.updateItems(locationInterface.items)
        "refreshPage: ${locationInterface.items}"
    }

    /**
     * isInit is not used, so first and later loads are handled alike.
     */
    override fun showItems(stationList: MutableList<StationResponse>, isInit: Boolean) {
        adapter.updateItems(stationList)

    }

    override fun onClose() {
        adapter.updateItems(locationInterface.items)
        "retrieveData: ${locationInterface.items}"
    }

    override fun setupListeners() {

    }


    override fun inflateBinding(): SearchOnListBinding = SearchOnListBinding.inflate(layoutInflater)


    override fun getViewModelClass(): Class<SimpleStationController> =  SimpleStationController::class.java

}
