/*
 * Hosts a two-page pager with login on page 0 and registration on page 1, joined to a tab strip.
 * initViews first requests an integrity token. It then gives the pager a TabsAdapter, builds the
 * tabs from that adapter, attaches a TabChangeListener that rewrites both tab titles on every
 * selection, and finally opens the page named by the INITIAL_TAB extra. loadLoggedInUser fetches
 * the signed-in user through the controller and stores it on App before running the caller's
 * handler.
 */
package com.norsavio.mobilx.ui.hub

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ui.base.BaseActivity
import app.binding.HubActivityBinding
import com.google.android.material.tabs.TabLayout
import com.norsavio.mobilx.App
import com.norsavio.mobilx.ui.user.login.LoginFragment
import com.norsavio.mobilx.ui.user.register.RegisterFragment
import com.norsavio.mobilx.utils.toLocaleLowerCase
import app.hub.LoggedInUserController
import tr.com.opet.otobilim.R

class HubActivity : BaseActivity<HubActivityBinding, LoggedInUserController>() {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    override fun getViewModelClass(): Class<*> = LoggedInUserController::class.java

    /**
     * titleRes is ignored; the left icon goes through the back dispatcher, so it behaves like a
     * system back press.
     */
    override fun initTopBar(titleRes: Int?) {
        (binding as HubActivityBinding).topBar.setLeftIconButton(R.color.brand_orange) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onRecaptchaVerified() {
        (applicationContext as App).requestIntegrityToken { received ->
            "received: $received"
        }
    }

    /**
     * The adapter must be set before setupWithViewPager, because the tabs and their first titles
     * are built from the adapter's page titles.
     */
    override fun initViews() = with(binding as HubActivityBinding) {
        onRecaptchaVerified()

        viewPager.adapter = TabsAdapter(this@HubActivity, supportFragmentManager)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(TabChangeListener(this, this@HubActivity))
        // A missing intent or extra falls back to 0, the login page; ViewPager clamps values
        // outside 0..1. Choosing page 1 here selects tab 1, which fires the listener.
        viewPager.currentItem = intent?.getIntExtra("INITIAL_TAB", 0) ?: 0
    }

    override fun createBinding() = HubActivityBinding.inflate(layoutInflater)

    fun loadLoggedInUser(handler: () -> Unit) {
        (viewModel as LoggedInUserController).getLoggedInUser { response ->
            (applicationContext as App).saveUserData(response)
            // The user data is saved before the handler runs, so the handler can read it from App.
            handler()
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach RESUMED.
     */
    inner class TabsAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Indexed by page position, so this order must match the cases in getItem.
         */
        private val titles = arrayOf(R.string.selected_hub_login_tab, R.string.Onboarding_Button_SignUp)

        /**
         * Any position other than 1 yields a login fragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> LoginFragment.create()
                1 -> RegisterFragment.newInstance()
                else -> LoginFragment.create()
            }
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // getCount limits position to 0 or 1, the only valid indexes into titles.
            return context.resources.getText(titles[position])
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes ViewPager discard and recreate every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE
        }
    }

    class TabChangeListener(
        private val binding: HubActivityBinding,
        private val activity: HubActivity
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(p0: TabLayout.Tab?) {}

        // Swaps which tab shows the highlighted title resource and which shows the plain title
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab matches no case and changes nothing. The unselected tab gets its plain
            // string lowercased. The !! calls rely on setupWithViewPager having created both tabs.
            when (tab?.position) {
                0 -> {
                    binding.tabLayout.getTabAt(0)!!.setText(R.string.selected_hub_login_tab)
                    binding.tabLayout.getTabAt(1)!!.setText(activity.getString(R.string.Onboarding_Button_SignUp).toLocaleLowerCase())
                }
                1 -> {
                    binding.tabLayout.getTabAt(0)!!.setText(activity.getString(R.string.Onboarding_Button_SignIn).toLocaleLowerCase())
                    binding.tabLayout.getTabAt(1)!!.setText(R.string.selected_hub_register_tab)
                }
            }
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {}
    }
}
