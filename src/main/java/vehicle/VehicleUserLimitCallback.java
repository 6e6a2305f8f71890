/*
 * Success step for loadVehicle: takes the first vehicle in the response data, copies its remaining
 * month limit onto each of its users and sets each user's used limit to total minus remaining,
 * then passes the full data list to the stored callback.
 */
package vehicle;

import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class VehicleUserLimitCallback extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    VehicleUserLimitCallback(Function1 handleOnSuccess) {
        super(1);
        this.$handleOnSuccess = handleOnSuccess;
    }

    @Override
    public Object invoke(Object obj) {
        assignUserLimits((BaseResponseModel) obj);
        return Unit.INSTANCE;
    }

    // Copies the month limits of the first returned vehicle onto each of its users.
    public final void assignUserLimits(BaseResponseModel baseResponseModel) {
        VehicleFleetItem first = (VehicleFleetItem) CollectionsKt.firstOrNull((List) baseResponseModel.getData());
        // With an empty list, first is null and users is empty, so the loop body, which looks the
        // first vehicle up again without a null check, never runs.
        Iterable<VehicleFleetItem.User> users = first != null ? (Iterable) first.getUsers() : Collections.emptyList();
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));
        for (VehicleFleetItem.User user : users) {
            user.setRemainingMonthLimit(((VehicleFleetItem) CollectionsKt.firstOrNull((List) baseResponseModel.getData())).getRemainingMonthLimit());
            // Example: a total of 500 and a remaining 120 give a used limit of 380.
            user.setUsedLimit(((VehicleFleetItem) CollectionsKt.firstOrNull((List) baseResponseModel.getData())).getTotalMonthLimit()
                    - ((VehicleFleetItem) CollectionsKt.firstOrNull((List) baseResponseModel.getData())).getRemainingMonthLimit());
            collection.add(Unit.INSTANCE);
        }
        this.$handleOnSuccess.invoke(baseResponseModel.getData());
    }
}
