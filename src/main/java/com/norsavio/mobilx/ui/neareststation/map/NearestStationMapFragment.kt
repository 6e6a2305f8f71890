/*
 * Shows a map inside a SupportMapFragment nested under container_map. setupViews requests the map
 * asynchronously, and onMapReady keeps the GoogleMap that comes back.
 */
package com.norsavio.mobilx.ui.neareststation.map

import android.os.Bundle
import ui.base.BaseFragment
import app.binding.NearestStationMapBinding
import com.google.android.gms.maps.SupportMapFragment
import mapviewmodel.NearestStationMapViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import tr.com.opet.otobilim.R

class NearestStationMapFragment : BaseFragment<NearestStationMapViewModel, NearestStationMapBinding>(), OnMapReadyCallback {

    /**
     * Stays null until onMapReady runs, so code that uses it must handle the time before the map
     * is ready.
     */
    private var googleMap: GoogleMap? = null

    companion object Factory {
        fun create(): NearestStationMapFragment {
            return NearestStationMapFragment().apply {
                // An empty Bundle means arguments is never null for fragments made through create.
                arguments = Bundle()
            }
        }
    }

    override fun onClose() {

    }

    override fun getViewModelClass(): Class<*> {
        return NearestStationMapViewModel::class.java
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
    }

    override fun setupViews() {
        // The cast throws unless the layout holds a SupportMapFragment under this id.
        val mapFragment = childFragmentManager.findFragmentById(R.id.container_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun setupListeners() {
    }

    override fun inflateBinding(): NearestStationMapBinding {
        return NearestStationMapBinding.inflate(layoutInflater)
    }
}
