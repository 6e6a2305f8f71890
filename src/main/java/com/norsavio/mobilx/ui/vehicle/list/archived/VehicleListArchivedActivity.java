/*
 * Shows the archived vehicles of the company whose customer code is stored in preferences, lets
 * the user filter them by plate, and starts un-archiving from a confirmation sheet on each row.
 * onRecaptchaVerified builds a fresh adapter and asks the controller for the fleet. The callback
 * turns each fleet entry into an ArchivedItem and fills the list or the empty state. From a row, a
 * vehicle without an active card goes to payment selection. Otherwise the controller un-archives
 * it and the register-user screen opens. Both launchers reload the list when their screens return,
 * so prefs must be assigned before initViews runs.
 */
package com.norsavio.mobilx.ui.vehicle.list.archived;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.model.ArchivedItem;
import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity;
import com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.SwipeRevealLayout;

import ui.base.BaseActivity;
import ui.base.BaseListAdapter;

import app.ui.AlertBottomSheet;
import app.ui.AlertDialogsKt;
import app.ui.VerticalSpacingDecoration;

import app.binding.ArchivedVehicleItemBinding;
import app.binding.VehicleListArchivedBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

import app.vehicle2.ArchivedVehiclesController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class VehicleListArchivedActivity extends BaseActivity<VehicleListArchivedBinding, ArchivedVehiclesController> {
   /**
    * Opened after a successful un-archive; its result reloads the list and shows an alert.
    */
   private ActivityResultLauncher<Intent> registerUserLauncher;
   private ActivityResultLauncher<Intent> paymentLauncher;
   /**
    * Replaced on every reload by setupAdapter; every read guards against it not having been
    * assigned yet.
    */
   private BaseListAdapter<ArchivedItem, ArchivedVehicleItemBinding> adapter;
   /**
    * The full list from the last load, kept in load order; it is the source that filterItems
    * searches.
    */
   private List<ArchivedItem> archivedItems;
   /**
    * Holds the last set of search matches; filterItems replaces the list object instead of
    * refilling it.
    */
   private List<ArchivedItem> filteredItems;
   private final VehicleListArchivedActivity.SearchListener searchListener;
   /**
    * Must be injected or assigned before the first load, because getPrefs throws while it is null.
    */
   public SharedPreferences prefs;
   /**
    * Holds the most recently shown confirmation sheet and stays null until a row's button is first
    * tapped.
    */
   public AlertBottomSheet confirmDialog;

   public VehicleListArchivedActivity() {
      this.archivedItems = new ArrayList<>();
      this.filteredItems = new ArrayList<>();
      this.searchListener = new VehicleListArchivedActivity.SearchListener();
      // Both launchers are registered while the activity is being constructed, because
      // registerForActivityResult must be called before the activity reaches STARTED.
      ActivityResultLauncher launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> VehicleListArchivedActivity.onRegisterUserResult$lambda$0(VehicleListArchivedActivity.this, (ActivityResult) result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026Archive_To_Passive)\n    }");
      this.registerUserLauncher = launcher;
      launcher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> VehicleListArchivedActivity.onPaymentResult$lambda$1(VehicleListArchivedActivity.this, (ActivityResult) result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026trieveNewData()\n        }");
      this.paymentLauncher = launcher;
   }

   /**
    * Reloads the archived list whatever the outcome, then shows the success alert only for
    * RESULT_OK and the info alert for any other result code, including a cancel.
    */
   private static void onRegisterUserResult$lambda$0(VehicleListArchivedActivity this$0, ActivityResult result) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onRecaptchaVerified();
      if(result.getResultCode() == Activity.RESULT_OK) {
         AlertDialogsKt.showSuccessAlert(this$0, R.string.Common_Alerts_UserInformation_Added);
      } else {
         AlertDialogsKt.showInfoAlert(this$0, R.string.Common_Alerts_Archive_To_Passive);
      }

   }

   /**
    * Reloads the list on return from payment selection without looking at the result code.
    */
   private static void onPaymentResult$lambda$1(VehicleListArchivedActivity this$0, ActivityResult result) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onRecaptchaVerified();
   }

   /**
    * Queries shorter than two characters restore the full, unsorted list. Longer ones keep the
    * items whose raw or formatted plate contains the query, ignoring case, sorted by plate. For
    * example, "34" keeps a plate "34ABC123" through the raw match alone. A null query makes
    * checkNotNull throw.
    */
   private final void filterItems(String query) {
      this.filteredItems.clear();
      Intrinsics.checkNotNull(query);
      boolean isNotEmpty = query.length() > 0;
      // Taken together, the two checks mean the query has at least two characters.
      if(isNotEmpty && query.length() >= 2) {
         Iterable source = (Iterable)this.archivedItems;
         Collection matches = new ArrayList();

         for(Object element : source) {
            ArchivedItem item = (ArchivedItem)element;
            // Matches either the formatted or the raw plate
            boolean formattedMatch = kotlin.text.StringsKt.contains(AppExtensionsKt.formatPlate(item.getPlate()), query, true);
            if(kotlin.text.StringsKt.contains(item.getPlate(), query, true) | formattedMatch) {
               matches.add(element);
            }
         }

         // A new list object is created here, so a list obtained earlier from getFilteredItems
         // does not see these matches.
         this.filteredItems = kotlin.collections.CollectionsKt.toMutableList(matches);
         BaseListAdapter<ArchivedItem, ArchivedVehicleItemBinding> listAdapter = this.adapter;
         if(listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
         }

         // sortedWith returns a new list, so the adapter receives a sorted copy rather than
         // filteredItems itself.
         listAdapter.setItems(kotlin.collections.CollectionsKt.sortedWith((Iterable)this.filteredItems, new PlateComparator()));
      } else {
         BaseListAdapter<ArchivedItem, ArchivedVehicleItemBinding> listAdapter = this.adapter;
         if(listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
         }

         // The adapter gets archivedItems itself, in the order the controller returned.
         listAdapter.setItems(this.archivedItems);
      }
   }

   /**
    * Receives the archived fleet for the selected company.
    * The description, search view and search icon are only made visible when the list is
    * non-empty.
    */
   private static void onRecaptchaVerified$lambda$10(VehicleListArchivedActivity this$0, List vehicleFleet) {
      Intrinsics.checkNotNullParameter(vehicleFleet, "vehicleFleet");
      // In the empty branch the adapter is not touched, because onRecaptchaVerified has already
      // installed a new adapter built on an empty list before requesting.
      if(vehicleFleet.isEmpty()) {
         VehicleListArchivedBinding binding = (VehicleListArchivedBinding)this$0.getBinding();
         binding.layoutEmptyState.getRoot().setVisibility(View.VISIBLE);
         binding.layoutEmptyState.tvEmptyStateDesc.setText(this$0.getString(R.string.ArchivedVehicle_Label_EmptyMessage));
         binding.layoutEmptyState.btnVehicleDefinition.setVisibility(View.GONE);
         binding.tvDesc.setVisibility(View.GONE);
         binding.searchView.setVisibility(View.GONE);
         binding.ivSearch.setVisibility(View.GONE);
         this$0.setArchivedItems(new ArrayList<>());
      } else {
         VehicleListArchivedBinding binding = (VehicleListArchivedBinding)this$0.getBinding();
         binding.layoutEmptyState.getRoot().setVisibility(View.GONE);
         binding.tvDesc.setVisibility(View.VISIBLE);
         binding.searchView.setVisibility(View.VISIBLE);
         binding.ivSearch.setVisibility(View.VISIBLE);
         // The capacity is sized from the fleet's size, since every fleet entry yields exactly one
         // ArchivedItem.
         Collection items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable)vehicleFleet, 10));

         for(VehicleFleetItem item : (Iterable<VehicleFleetItem>)vehicleFleet) {
            items.add(new ArchivedItem(item.getCustomerCode(), item.getId(), item.getPlate(), item.getFuelType(),
                  item.isActiveCard(), item.getArchiveReason(), item.getArchiveDate()));
         }

         // Any text still in the search view is not reapplied after a reload, so the full list is
         // shown until the query changes again.
         this$0.setArchivedItems(kotlin.collections.CollectionsKt.toMutableList(items));
         BaseListAdapter<ArchivedItem, ArchivedVehicleItemBinding> listAdapter = this$0.adapter;
         if(listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
         }

         listAdapter.setItems(this$0.getArchivedItems());
      }

   }

   /**
    * A static entry point that lets SearchListener reach the private filterItems.
    */
   public static final void applySearchQuery(VehicleListArchivedActivity this$0, String query) {
      this$0.filterItems(query);
   }

   @Override
   public Class<ArchivedVehiclesController> getViewModelClass() {
      return ArchivedVehiclesController.class;
   }

   @Override
   public VehicleListArchivedBinding createBinding() {
      VehicleListArchivedBinding binding = VehicleListArchivedBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      return binding;
   }

   @Override
   public void initTopBar(Integer toolbar) {
      AppTopBar topBar = this.getBinding().layoutTopbar;
      Intrinsics.checkNotNullExpressionValue(topBar, "binding.layoutTopbar");
      AppTopBar.setLeftButtonDefaults$default(topBar, this.getString(R.string.PlateDetail_Label_ArchivedVehicle), null, new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            // Going through the back dispatcher lets any registered back callbacks run before the
            // activity finishes.
            VehicleListArchivedActivity.this.getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
         }
      }, 2, null);
   }

   /**
    * Runs on every reload, so each load swaps in a new adapter that starts with an empty list.
    */
   private final void setupAdapter() {
      ArrayList list = new ArrayList();
      this.adapter = new BaseListAdapter<ArchivedItem, ArchivedVehicleItemBinding>(list) {
         @Override
         public RecyclerView.ViewHolder createHolder(ArchivedVehicleItemBinding viewBinding, int viewType) {
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            SwipeRevealLayout layout = viewBinding.getRoot();
            return new VehicleListArchivedActivity.ArchivedViewHolder(viewBinding, VehicleListArchivedActivity.this, layout);
         }

         @Override
         public ArchivedVehicleItemBinding createItemBinding(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ArchivedVehicleItemBinding binding = ArchivedVehicleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return binding;
         }
      };
      // The decoration count check keeps the 8-unit spacing from being added again on each reload.
      if(this.getBinding().rvArchivedVehicle.getItemDecorationCount() == 0) {
         this.getBinding().rvArchivedVehicle.addItemDecoration(new VerticalSpacingDecoration(8));
      }
      RecyclerView recyclerView = this.getBinding().rvArchivedVehicle;
      BaseListAdapter<ArchivedItem, ArchivedVehicleItemBinding> listAdapter = this.adapter;
      if(listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         listAdapter = null;
      }

      recyclerView.setAdapter(listAdapter);
   }

   @Override
   protected void initViews() {
      // Loads the data before attaching the query listener, so filtering always has an adapter to
      // write to.
      this.onRecaptchaVerified();
      this.getBinding().searchView.setOnQueryTextListener(this.searchListener);
   }

   @Override
   public void onRecaptchaVerified() {
      // The adapter is created before the request, so the fleet callback never finds it
      // unassigned.
      this.setupAdapter();
      ArchivedVehiclesController presenter = this.getViewModel();
      // The stored company's customer code selects which fleet is loaded; checkNotNull guards the
      // nullable return of getString.
      String customerCode = this.getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", "");
      Intrinsics.checkNotNull(customerCode);
      kotlin.jvm.functions.Function1 callback = new kotlin.jvm.functions.Function1() {
         @Override
         public Object invoke(Object vehicleFleet) {
            VehicleListArchivedActivity.onRecaptchaVerified$lambda$10(VehicleListArchivedActivity.this, (List)vehicleFleet);
            return Unit.INSTANCE;
         }
      };
      presenter.getArchivedVehicles(customerCode, true, callback);
   }

   public final List<ArchivedItem> getArchivedItems() {
      return this.archivedItems;
   }

   /**
    * Replaces the backing list and rejects null.
    */
   public final void setArchivedItems(List<ArchivedItem> items) {
      Intrinsics.checkNotNullParameter(items, "<set-?>");
      this.archivedItems = items;
   }

   public final List<ArchivedItem> getFilteredItems() {
      return this.filteredItems;
   }

   /**
    * Throws while prefs is unassigned instead of returning null.
    */
   public final SharedPreferences getPrefs() {
      SharedPreferences sharedPreferences = this.prefs;
      if(sharedPreferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("prefs");
         sharedPreferences = null;
      }

      return sharedPreferences;
   }

   /**
    * Throws while unassigned; the row click handler checks the field directly before calling this.
    */
   public final AlertBottomSheet getConfirmDialog() {
      AlertBottomSheet dialog = this.confirmDialog;
      if(dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("confirmDialog");
         dialog = null;
      }

      return dialog;
   }

   public final void setConfirmDialog(AlertBottomSheet dialog) {
      Intrinsics.checkNotNullParameter(dialog, "<set-?>");
      this.confirmDialog = dialog;
   }

   /**
    * Binds one archived row and keeps the activity so that clicks can reach its controller,
    * launchers and dialog field.
    */
   public static final class ArchivedViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder<ArchivedItem> {
      private final ArchivedVehicleItemBinding viewBinding;
      private final VehicleListArchivedActivity activity;

      ArchivedViewHolder(ArchivedVehicleItemBinding viewBinding, VehicleListArchivedActivity activity, SwipeRevealLayout layout) {
         super(layout);
         this.viewBinding = viewBinding;
         this.activity = activity;
      }

      @Override
      public void bind(final ArchivedItem data, int position) {
         Intrinsics.checkNotNullParameter(data, "data");
         final VehicleListArchivedActivity activity = this.activity;
         MaterialButton button = this.viewBinding.btnArchived;
         // Resolved again on every bind, so each recycled row gets the same label.
         String label = activity.getString(R.string.PlateDetail_Label_UnArchive);
         Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.PlateDetail_Label_UnArchive)");
         // The resource holds a literal "\n" sequence that has to become a line break
         button.setText(kotlin.text.StringsKt.replace(label, "\\n", "\n", false));
         this.viewBinding.tvPlateInfo.setText(AppExtensionsKt.formatPlate(data.getPlate()));
         // A fuel type of 0 shows the gasoline label, and any other value shows the diesel label.
         this.viewBinding.tvFuelType.setText(data.getFuelType() == 0
               ? activity.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline)
               : activity.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Diesel));
         // Shows the archive reason and the formatted archive date of the item bound to this row.
         this.viewBinding.tvArchivedReason.setText(data.getArchiveReason());
         this.viewBinding.tvArchivedDate.setText(AppExtensionsKt.formatDate(data.getArchiveDate()));
         button = this.viewBinding.btnArchived;
         Intrinsics.checkNotNullExpressionValue(button, "btnArchived");
         // The click action captures this bind's data, so a recycled holder acts on whichever item
         // it was last bound to.
         AppExtensionsKt.setClickAction(button, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
               // Dismisses a sheet left from an earlier tap, so at most one confirmation sheet
               // from this screen is open at a time.
               if(activity.confirmDialog != null) {
                  activity.getConfirmDialog().dismiss();
               }

               // The confirmation message embeds the formatted plate, the same form shown in the
               // row.
               String message = activity.getString(R.string.Android_ArchivedVehicle_Message_ArchivedDesc,
                     AppExtensionsKt.formatPlate(data.getPlate()));
               kotlin.jvm.functions.Function0 confirmAction = new kotlin.jvm.functions.Function0() {
                  @Override
                  public Object invoke() {
                     // Without an active card, a notice sheet is shown instead of un-archiving,
                     // and its action opens payment selection; that result then reloads the list.
                     if(!data.isActiveCard()) {
                        String notice = activity.getString(R.string.Common_Alert_NoCreditCard_FleetManager);
                        AlertDialogsKt.showBottomSheetAlertDefaults$default(activity, 2, true, Boolean.FALSE, R.string.Common_Alert_Notice,
                              notice, null, false, false, R.string.Common_Button_Ok, 0, new kotlin.jvm.functions.Function0() {
                                 @Override
                                 public Object invoke() {
                                    activity.paymentLauncher.launch(new Intent(activity, PaymentSelectionActivity.class));
                                    return Unit.INSTANCE;
                                 }
                              }, null, 2784, null);
                     } else {
                        // With an active card, the controller un-archives first, and only its
                        // completion callback opens the register-user screen for that vehicle id
                        // in add mode.
                        activity.getViewModel().setUnArchive(data.getCustomerCode(), data.getVehicleId(), new kotlin.jvm.functions.Function0() {
                           @Override
                           public Object invoke() {
                              ActivityResultLauncher<Intent> launcher = activity.registerUserLauncher;
                              Intent intent = new Intent(activity, VehicleRegisterUserActivity.class);
                              intent.putExtra("USER_IS_ACTIVE", true);
                              intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD");
                              intent.putExtra("USER_VEHICLE_ID", data.getVehicleId());
                              launcher.launch(intent);
                              return Unit.INSTANCE;
                           }
                        });
                     }

                     return Unit.INSTANCE;
                  }
               };
               // The returned sheet is stored so that the next tap on any row can dismiss it.
               activity.setConfirmDialog(AlertDialogsKt.showBottomSheetAlertDefaults$default(activity, 3, false, Boolean.FALSE,
                     R.string.ArchivedVehicle_Message_ArchivedTitle, message, null, true, false, R.string.Common_Button_Confirm, 0,
                     confirmAction, null, 2720, null));
               return Unit.INSTANCE;
            }
         });
      }
   }

   /**
    * Orders by plate string using natural String comparison, so it is case-sensitive and digit-led
    * plates sort by character; for example "06..." comes before "34...". compareValues places a
    * null plate before any non-null one.
    */
   public static final class PlateComparator implements Comparator<ArchivedItem> {
      public PlateComparator() {
      }

      @Override
      public int compare(ArchivedItem first, ArchivedItem second) {
         return kotlin.comparisons.ComparisonsKt.compareValues(first.getPlate(), second.getPlate());
      }
   }

   /**
    * Filters on both submit and every text change, and returns true to mark each event as handled.
    */
   private final class SearchListener implements SearchView.OnQueryTextListener {
      @Override
      public boolean onQueryTextSubmit(String value) {
         VehicleListArchivedActivity.applySearchQuery(VehicleListArchivedActivity.this, value);
         // Clearing after filtering leaves the display as it is, because the adapter was given a
         // separate sorted copy, or archivedItems for short queries.
         VehicleListArchivedActivity.this.getFilteredItems().clear();
         return true;
      }

      @Override
      public boolean onQueryTextChange(String value) {
         VehicleListArchivedActivity.applySearchQuery(VehicleListArchivedActivity.this, value);
         return true;
      }
   }
}
