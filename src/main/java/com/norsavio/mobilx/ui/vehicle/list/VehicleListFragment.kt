/*
 * Shows the vehicle list as two pager tabs, each a status page for active or passive vehicles. The
 * adapter records each page it creates or reattaches in statusFragments, and the outer fragment
 * forwards its lifecycle hooks onPostViewSetup and onClose to every recorded page. setupViews must
 * run first: it installs the adapter that fills the map and links the tabs to the pager.
 */
package com.norsavio.mobilx.ui.vehicle.list

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.ui.vehicle.list.status.VehicleListStatusFragment
import he.VehicleListViewModel
import app.binding.FragmentVehicleListBinding
import tr.com.opet.otobilim.R
import ui.base.BaseFragment

class VehicleListFragment : BaseFragment<VehicleListViewModel, FragmentVehicleListBinding>() {
    /**
     * Holds the pages attached by this adapter instance, keyed 0 and 1. Pages the manager
     * reuses skip getItem, so they are added in instantiateItem.
     */
    val statusFragments: HashMap<Int, Fragment> = HashMap()

    companion object FACTORY {
        fun newInstance(): VehicleListFragment {
            val args = Bundle()

            val fragment = VehicleListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Forwards to each page that has been instantiated so far. The cast assumes every stored page
     * is a BaseFragment.
     */
    override fun onPostViewSetup() {
        super.onPostViewSetup()

        for((_, fragment) in statusFragments ) {
            var _fragment = fragment as BaseFragment<*,*>
            _fragment.onPostViewSetup()
        }
    }

    /**
     * Pages are closed only when MainActivity.loadCompanyInfo invokes its callback, so the host
     * activity must be a MainActivity.
     */
    override fun onClose() {
        (activity as MainActivity).loadCompanyInfo {
            for((_, fragment) in statusFragments ) {
                var _fragment = fragment as BaseFragment<*,*>
                _fragment.onClose()
            }

        }
    }

    override fun getViewModelClass(): Class<VehicleListViewModel> {
        return VehicleListViewModel::class.java
    }

    override fun setupViews() {
        val fragment = this
        val context = requireContext()
        binding.apply {

            // The pager's adapter uses the child fragment manager, so the pages belong to this
            // fragment.
            viewPager.adapter = TabPagerAdapter(context, fragment.childFragmentManager)
            // setupWithViewPager builds the tabs from the adapter's getPageTitle, which gives the
            // labels shown before any selection.
            tabLayout.setupWithViewPager(viewPager)

            tabLayout.addOnTabSelectedListener( object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // The selected tab gets its selected_ string and the other tab gets the plain
                // label. For example, selecting position 1 sets tab 0 to the active label and tab
                // 1 to selected_passive_vehicles. The !! calls rely on getCount returning 2.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when(tab?.position){
                        0 ->{
                            tabLayout.getTabAt(0)!!.setText(R.string.selected_active_vehicles)
                            tabLayout.getTabAt(1)!!.setText(getString(R.string.PlateDetail_Label_PassiveVehicle))
                        }

                        1 ->{
                            tabLayout.getTabAt(0)!!.setText(getString(R.string.PlateDetail_Label_ActiveVehicle))
                            tabLayout.getTabAt(1)!!.setText(R.string.selected_passive_vehicles)
                        }
                    }
                }
            })

        }
    }

    override fun setupListeners() {

    }

    /**
     * The flag value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
     * the visible page is resumed.
     */
    inner class TabPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

        /**
         * Indexed by position. Index 0 holds the selected active label, matching tab 0 being
         * selected at start.
         */
        private val titleIds = arrayOf(R.string.selected_active_vehicles, R.string.PlateDetail_Label_PassiveVehicle)

        override fun getCount() = 2

        override fun getPageTitle(position: Int): CharSequence? {
            return context.resources.getText(titleIds[position])
        }

        override fun getItem(position: Int): Fragment {
            val fragment: VehicleListStatusFragment
            when(position){
                0 -> {
                    fragment = VehicleListStatusFragment.newInstance("STATUS_ACTIVE")
                    statusFragments.put(0,fragment)

                }
                1 -> {
                    fragment = VehicleListStatusFragment.newInstance("STATUS_PASSIVE")
                    statusFragments.put(1,fragment)
                }
                else -> {
                    // Any other position gets an active-status page that is not recorded in
                    // statusFragments.
                    fragment = VehicleListStatusFragment.newInstance("STATUS_ACTIVE")
                }
            }

            return fragment
        }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // When the manager already holds the page, super returns it without calling getItem,
            // so the map is refreshed here.
            val fragment = super.instantiateItem(container, position) as Fragment
            statusFragments[position] = fragment
            return fragment
        }
        /**
         * Returning POSITION_NONE marks every page as changed, so each notifyDataSetChanged makes
         * the pager call instantiateItem again.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE;
        }
    }


    override fun inflateBinding(): FragmentVehicleListBinding {
        return FragmentVehicleListBinding.inflate(layoutInflater)
    }
}
