/*
 * Feeds vehicle user limit info items into a RecyclerView by inflating one notification item
 * layout per row and wrapping it in a HistoryReportViewHolder. The holder implements the base
 * adapter's item binder, so filling each row with data happens in the holder.
 */
package com.norsavio.mobilx.ui.transaction.historyreportlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseListAdapter;
import app.binding.NotificationItemBinding;

import com.norsavio.mobilx.model.GetVehicleUserLimitInfo.GetVehicleUserLimitInfoItem;

import java.util.List;

public final class HistoryReportAdapter extends BaseListAdapter<GetVehicleUserLimitInfoItem, NotificationItemBinding> {

    HistoryReportAdapter(List<GetVehicleUserLimitInfoItem> data) {
        super(data);
    }

    @Override
    public NotificationItemBinding createBinding(ViewGroup parent) {
        // The third argument, false, leaves adding the row to the parent to the RecyclerView
        // rather than the inflater.
        NotificationItemBinding inflate = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return inflate;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(NotificationItemBinding viewBinding, int viewType) {
        // The binding's card root is handed to the holder so it becomes the holder's item view.
        CardView root = viewBinding.getRoot();
        return new HistoryReportViewHolder(viewBinding, root);
    }
}
