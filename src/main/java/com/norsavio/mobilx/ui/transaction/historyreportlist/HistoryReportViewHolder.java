/*
 * Fills one history row: the item's message goes into the title view, and its date, formatted by
 * the dotted date-time extension, goes into the time view. The holder keeps the binding so bind
 * can reach both views directly on every rebind.
 */
package com.norsavio.mobilx.ui.transaction.historyreportlist;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseListAdapter;
import app.binding.NotificationItemBinding;

import com.norsavio.mobilx.model.GetVehicleUserLimitInfo.GetVehicleUserLimitInfoItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;

public final class HistoryReportViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder<GetVehicleUserLimitInfoItem> {

    final NotificationItemBinding binding;

    /**
     * cardView is the binding's root as passed by the adapter, and super makes it this holder's
     * item view.
     */
    HistoryReportViewHolder(NotificationItemBinding binding, CardView cardView) {
        super(cardView);
        this.binding = binding;
    }

    @Override
    public void bind(GetVehicleUserLimitInfoItem data, int position) {
        NotificationItemBinding binding = this.binding;
        binding.notificationTitle.setText(data.getMessage());
        binding.notificationTime.setText(AppExtensionsKt.formatDateTimeDotted(data.getDate()));
    }
}
