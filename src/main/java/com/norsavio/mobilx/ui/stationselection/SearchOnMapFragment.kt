/*
 * Shows the host screen's stations on a Google map as clustered markers, marks the user's
 * position, and returns a chosen station to the calling activity. The map arrives asynchronously:
 * setupViews asks for it, and onMapReady stores it, builds clusters and makes the first markOnMap
 * call. Until then googleMap is null and every map step is skipped. Station data and location
 * state come from the host activity through StationsView. Each cluster rebuild clears the whole
 * map, so the user marker has to be added after any rebuild.
 */
package com.norsavio.mobilx.ui.stationselection

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import ui.base.BaseFragment
import app.binding.SearchOnMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.norsavio.mobilx.model.StationResponse
import com.norsavio.mobilx.ui.apppermissions.AppPermissionsActivity
import com.norsavio.mobilx.utils.setOnClick
import app.ui.showStationSheet
import stations.ListDisplay
import stations.SimpleStationController
import stations.StationsView
import tr.com.opet.otobilim.R

/**
 * Besides being the map callback and the cluster click listeners, the fragment acts as a
 * ListDisplay, so the host can push station lists (showItems), status codes (showMessage) and
 * close events (onClose).
 */
class SearchOnMapFragment : BaseFragment<SimpleStationController, SearchOnMapBinding>(),
    OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<SearchOnMapFragment.StationMarkerItem>,
    ClusterManager.OnClusterItemClickListener<SearchOnMapFragment.StationMarkerItem>,
    ClusterManager.OnClusterItemInfoWindowClickListener<SearchOnMapFragment.StationMarkerItem>,
    ListDisplay {

    /**
     * The host activity, cast in setupViews; it supplies items, location state and onItemSelected.
     */
    private lateinit var locationInterface: StationsView

    companion object {
        /**
         * The fragment starts with an empty arguments Bundle.
         */
        fun create(): SearchOnMapFragment =
            SearchOnMapFragment().apply {
                arguments = Bundle()
            }
    }

    override fun getViewModelClass(): Class<SimpleStationController> = SimpleStationController::class.java

    override fun inflateBinding(): SearchOnMapBinding =
        SearchOnMapBinding.inflate(layoutInflater)

    lateinit var preferences: SharedPreferences

    private val zoomOnSelect = 12f // TODO bunları constant yap
    private val zoomOverview = 9f
    private val zoomNearby = 11f
    private val zoomUser = 20f

    /**
     * Null until onMapReady, which is why map work below goes through ?. or returns early.
     */
    private var googleMap: GoogleMap? = null

    private lateinit var latLngBuilder: LatLngBounds.Builder
    private lateinit var gpsReceiver: BroadcastReceiver
    private var clusterManager: ClusterManager<StationMarkerItem>? = null
    private var clusterRenderer: StationClusterRenderer? = null

    private var userMarker: Marker? = null
    private var selectedMarker: StationMarkerItem? = null

    /**
     * The cast throws if the host activity does not implement StationsView.
     */
    override fun setupViews() {
        locationInterface = activity as StationsView
        latLngBuilder = LatLngBounds.Builder()
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.container_map) as SupportMapFragment
        // getMapAsync calls onMapReady later, once the map is available.
        mapFragment.getMapAsync(this)

        binding.ibLocation.setOnClick {
            // Status 1 is the code this button passes into markOnMap's decision table.
            markOnMap(1)
        }

    }

    override fun setupListeners() {
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        updateMarkers()
        // Status 0 on first load; in markOnMap it leads to moveToDefault in every branch except
        // GPS enabled with permission granted.
        markOnMap(0)
    }

    override fun showMessage(locationStatus: Int) {
        markOnMap(locationStatus)
    }

    /**
     * Once a location arrives, the clusters are rebuilt before showUserLocation runs, because
     * addMarkers clears the map and would otherwise remove the new user marker.
     */
    private fun observeLocation() {
        locationInterface.location.observe {
            it?.let { location ->
                setupClusterManager()
                moveCamera(LatLng(location.latitude, location.longitude), zoomOverview)
                showUserLocation()
            }

        }
    }

    /**
     * Maps a status code plus GPS, network and permission state to an action. If checkPermission
     * returns false, takeIf yields null and the camera falls back to moveToDefault. Example:
     * status 1 with GPS off but network on goes to locationInterface.onItemSelected(1). Status 3
     * with GPS on and permission granted starts observeLocation.
     */
    private fun markOnMap(locationStatus: Int) { // TODO bir refactor et buraya
        locationInterface.location.checkPermission(if (locationStatus == 1) true else null) {
            startActivity(
                Intent(
                    requireContext(),
                    AppPermissionsActivity::class.java
                )
            )
        }.takeIf { it }?.also {
            try {
                when {
                    locationInterface.location.isGpsEnabled -> {
                        // This cast throws if the host is not a StationSearchActivity; the catch
                        // below absorbs it, along with any other failure in this block.
                        when ((activity as StationSearchActivity).locationHandler.isPermissionGranted) {
                            true -> {
                                when (locationStatus) {
                                    1, 3 -> observeLocation()
                                    else -> showUserLocation()
                                }
                            }

                            false -> {
                                when (locationStatus) {
                                    0, 2 -> {
                                        moveToDefault()
                                    }

                                    else -> {
                                        locationInterface.location.requestEnableLocation(requireActivity())
                                    }
                                }
                            }
                        }
                    }

                    locationInterface.location.isNetworkEnabled -> {
                        when (locationStatus) {
                            0, 3 -> moveToDefault()
                            else -> locationInterface.onItemSelected(locationStatus)
                        }
                    }

                    else -> {
                        when (locationStatus) {
                            0, 2, 3 -> moveToDefault()
                            else -> locationInterface.onItemSelected(locationStatus)
                        }
                    }
                }
            } catch (e: Exception) {
                // the map keeps its current position when locating fails
            }


        } ?: moveToDefault()
    }

    /**
     * Runs only when the map is ready and the host already has stations.
     */
    private fun updateMarkers() {
        googleMap?.also {
            if (locationInterface.items.isNotEmpty()) {
                setupClusterManager()
            }
        }
    }

    /**
     * Replaces any earlier user marker, so at most one is tracked, then jumps the camera to it
     * without animation at zoomUser. The !! reads assume hasLocation means both coordinates are
     * set.
     */
    private fun showUserLocation() {
        if (locationInterface.location.hasLocation) {
            googleMap?.also { googleMap ->
                userMarker?.remove()
                userMarker = googleMap.addMarker(
                    MarkerOptions()
                        .position(
                            LatLng(
                                locationInterface.location.latitude!!,
                                locationInterface.location.longitude!!
                            )
                        )
                        .icon(createMarkerIcon(requireContext(), R.drawable.ic_user))
                )
                userMarker?.showInfoWindow()
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            locationInterface.location.latitude!!,
                            locationInterface.location.longitude!!
                        ), zoomUser
                    )
                )
            }
        } else {
            moveToDefault()
        }
    }

    /**
     * Removes the user marker and jumps, without animation, to a fixed coordinate at zoomOverview.
     */
    private fun moveToDefault() {
        googleMap?.also { googleMap ->
            userMarker?.remove()
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(41.015137, 28.979530), zoomOverview
                )
            )
        }
    }

    /**
     * Animates, unlike the immediate moveCamera calls in showUserLocation and moveToDefault.
     */
    private fun moveCamera(location: LatLng, zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoom))
    }

    // Center of the given stations, as the mean of their coordinates
    private fun averageLocation(stationList: List<StationResponse>): LatLng {
        // Example: stations at latitudes 40.0 and 42.0 give 41.0. An empty list would average to
        // NaN, which is why showItems checks for emptiness first.
        val latitude = stationList.map { it.latitude }.average()
        val longitude = stationList.map { it.longitude }.average()
        return LatLng(latitude, longitude)
    }

    /**
     * A new ClusterManager and renderer are built on every call. The renderer is attached before
     * addMarkers so that items are drawn with the custom station icons. Registering the manager as
     * the camera idle listener lets it re-cluster after zooms and pans.
     */
    private fun setupClusterManager() {
        val googleMap = googleMap ?: return // onMapReady sets it up once the map is there
        clusterManager = ClusterManager(requireContext(), googleMap)

        clusterRenderer = StationClusterRenderer(requireActivity(), googleMap, clusterManager!!)
        clusterManager?.renderer = clusterRenderer

        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterItemInfoWindowClickListener(this)

        googleMap?.setOnCameraIdleListener(clusterManager)

        addMarkers()

    }

    /**
     * Rebuilds from scratch: old items, bounds and every map marker are dropped, the user marker
     * included.
     */
    private fun addMarkers() {
        clusterManager?.clearItems()
        latLngBuilder = LatLngBounds.Builder()
        googleMap?.clear()

        // Only stations with latitude above 0.0 are placed, so a station at 0.0 or at a negative
        // latitude is skipped. Each marker gets an empty snippet.
        locationInterface.items
            .filter { it.latitude > 0.0 }
            .forEach { station ->
                StationMarkerItem(
                    station.id, station.latitude, station.longitude, station.name, ""
                ).also {
                    clusterManager?.addItem(it)
                    latLngBuilder.include(it.getPosition())
                }
            }

        // Makes the manager render the newly added items.
        clusterManager?.cluster() // bu gereksiz olabilir
    }

    override fun onClose() {
        updateMarkers()
    }

    /**
     * Centers on the mean position of the stations, closer when nearby is true, then redraws the
     * markers. An empty list changes nothing.
     */
    override fun showItems(stationList: List<StationResponse>, nearby: Boolean) {
        if (stationList.isNotEmpty()) {
            averageLocation(stationList)
                .also { location ->
                    moveCamera(location, if (nearby) zoomNearby else zoomOverview)
                    setupClusterManager()
                }
        }

    }

    override fun onClusterClick(cluster: Cluster<StationMarkerItem>?): Boolean {
        moveCamera(cluster!!.position, zoomOnSelect)
        // Returning false tells the cluster manager the event was not consumed, so the map's
        // default marker click handling still runs after the zoom.
        return false
    }

    /**
     * Zooms to the station, highlights it and opens a sheet. The sheet's callback sends the
     * matching StationResponse back to the calling activity under "STATION" with RESULT_OK, then
     * closes it.
     */
    override fun onClusterItemClick(item: StationMarkerItem?): Boolean {
        item?.also { marker ->
            moveCamera(marker.getPosition(), zoomOnSelect)
            selectMarker(marker)
            showStationSheet(requireContext(), marker.getTitle(),
                {
                    with(requireActivity()) {
                        val intent = Intent().apply {
                            putExtra(
                                "STATION",
                                locationInterface.items.first { it.id == marker.id })
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
        }
        return false
    }

    /**
     * The previous selection is cleared before the toggle. So clicking the already selected item
     * sets it false and then back to true, and it stays selected. updateItem makes the renderer
     * call onClusterItemUpdated to swap the icon.
     */
    private fun selectMarker(item: StationMarkerItem) {
        selectedMarker?.let { previous ->
            previous.isSelected = false
            clusterManager?.updateItem(previous)
        }

        item.isSelected = !item.isSelected
        clusterManager?.updateItem(item)

        if (item.isSelected) {
            selectedMarker = item
        }
    }

    override fun onClusterItemInfoWindowClick(item: StationMarkerItem?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized guard keeps unregisterReceiver from being reached, and the lateinit
        // read from throwing, when no receiver was ever assigned.
        if (::gpsReceiver.isInitialized) {
            requireContext().unregisterReceiver(gpsReceiver)
        }
    }

    /**
     * Inner class so it can reach the fragment's createMarkerIcon. It picks each station icon from
     * the item's isSelected flag.
     */
    inner class StationClusterRenderer(
        private val context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<StationMarkerItem>
    ) : DefaultClusterRenderer<StationMarkerItem>(context, map, clusterManager) {

        private val map: GoogleMap = map

        /**
         * The !! throws when the drawable cannot be loaded; both callers catch that.
         */
        private fun createIcon(item: StationMarkerItem): BitmapDescriptor {
            val icon = if (item.isSelected) {
                R.drawable.ic_station_location_selected
            } else {
                R.drawable.ic_station_location

            }

            return createMarkerIcon(
                context = context,
                icon = icon
            )!!
        }

        /**
         * Sets the icon for markers as they are first created.
         */
        override fun onBeforeClusterItemRendered(
            item: StationMarkerItem,
            markerOptions: MarkerOptions
        ) {
            super.onBeforeClusterItemRendered(item, markerOptions)
            try {
                markerOptions.icon(createIcon(item))
            } catch (e: Exception) {
                // the marker keeps the default icon
            }
        }

        /**
         * Called after clusterManager.updateItem. Only visible markers get the recolored icon.
         */
        override fun onClusterItemUpdated(item: StationMarkerItem, marker: Marker) {
            super.onClusterItemUpdated(item, marker)
            if (marker.isVisible) {
                try {
                    marker.setIcon(createIcon(item))
                } catch (e: Exception) {
                    // the marker keeps its previous icon
                }
            }

        }
    }

    /**
     * Tracks a station's id, for looking it up on confirmation, and a selection flag that the
     * renderer reads.
     */
    inner class StationMarkerItem(
        val id: Int,
        latitude: Double,
        longitude: Double,
        title: String,
        snippet: String
    ) : ClusterItem {
        private val position: LatLng = LatLng(latitude, longitude)
        private val title: String
        private val snippet: String
        internal var isSelected = false

        override fun getPosition(): LatLng {
            return position
        }

        override fun getTitle(): String {
            return title
        }

        override fun getSnippet(): String {
            return snippet
        }

        init {
            this.title = title
            this.snippet = snippet
        }
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, because map markers take
     * bitmaps rather than drawables. Returns null if the resource cannot be loaded.
     * Bitmap.createBitmap throws if the intrinsic width or height is not positive.
     */
    fun createMarkerIcon(context: Context, icon: Int): BitmapDescriptor? {
        ContextCompat.getDrawable(context, icon)?.also { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return null
    }


}
