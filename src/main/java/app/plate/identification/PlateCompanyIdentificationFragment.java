/*
 * Bottom sheet dialog with two tabs that page between a plate list and a company list. newInstance
 * stores the starting tab in the arguments. setupDialog inflates the binding, hands it to
 * setupViewPager, sets it as the dialog content and sizes the sheet once the dialog is shown.
 * setupViewPager wires TabsAdapter to the pager and tab layout and keeps the tab labels in step
 * with the selection through updateTabTitles. updateTabTitles is called directly for the first tab
 * and from the tab listener via onTabChanged.
 */
package app.plate.identification;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.binding.PlatesCompaniesBottomBinding;
import app.bottomsheet.BottomSheetPagerUtils;
import app.bottomsheet.BottomSheetVpDialog;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.ui.company.selection.CompanySelectionFragment;
import com.norsavio.mobilx.ui.plate.selection.PlateSelectionFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

public final class PlateCompanyIdentificationFragment extends BottomSheetVpDialog {

   /**
    * Used to create instances. newInstance sets the INITIAL_TAB_INDEX argument that setupViewPager
    * reads.
    */
   public static final Factory FACTORY = new Factory(null);
   private static final String TAG = "PlateCompanyIdentificationFragment";
   /**
    * Assigned in setupDialog. Every read checks it and throws UninitializedPropertyAccessException
    * if setupDialog has not run yet.
    */
   private PlatesCompaniesBottomBinding binding;

   public final class TabsAdapter extends FragmentStatePagerAdapter {

      private final Context context;
      private final Integer[] titles;

      public TabsAdapter(Context context, FragmentManager fm) {
         // Behaviour flag 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
         // so only the visible page is resumed.
         super(fm, 1);
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(fm, "fm");
         this.context = context;
         // Indexed directly by getPageTitle(position), so this array must hold as many entries as getCount() returns
         // (2). A position past the end throws ArrayIndexOutOfBoundsException.
         this.titles = new Integer[]{Integer.valueOf(R.string.selected_plates), Integer.valueOf(R.string.Dashboard_SegmentController_Title_Companies)};
      }

      // page count
      @Override
      public int getCount() {
         return 2;
      }

      // page position, always recreated
      @Override
      public int getItemPosition(Object object) {
         Intrinsics.checkNotNullParameter(object, "object");
         // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged each page fragment is
         // rebuilt rather than reused.
         return -2;
      }

      // page title
      @Override
      public CharSequence getPageTitle(int position) {
         return this.context.getResources().getString(this.titles[position].intValue());
      }

      // page fragment
      @Override
      public Fragment getItem(int position) {
         // Position 1 returns the company list. Position 0 and any other index return a new plate
         // list, so getItem(5) still returns a PlateSelectionFragment.
         return position != 0 ? position != 1 ? PlateSelectionFragment.Companion.newInstance() : CompanySelectionFragment.Companion.newInstance() : PlateSelectionFragment.Companion.newInstance();
      }
   }

   public static final class Factory {
      private Factory() {
      }

      public final String getTag() {
         return PlateCompanyIdentificationFragment.getFragmentTag();
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The index goes into the arguments bundle under INITIAL_TAB_INDEX. A fragment created any
       * other way has no arguments, so requireArguments in setupViewPager throws
       * IllegalStateException.
       */
      public final PlateCompanyIdentificationFragment newInstance(int initialTab) {
         PlateCompanyIdentificationFragment fragment = new PlateCompanyIdentificationFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("INITIAL_TAB_INDEX", initialTab);
         fragment.setArguments(bundle);
         return fragment;
      }

   }

   /**
    * Moves the word "selected" between the tab labels. Position 0 gives selected plates and
    * companies, position 1 gives plates and selected company, and null or any other position
    * leaves the labels unchanged. Both tabs must exist, because checkNotNull throws on a missing
    * tab.
    */
   private final void updateTabTitles(View contentView, Integer position) {
      if (position != null && position.intValue() == 0) {
         PlatesCompaniesBottomBinding binding = this.binding;
         PlatesCompaniesBottomBinding platesCompaniesBottomBinding = null;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }
         TabLayout.Tab firstTab = binding.tabLayoutPlatesCompany.getTabAt(0);
         Intrinsics.checkNotNull(firstTab);
         firstTab.setText(R.string.selected_plates);
         PlatesCompaniesBottomBinding binding1 = this.binding;
         if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            platesCompaniesBottomBinding = binding1;
         }
         TabLayout.Tab secondTab = platesCompaniesBottomBinding.tabLayoutPlatesCompany.getTabAt(1);
         Intrinsics.checkNotNull(secondTab);
         secondTab.setText(R.string.Dashboard_SegmentController_Title_Companies);
      } else if (position != null && position.intValue() == 1) {
         PlatesCompaniesBottomBinding binding2 = this.binding;
         PlatesCompaniesBottomBinding platesCompaniesBottomBinding2 = null;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
         }
         TabLayout.Tab firstTab = binding2.tabLayoutPlatesCompany.getTabAt(0);
         Intrinsics.checkNotNull(firstTab);
         firstTab.setText(R.string.Dashboard_SegmentController_Title_Plates);
         PlatesCompaniesBottomBinding binding3 = this.binding;
         if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            platesCompaniesBottomBinding2 = binding3;
         }
         TabLayout.Tab secondTab = platesCompaniesBottomBinding2.tabLayoutPlatesCompany.getTabAt(1);
         Intrinsics.checkNotNull(secondTab);
         secondTab.setText(R.string.selected_company);
      }
   }

   private static final void configureBottomSheet(ViewPagerBottomSheetBehavior sheetBehavior, View sheetView, DialogInterface dialogInterface) {
      // The peek height is half the sheet's height, read when the dialog is shown. For example, a
      // 900 px sheet peeks at 450 px, and integer division drops the odd pixel of a 901 px sheet.
      sheetBehavior.setPeekHeight(sheetView.getHeight() / 2);
      sheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
   }

   private final void setupViewPager(final PlatesCompaniesBottomBinding contentBinding) {
      Context requireContext = requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      FragmentManager childFragmentManager = getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      final TabsAdapter adapter = new TabsAdapter(requireContext, childFragmentManager);
      // getInt returns 0, the plates tab, when the key is absent.
      int initTabIndex = requireArguments().getInt("INITIAL_TAB_INDEX");
      contentBinding.viewPager.setAdapter(adapter);
      // The adapter is set first so that the pager has pages to move to.
      contentBinding.viewPager.setCurrentItem(initTabIndex);
      // setupWithViewPager rebuilds the tabs with the labels from getPageTitle, so the labels set
      // by updateTabTitles have to come after it.
      contentBinding.tabLayoutPlatesCompany.setupWithViewPager(contentBinding.viewPager);
      CoordinatorLayout root = contentBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "contentView.root");
      // The listener is only added after this line, so the starting tab never reaches
      // onTabSelected. This call applies the labels for that tab instead.
      updateTabTitles(root, Integer.valueOf(initTabIndex));
      BottomSheetPagerUtils.setupViewPager(contentBinding.viewPager);
      // Only onTabSelected acts. It passes the tab's position, or null when tab is null, and
      // updateTabTitles ignores null.
      contentBinding.tabLayoutPlatesCompany.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabReselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            PlateCompanyIdentificationFragment plateCompanyIdentificationFragment = PlateCompanyIdentificationFragment.this;
            CoordinatorLayout root2 = contentBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "contentView.root");
            PlateCompanyIdentificationFragment.onTabChanged(plateCompanyIdentificationFragment, root2, tab == null ? null : Integer.valueOf(tab.getPosition()));
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
         }
      });
   }

   public static final String getFragmentTag() {
      return TAG;
   }

   @Override
   public void setupDialog(Dialog dialog, int style) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.setupDialog(dialog, style);
      // Inflated without a parent. The root is attached later by setContentView.
      PlatesCompaniesBottomBinding inflated = PlatesCompaniesBottomBinding.inflate(LayoutInflater.from(getContext()), null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), null, false)");
      this.binding = inflated;
      PlatesCompaniesBottomBinding binding = this.binding;
      PlatesCompaniesBottomBinding platesCompaniesBottomBinding = null;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }
      // setupViewPager reads the binding's views, so the binding has to be assigned first.
      setupViewPager(binding);
      PlatesCompaniesBottomBinding binding1 = this.binding;
      if (binding1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         platesCompaniesBottomBinding = binding1;
      }
      dialog.setContentView(platesCompaniesBottomBinding.getRoot());
      // design_bottom_sheet is the Material bottom sheet container inside the dialog. Its
      // behaviour is fetched here so the sheet can be sized on show.
      final View sheetView = dialog.findViewById(R.id.design_bottom_sheet);
      final ViewPagerBottomSheetBehavior bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(sheetView);
      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
         @Override
         public final void onShow(DialogInterface dialogInterface) {
            PlateCompanyIdentificationFragment.configureBottomSheet(bottomSheetBehavior, sheetView, dialogInterface);
         }
      });
   }

   /**
    * Static bridge that the tab listener calls. It passes the view and index straight to
    * updateTabTitles.
    */
   public static final void onTabChanged(PlateCompanyIdentificationFragment fragment, View contentView, Integer index) {
      fragment.updateTabTitles(contentView, index);
   }
}
