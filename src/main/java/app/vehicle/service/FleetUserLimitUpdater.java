/*
 * Success callback for the fleet response. It fills each user's limit fields from the first fleet
 * item and then hands the whole data list to onSuccess. Users are changed in place, so onSuccess
 * sees the updated objects.
 */
package app.vehicle.service;

import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Copies the month limits of the first fleet item onto each of its users, then passes the data on.
final class FleetUserLimitUpdater extends Lambda<Unit> implements Function1<BaseResponseModel, Unit> {
   final Function1 onSuccess;

   FleetUserLimitUpdater(Function1 onSuccess) {
      super(1);
      this.onSuccess = onSuccess;
   }

   public final Unit invoke(BaseResponseModel model) {
      // first throws NoSuchElementException when the data list is empty, and onSuccess is then not
      // called.
      Iterable<VehicleFleetItem.User> users = (Iterable)((VehicleFleetItem)CollectionsKt.first((List)model.getData())).getUsers();
      Collection results = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10)));

      for (VehicleFleetItem.User user : users) {
         user.setRemainingMonthLimit(((VehicleFleetItem)CollectionsKt.first((List)model.getData())).getRemainingMonthLimit());
         // The used limit is total minus remaining; for example 500 and 120 give 380. Every user
         // gets the same item-level values.
         user.setUsedLimit(((VehicleFleetItem)CollectionsKt.first((List)model.getData())).getTotalMonthLimit()
                 - ((VehicleFleetItem)CollectionsKt.first((List)model.getData())).getRemainingMonthLimit());
         results.add(Unit.INSTANCE);
      }

      // Receives the full data list, not only the first item.
      this.onSuccess.invoke(model.getData());
      return Unit.INSTANCE;
   }
}
