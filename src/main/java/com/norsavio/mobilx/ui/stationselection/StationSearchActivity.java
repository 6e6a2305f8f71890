/*
 * Hosts a fuel-station search screen with two tabs, one for searching by location and one for a
 * list, plus city and district pickers that narrow the results. The tab fragments are recorded in
 * listDisplays, and every station callback from the StationListController view model updates each
 * non-null entry. Location lookups all go through locateAndLoad, which is called with a source
 * code: 0 after the initial load, 2 when location providers change and 3 on resume after a
 * permission dialog, or the code passed to onItemSelected. initViews must create the
 * LocationHandler before anything else runs, and a providers-changed receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.norsavio.mobilx.ui.stationselection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ui.base.BaseActivity;
import ui.base.BaseFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.model.GetCitiesResponseItem;
import com.norsavio.mobilx.model.GetDistrictsRequest;
import com.norsavio.mobilx.model.GetDistrictsResponseItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import app.binding.StationSearchBinding;

import app.ui.AlertDialogsKt;
import helpers.LocationHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import filter.sheet.SearchBottomSheet;

import stations.ListDisplay;
import stations.StationListController;
import stations.StationsView;

import tr.com.opet.otobilim.R;

public final class StationSearchActivity extends BaseActivity implements StationsView {
    /**
     * Set in onCreate and unregistered in onDestroy; read it through getGpsReceiver, which throws
     * while it is unset.
     */
    public BroadcastReceiver gpsReceiver;

    /**
     * Created in initViews before the first load; all location work reads it through
     * getLocationHandler, which throws if it is still unset.
     */
    public LocationHandler locationHandler;
    /**
     * Stays null until the user picks a city. Its id marks the current entry in the city picker,
     * its name feeds loadDistricts and loadStations, and the district picker refuses to open while
     * it is null.
     */
    private GenericSearchItem selectedCity;
    /**
     * Holds the last picked district, whose id marks the current entry when the district picker is
     * rebuilt.
     */
    private GenericSearchItem selectedDistrict;
    /**
     * Set by either permission dialog action in onItemSelected; onResume consumes it with
     * locateAndLoad(3) and then clears it.
     */
    private boolean shouldReloadOnResume;
    /**
     * Wall-clock milliseconds of the last call that passed the gate in locateAndLoad. It starts at
     * 0, so the first call always passes the time check.
     */
    private long lastLocateTime;
    // One slot per tab
    private List listDisplays = AppExtensionsKt.createNullList(2);

    /**
     * Throttles and runs a location-based station load, then notifies every display with source.
     * The availability check runs first, then the time gate, which is strict: after an accepted
     * call at t=1000, a call at 1150 or 1200 is dropped and one at 1201 passes. When GPS or
     * network is off, it skips the location request and only calls showMessage(source).
     */
    private final void locateAndLoad(final int source) {
        // Passed to checkAvailability as a callback that does nothing, so only the boolean result
        // matters here.
        final class NoOpAction extends Lambda implements Function0 {
            NoOpAction() {
                super(0);
            }

            public final void execute() {
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }



        // Calls within 200 ms of the previous one are ignored
        if (getLocationHandler().checkAvailability(null, new NoOpAction()) && System.currentTimeMillis() > lastLocateTime + 200) {
            lastLocateTime = System.currentTimeMillis();
            // Both providers must be enabled before a fix is requested; if either is off, the else
            // branch notifies the displays without loading.
            if (getLocationHandler().isGpsEnabled() && getLocationHandler().isNetworkEnabled()) {
                final class LocateAndRunAction extends Lambda implements Function0 {
                    LocateAndRunAction() {
                        super(0);
                    }

                    /**
                     * Runs only once runWithLocation has a fix. It reads latitude and longitude
                     * from the handler at that moment and passes them to the view model.
                     */
                    public final void execute() {
                        final class StationListUpdater extends Lambda implements Function1 {
                            StationListUpdater() {
                                super(1);
                            }

                            /**
                             * Ignores the delivered list and forwards only source to each non-null
                             * display, the same call the else branch makes without loading.
                             */
                            public final void update(List it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                Iterator it2 = listDisplays.iterator();
                                while (it2.hasNext()) {
                                    ListDisplay listDisplay = (ListDisplay) it2.next();
                                    if (listDisplay != null) {
                                        listDisplay.showMessage(source);
                                    }
                                }
                            }

                            @Override
                            public Object invoke(Object o1) {
                                update((List) o1);
                                return Unit.INSTANCE;
                            }
                        }



                        ((StationListController) getViewModel()).loadStationsByLocation(getLocationHandler().getLatitude(), getLocationHandler().getLongitude(), new StationListUpdater());
                    }

                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                }



                // The load is deferred until a location fix exists; if the handler returns no fix,
                // it first goes through enableLocation.
                runWithLocation(new LocateAndRunAction());
            } else {
                // Both providers must be on, or no load happens; the displays still get
                // showMessage(source) so they can react to the missing location.
                Iterator it = listDisplays.iterator();
                while (it.hasNext()) {
                    ListDisplay listDisplay = (ListDisplay) it.next();
                    if (listDisplay != null) {
                        listDisplay.showMessage(source);
                    }
                }
            }
        }
    }

    /**
     * Adapts a Kotlin Function1 to the Rx subscribe lambda in onItemSelected, passing the emitted
     * permission result straight through.
     */
    private static final void invokeCallback(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Loads stations for a city and an optional district. The handler's current coordinates are
     * sent along, and the results go to every display. A null districtName means a city-wide
     * search.
     */
    private final void loadStations(String cityName, final String districtName) {
        final class StationListCallback extends Lambda implements Function1 {
            StationListCallback() {
                super(1);
            }

            /**
             * Updates the displays first, then shows the not-found alert on top when the list is
             * empty.
             */
            public final void onStations(List stationList) {
                Intrinsics.checkNotNullParameter(stationList, "stationList");
                Iterator it = listDisplays.iterator();
                while (it.hasNext()) {
                    ListDisplay listDisplay = (ListDisplay) it.next();
                    if (listDisplay != null) {
                        String str = districtName;
                        // The flag is true only when a district was given, so a city-only load
                        // from the city picker passes false.
                        listDisplay.showItems(stationList, str != null);
                    }
                }
                if (stationList.isEmpty()) {
                    AlertDialogsKt.showErrorAlert(StationSearchActivity.this, R.string.Common_Alert_NotFoundStation);
                }
            }

            @Override
            public Object invoke(Object o1) {
                onStations((List) o1);
                return Unit.INSTANCE;
            }
        }



        final class StationErrorCallback extends Lambda implements Function1 {
            StationErrorCallback() {
                super(1);
            }

            /**
             * Only error code 477 is acted on, by opening the location settings dialog with a
             * no-op follow-up; any other code, or null, is ignored.
             */
            public final void onStationError(Integer num) {
                if (num != null && num.intValue() == 477) {
                    final class EmptyNotFoundAction extends Lambda implements Function0 {
                        EmptyNotFoundAction() {
                            super(0);
                        }

                        public final void execute() {
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    }



                    getLocationHandler().showLocationSettingsDialog(StationSearchActivity.this, new EmptyNotFoundAction());
                }
            }

            @Override
            public Object invoke(Object o1) {
                onStationError((Integer) o1);
                return Unit.INSTANCE;
            }
        }



        ((StationListController) getViewModel()).loadStationsByDistrict(cityName, districtName, getLocationHandler().getLatitude(), getLocationHandler().getLongitude(), new StationListCallback(), new StationErrorCallback());
    }

    /**
     * Requests a fix and runs action once one exists. If the handler reports a null location, it
     * asks to enable location and runs action from that callback instead, so action can run at
     * most once per request.
     */
    private final void runWithLocation(final Function0 action) {
        final class LocationResultListener extends Lambda implements Function1 {
            LocationResultListener() {
                super(1);
            }

            public final void onLocation(LatLng latLng) {
                // A non-null fix runs action right away and returns before the enable-location
                // path is reached.
                if (latLng != null) {
                    action.invoke();
                    return;
                }

                final class RetryLocationAction extends Lambda implements Function0 {
                    RetryLocationAction() {
                        super(0);
                    }

                    public final void execute() {
                        action.invoke();
                    }

                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                }


                getLocationHandler().enableLocation(new RetryLocationAction());
            }

            @Override
            public Object invoke(Object o) {
                onLocation((LatLng) o);
                return Unit.INSTANCE;
            }
        }



        // Any exception thrown by requestLocation is caught and logged here. The action is then
        // not run and nothing is shown to the user.
        try {
            getLocationHandler().requestLocation(new LocationResultListener());
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            Log.e("StationSearchActivity", new StringBuilder().append("exception on getting location: ").append(localizedMessage).toString(), e);
        }
    }

    /**
     * Requests districts for the named city. The callback writes the result back into the view
     * model with setDistricts, and the district picker reads it from there through getDistricts.
     */
    private final void loadDistricts(String cityName) {
        GetDistrictsRequest request = new GetDistrictsRequest(cityName);

        final class DistrictsCallback extends Lambda implements Function1 {
            DistrictsCallback() {
                super(1);
            }

            public final void onDistricts(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ((StationListController) getViewModel()).setDistricts(it);
            }

            @Override
            public Object invoke(Object o1) {
                onDistricts((List) o1);
                return Unit.INSTANCE;
            }
        }



        ((StationListController) getViewModel()).loadDistricts(request, new DistrictsCallback());
    }







    /**
     * Supplies the two tab fragments and their titles. getItem records the fragments it creates in
     * listDisplays so station callbacks can reach them.
     */
    public final class StationTabsAdapter extends FragmentPagerAdapter {
        private final Context context;

        private final Integer[] tabTitles = {
            Integer.valueOf(R.string.selected_search_by_location),
            Integer.valueOf(R.string.FuelIntake_Segment_ByList)
        };

        public StationTabsAdapter(Context context, FragmentManager fragmentManager) {
            // Behavior value 1 in FragmentPagerAdapter lets only the visible fragment reach the
            // resumed state.
            super(fragmentManager, 1);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            this.context = context;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            Intrinsics.checkNotNullParameter(object, "object");
            // Returning POSITION_NONE (-2) makes the pager drop and re-request every fragment
            // whenever the adapter is notified of a change.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by position, which is valid for 0 and 1 only, matching
            // getCount; onTabSelected later replaces these texts.
            return this.context.getResources().getText(this.tabTitles[position].intValue());
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the map fragment and 1 the list fragment, and each is recorded at its
            // own index in listDisplays.
            if (position == 0) {
                BaseFragment fragment = SearchOnMapFragment.Companion.create();
                // List.add(index, element) inserts at that index and shifts later entries up; it
                // does not replace the slot.
                listDisplays.add(position, fragment);
                return fragment;
            }
            // Any position other than 0 or 1 gets a fresh map fragment that is not recorded in
            // listDisplays.
            if (position != 1) {
                return SearchOnMapFragment.Companion.create();
            }

            BaseFragment fragment2 = SearchOnListFragment.Factory.newInstance();
            listDisplays.add(position, fragment2);
            return fragment2;
        }
    }

    @Override
    public StationSearchBinding createBinding() {
        StationSearchBinding inflate = StationSearchBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public List getItems() {
        // Exposes the view model's current station list as this view's items.
        return ((StationListController) getViewModel()).getStations();
    }

    public final void setGpsReceiver(BroadcastReceiver broadcastReceiver) {
        Intrinsics.checkNotNullParameter(broadcastReceiver, "<set-?>");
        this.gpsReceiver = broadcastReceiver;
    }

    public final void setLocationHandler(LocationHandler locationHandler) {
        Intrinsics.checkNotNullParameter(locationHandler, "<set-?>");
        this.locationHandler = locationHandler;
    }

    @Override
    public LocationHandler getLocation() {
        return getLocationHandler();
    }

    @Override
    public Class getViewModelClass() {
        return StationListController.class;
    }

    @Override
    public void initTopBar(Integer num) {
        AppTopBar topBar = ((StationSearchBinding) getBinding()).layoutTopbar;
        String string = getString(R.string.FuelIntake_Label_StationSelection);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.FuelI\u2026e_Label_StationSelection)");

        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            public final void execute() {
                StationSearchActivity.this.finish();
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }



        // The right-hand button closes the activity.
        topBar.setRightButton(string, new BackAction());
    }

    @Override
    public void onRecaptchaVerified() {
        StationListController viewModel = (StationListController) getViewModel();
        Double coordinate = Double.valueOf(1.0d);

        final class StationsLoadedCallback extends Lambda implements Function1 {
            StationsLoadedCallback() {
                super(1);
            }

            /**
             * The loaded list is ignored; this only closes each non-null display and then calls
             * locateAndLoad(0), which is throttled like any other call.
             */
            public final void onStationsLoaded(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Iterator it2 = listDisplays.iterator();
                while (it2.hasNext()) {
                    ListDisplay listDisplay = (ListDisplay) it2.next();
                    if (listDisplay != null) {
                        listDisplay.onClose();
                    }
                }
                locateAndLoad(0);
            }

            @Override
            public Object invoke(Object o1) {
                onStationsLoaded((List) o1);
                return Unit.INSTANCE;
            }
        }



        final class StationsErrorCallback extends Lambda implements Function1 {
            StationsErrorCallback() {
                super(1);
            }

            public final void onError(Integer num) {
                // Same handling as loadStations: only code 477 leads to the location settings
                // dialog.
                if (num != null && num.intValue() == 477) {
                    final class EmptyErrorAction extends Lambda implements Function0 {
                        EmptyErrorAction() {
                            super(0);
                        }

                        public final void execute() {
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    }



                    getLocationHandler().showLocationSettingsDialog(StationSearchActivity.this, new EmptyErrorAction());
                }
            }

            @Override
            public Object invoke(Object o1) {
                onError((Integer) o1);
                return Unit.INSTANCE;
            }
        }



        final class EmptyListConsumer extends Lambda implements Function1 {
            EmptyListConsumer() {
                super(1);
            }

            /**
             * Accepts the city list without using it; the city picker later reads the cities from
             * the view model through getCities.
             */
            public final void accept(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
            }

            @Override
            public Object invoke(Object o) {
                accept((List) o);
                return Unit.INSTANCE;
            }
        }



        // Both requests are issued in this order without waiting on each other; the station
        // callback runs whenever its response arrives.
        viewModel.loadAllStations(coordinate, coordinate, new StationsLoadedCallback(), new StationsErrorCallback());
        ((StationListController) getViewModel()).loadCities(new EmptyListConsumer());
    }

    @Override
    protected void initViews() {
        final StationSearchBinding binding = (StationSearchBinding) getBinding();
        // The handler must exist before onRecaptchaVerified, because its callbacks and
        // loadStations read it through getLocationHandler, which throws when unset.
        setLocationHandler(new LocationHandler(this));
        onRecaptchaVerified();

        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        StationTabsAdapter stationTabsAdapter = new StationTabsAdapter(this, fragmentManager);
        binding.stationPager.setAdapter(stationTabsAdapter);
        // Links the tabs to the pager so tab titles come from getPageTitle and selecting a tab
        // switches pages.
        binding.tabLayout.setupWithViewPager(binding.stationPager);

        // Swaps the tab titles depending on which tab is selected
        final class TabChangeListener implements TabLayout.OnTabSelectedListener {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            /**
             * Rewrites both tab titles for the selected tab. Tab 0 restores the adapter's original
             * titles, tab 1 switches to the alternate pair, and a null tab or any other position
             * leaves them unchanged.
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer position;
                if (tab != null) {
                    position = tab.getPosition();
                } else {
                    position = null;
                }
                if (position == null || position.intValue() != 0) {
                    if (position != null && position.intValue() == 1) {
                        TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
                        Intrinsics.checkNotNull(firstTab);
                        firstTab.setText(R.string.FuelIntake_Segment_ByLocation);
                        TabLayout.Tab secondTab = binding.tabLayout.getTabAt(1);
                        Intrinsics.checkNotNull(secondTab);
                        secondTab.setText(R.string.selected_display_as_list);
                        return;
                    }
                    return;
                }
                TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
                Intrinsics.checkNotNull(firstTab);
                firstTab.setText(R.string.selected_search_by_location);
                TabLayout.Tab secondTab = binding.tabLayout.getTabAt(1);
                Intrinsics.checkNotNull(secondTab);
                secondTab.setText(R.string.FuelIntake_Segment_ByList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        }



        binding.tabLayout.addOnTabSelectedListener(new TabChangeListener());
        // The district field starts styled as disabled and is enabled only after a city is picked.
        binding.tilDistrict.disableStyle();


        EditText editText = binding.tilCity.getBinding().etCustom;
        Intrinsics.checkNotNullExpressionValue(editText, "tilCity.binding.etCustom");

        final class CityPickerOpener extends Lambda implements Function0 {
            CityPickerOpener() {
                super(0);
            }

            /**
             * Builds picker items from the view model's cities, marks the one whose id equals the
             * current city's id, and opens a searchable bottom sheet.
             */
            public final void execute() {
                GenericSearchItem selectedCity = StationSearchActivity.this.selectedCity;
                // With no city chosen, 0 is compared against, so only a city whose id is 0 would
                // be marked.
                final int selectedCityId = selectedCity != null ? selectedCity.getId() : 0;
                Iterable cities = (Iterable) ((StationListController) getViewModel()).getCities();
                // collectionSizeOrDefault gives the source's size when it is a Collection, and 10
                // otherwise, as the initial capacity.
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(cities, 10));
                Iterator it = ((Iterable) cities).iterator();
                while (it.hasNext()) {
                    GetCitiesResponseItem getCitiesResponseItem = (GetCitiesResponseItem) it.next();
                    collection.add(new GenericSearchItem(getCitiesResponseItem.getId(), getCitiesResponseItem.getName(), getCitiesResponseItem.getId() == selectedCityId));
                }
                ArrayList cityItems = new ArrayList(collection);
                Context context = StationSearchActivity.this;
                String string = context.getString(R.string.Common_Hint_SelectProvince);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Common_Hint_SelectProvince)");
                String string2 = StationSearchActivity.this.getString(R.string.Common_Hint_SearchProvince);
                SearchBottomSheet bottomSheet = new SearchBottomSheet(context, cityItems, string, string2, null, false, null, null, null, null, null, null, 4080, null);
                final StationSearchActivity activity = StationSearchActivity.this;

                final class CitySelectedHandler extends Lambda implements Function1 {
                    CitySelectedHandler() {
                        super(1);
                    }

                    public final void onSelected(GenericSearchItem genericSearchItem) {
                        // A null selection, for example a dismissed sheet, changes nothing.
                        if (genericSearchItem != null) {


                            activity.selectedCity = genericSearchItem;
                            binding.tilCity.setText(genericSearchItem.getName());
                            StationSearchActivity stationSearchActivity = activity;
                            GenericSearchItem genericSearchItem2 = stationSearchActivity.selectedCity;
                            Intrinsics.checkNotNull(genericSearchItem2);
                            // Districts for the new city are requested before the field is
                            // enabled, so the district picker can list them once the response
                            // arrives.
                            stationSearchActivity.loadDistricts(genericSearchItem2.getName());

                            binding.tilDistrict.enableStyle();
                            // Clears the text of any district chosen for the previous city.
                            Editable text = binding.tilDistrict.getBinding().etCustom.getText();
                            if (text != null) {
                                text.clear();
                            }
                            StationSearchActivity activity3 = activity;
                            GenericSearchItem genericSearchItem3 = activity3.selectedCity;
                            Intrinsics.checkNotNull(genericSearchItem3);
                            // A null district makes this a city-wide load, so the displays receive
                            // false as the district flag.
                            activity3.loadStations(genericSearchItem3.getName(), null);

                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onSelected((GenericSearchItem) o);
                        return Unit.INSTANCE;
                    }
                }



                bottomSheet.listenItemSelected(new CitySelectedHandler());
                bottomSheet.show();
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }



        AppExtensionsKt.setOnClick(editText, new CityPickerOpener());
        EditText editText2 = binding.tilDistrict.getBinding().etCustom;
        Intrinsics.checkNotNullExpressionValue(editText2, "tilDistrict.binding.etCustom");

        final class DistrictPickerOpener extends Lambda implements Function0 {
            DistrictPickerOpener() {
                super(0);
            }

            public final void execute() {
                // Picking a district requires a city first; without one, it shows a
                // cannot-be-blank error on the city field and does not open the picker.
                if (StationSearchActivity.this.selectedCity == null) {
                    ValidatedInputLayout validatedInputLayout = binding.tilCity;
                    String string = StationSearchActivity.this.getString(R.string.Error_Common_CanNotBlank);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Error_Common_CanNotBlank)");
                    validatedInputLayout.showError(string);
                    return;
                }
                GenericSearchItem selectedDistrict = StationSearchActivity.this.selectedDistrict;
                final int selectedDistrictId = selectedDistrict != null ? selectedDistrict.getId() : 0;
                // Reads whatever districts loadDistricts last stored; if that response has not
                // arrived yet, the picker shows the view model's current list.
                Iterable districts = (Iterable) ((StationListController) StationSearchActivity.this.getViewModel()).getDistricts();
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(districts, 10));
                Iterator it = ((Iterable) districts).iterator();
                while (it.hasNext()) {
                    GetDistrictsResponseItem getDistrictsResponseItem = (GetDistrictsResponseItem) it.next();
                    collection.add(new GenericSearchItem(getDistrictsResponseItem.getId(), getDistrictsResponseItem.getName(), getDistrictsResponseItem.getId() == selectedDistrictId));
                }
                ArrayList districtItems = new ArrayList(collection);
                Context context = StationSearchActivity.this;
                String string2 = context.getString(R.string.Common_Hint_SelectDistrict);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.Common_Hint_SelectDistrict)");
                String string3 = StationSearchActivity.this.getString(R.string.Common_Hint_SearchDistrict);
                SearchBottomSheet bottomSheet = new SearchBottomSheet(context, districtItems, string2, string3, null, false, null, null, null, null, null, null, 4080, null);
                final StationSearchActivity stationSearchActivity = StationSearchActivity.this;

                final class DistrictSelectedHandler extends Lambda implements Function1 {
                    DistrictSelectedHandler() {
                        super(1);
                    }

                    /**
                     * A null selection is ignored. Otherwise it stores the district, shows its
                     * name and reloads stations for the current city and this district.
                     */
                    public final void onSelected(GenericSearchItem genericSearchItem) {
                        if (genericSearchItem != null) {
                            stationSearchActivity.selectedDistrict = genericSearchItem;
                            binding.tilDistrict.setText(genericSearchItem.getName());
                            StationSearchActivity stationSearchActivity2 = stationSearchActivity;
                            GenericSearchItem genericSearchItem2 = stationSearchActivity2.selectedCity;
                            Intrinsics.checkNotNull(genericSearchItem2);
                            String name = genericSearchItem2.getName();
                            GenericSearchItem genericSearchItem3 = stationSearchActivity2.selectedDistrict;
                            Intrinsics.checkNotNull(genericSearchItem3);
                            stationSearchActivity2.loadStations(name, genericSearchItem3.getName());
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onSelected((GenericSearchItem) o);
                        return Unit.INSTANCE;
                    }
                }



                bottomSheet.listenItemSelected(new DistrictSelectedHandler());
                bottomSheet.show();
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }



        AppExtensionsKt.setOnClick(editText2, new DistrictPickerOpener());
    }

    @Override
    public void onItemSelected(final int source) {

        io.reactivex.Single permissionRequest = new permissions.PermissionRequester(this).request("android.permission.ACCESS_FINE_LOCATION");

        final class LocationPermissionCallback extends Lambda implements Function1 {
            LocationPermissionCallback() {
                super(1);
            }

            public final void onPermission(permissions.PermissionRequester.Permission permission) {
                Intrinsics.checkNotNullParameter(permission, "permission");
                // Granted goes straight to locateAndLoad. Denied with the rationale flag and
                // denied without it both show the same dialog text, each behind a source check.
                if (permission.granted) {
                    locateAndLoad(source);
                } else if (permission.shouldShowRationale) {
                    // With source 0, a denial shows no dialog.
                    if (source != 0) {

                        final class LocationPermissionRationaleAction extends Lambda implements Function0 {
                            LocationPermissionRationaleAction() {
                                super(0);
                            }

                            public final void execute() {
                                // Only marks that a reload is due; the retry happens in onResume
                                // with locateAndLoad(3).
                                StationSearchActivity.this.shouldReloadOnResume = true;
                            }

                            @Override
                            public Object invoke() {
                                execute();
                                return Unit.INSTANCE;
                            }
                        }



                        LocationHandler handler = StationSearchActivity.this.getLocationHandler();
                        String string = StationSearchActivity.this.getString(R.string.Common_Alert_Permission_Location);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Commo\u2026lert_Permission_Location)");
                        handler.showPermissionRationale(string, new LocationPermissionRationaleAction());
                    }
                } else if (source != 0) {

                    final class LocationPermissionSettingsAction extends Lambda implements Function0 {
                        LocationPermissionSettingsAction() {
                            super(0);
                        }

                        public final void execute() {
                            StationSearchActivity.this.shouldReloadOnResume = true;
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    }



                    LocationHandler handler = StationSearchActivity.this.getLocationHandler();
                    String string = StationSearchActivity.this.getString(R.string.Common_Alert_Permission_Location);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Commo\u2026lert_Permission_Location)");
                    handler.showPermissionRationale(string, new LocationPermissionSettingsAction());
                }
            }

            @Override
            public Object invoke(Object o1) {
                onPermission((permissions.PermissionRequester.Permission) o1);
                return Unit.INSTANCE;
            }
        }



        Function1 callback = new LocationPermissionCallback();
        // The subscription is not kept, so the result is delivered only through the callback.
        permissionRequest.subscribe(result -> invokeCallback(callback, result));



    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Re-run the location lookup shortly after the location providers change
        setGpsReceiver(new BroadcastReceiver() {
            private static final void reloadLocation(StationSearchActivity stationSearchActivity) {
                Intrinsics.checkNotNullParameter(stationSearchActivity, "this$0");
                stationSearchActivity.locateAndLoad(2);
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                // An intent without an action fails this check and throws before the comparison.
                Intrinsics.checkNotNull(action);
                // The false argument makes this an exact, case-sensitive comparison.
                if (kotlin.text.StringsKt.equals(action, "android.location.PROVIDERS_CHANGED", false)) {
                    StationSearchActivity activity = StationSearchActivity.this;
                    // Posts to the main looper with a 50 ms delay rather than reloading inside
                    // onReceive.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> reloadLocation(activity), 50L);
                }
            }
        });
        // Registered here so it is registered by the time initViews runs and can react to provider
        // changes while the activity exists.
        registerReceiver(getGpsReceiver(), new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is checked directly because getGpsReceiver would throw if onCreate never set
        // it.
        if (this.gpsReceiver != null) {
            unregisterReceiver(getGpsReceiver());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A permission dialog action set the flag; reload once with source 3, then clear the flag
        // so later resumes do not repeat it.
        if (this.shouldReloadOnResume) {
            locateAndLoad(3);
            this.shouldReloadOnResume = false;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when unset; the null return after it is never
     * reached.
     */
    public final BroadcastReceiver getGpsReceiver() {
        BroadcastReceiver broadcastReceiver = this.gpsReceiver;
        if (broadcastReceiver != null) {
            return broadcastReceiver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gpsReceiver");
        return null;
    }

    /**
     * Same pattern as getGpsReceiver: it throws until initViews has called setLocationHandler.
     */
    public final LocationHandler getLocationHandler() {
        LocationHandler locationHandler = this.locationHandler;
        if (locationHandler != null) {
            return locationHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationHandler");
        return null;
    }
}
