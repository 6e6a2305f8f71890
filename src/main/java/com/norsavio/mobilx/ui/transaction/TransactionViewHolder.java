/*
 * Binds one TransactionsViewItem into an item_transaction row. It fills plate and driver name,
 * station, date, fuel, liters with total price, and an optional unit price. It restyles the row
 * when the owning fragment's transaction type is FAIL. BaseListAdapter calls bind, which casts the
 * item and delegates to bindItem.
 */
package com.norsavio.mobilx.ui.transaction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTransactionBinding;

import com.norsavio.mobilx.model.view.TransactionsViewItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

import ui.base.BaseListAdapter;

public final class TransactionViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder {
    /**
     * Row views, and the fragment used for string formatting, context and the current transaction
     * type.
     */
    final ItemTransactionBinding binding;
    final TransactionListFragment fragment;

    TransactionViewHolder(ItemTransactionBinding $binding, TransactionListFragment fragment2, ConstraintLayout $anonymous0) {
        // The binding's root becomes the holder's item view.
        super($anonymous0);
        this.binding = $binding;
        this.fragment = fragment2;
    }

    public void bindItem(TransactionsViewItem data, int pos) {
        Intrinsics.checkNotNullParameter(data, "data");
        ItemTransactionBinding binding2 = this.binding;
        TransactionListFragment fragment = this.fragment;
        // Builds "plate separator first last" from nested format strings, with the plate passed
        // through formatPlate.
        binding2.tvName.setText(fragment.getString(R.string.Android_Common_Label_Seperated_Divide, AppExtensionsKt.formatPlate(data.getPlate()), fragment.getString(R.string.Android_Common_Label_Seperated, data.getVehicleUserFirstName(), data.getVehicleUserLastName())));
        // The address is shown only together with a station name.
        String stationName = data.getStationName();
        boolean hasStationName = stationName != null && stationName.length() != 0;
        // A null or empty station name blanks both the name and the address, even when an address
        // exists.
        binding2.tvAddress.setText(fragment.getString(R.string.Android_Common_Label_SeperatedWithUnderLine, hasStationName ? data.getStationName() : "", hasStationName ? data.getStationAddress() : ""));
        binding2.tvDate.setText(AppExtensionsKt.formatDateTimeDotted(data.getTransactionDate()));
        binding2.tvFuelType.setText(data.getFuelTypeName());
        TextView textView = binding2.tvLiterAmount;
        String string = fragment.getString(R.string.Android_Common_Liter, data.getLiter());
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Shows liters and total price joined by the slash format. The total is formatted with
        // formatPhCurrency using the fragment's context.
        textView.setText(fragment.getString(R.string.Android_Common_Label_Seperated_Slash, string, AppExtensionsKt.formatPhCurrency(requireContext, data.getTotalPrice())));
        // A unit price of 0.0 hides both the title and the value. For example, 12.5 shows the
        // currency format of "12.5" followed by "lt".
        if (!(data.getUnitPrice() == 0.0d || String.valueOf(data.getUnitPrice()).length() == 0)) {
            binding2.tvUnitPrice.setText(fragment.getString(R.string.Android_Common_Label_Seperated_Slash, fragment.getString(R.string.ph_currency_symbol, String.valueOf(data.getUnitPrice())), "lt"));
            binding2.tvUnitPriceTitle.setVisibility(View.VISIBLE);
            binding2.tvUnitPrice.setVisibility(View.VISIBLE);
        } else {
            binding2.tvUnitPriceTitle.setVisibility(View.GONE);
            binding2.tvUnitPrice.setVisibility(View.GONE);
        }
        // The transaction type is the same for every row in one fragment, so this styling applies
        // to the whole list. It shows the item's message and switches the fuel tint and text
        // colors.
        if (Intrinsics.areEqual(fragment.getTransactionType(), "FAIL")) {
            binding2.tvCancelTransaction.setVisibility(View.VISIBLE);
            binding2.tvCancelTransaction.setText(data.getMessage());
            binding2.viewFuel.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_gray)));
            binding2.tvLiterAmount.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
            binding2.tvFuelType.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.dark_gray)));
        }
    }

    @Override
    public void bind(Object item, int pos) {
        // The item is cast without a check. A non-TransactionsViewItem throws ClassCastException.
        bindItem((TransactionsViewItem) item, pos);
    }
}
