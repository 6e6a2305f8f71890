/*
 * Bottom sheet fragment that names VehicleController as its view model class and inflates
 * NearestStationBottomSheetBinding with its own layout inflater. setupViews adds no view setup of
 * its own.
 */
package app.vehicle.ui;

import app.binding.NearestStationBottomSheetBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBottomSheetFragment;

public final class VehicleDashboardFragment extends BaseBottomSheetFragment<VehicleController, NearestStationBottomSheetBinding> {
   @Override
   public Class getViewModelClass() {
      return VehicleController.class;
   }

   @Override
   protected void setupViews() {
   }

   @Override
   public NearestStationBottomSheetBinding inflateBinding() {
      NearestStationBottomSheetBinding binding = NearestStationBottomSheetBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      return binding;
   }
}
