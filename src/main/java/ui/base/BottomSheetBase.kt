package ui.base

import android.content.Context
import android.view.LayoutInflater
import app.binding.SearchItemsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet dialog of the search pickers (SearchBottomSheet): inflates the search-items layout
 * as its content, and is cancellable as asked.
 */
abstract class BottomSheetBase(context: Context, cancelable: Boolean) : BottomSheetDialog(context) {

    val binding: SearchItemsBinding = SearchItemsBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
    }
}
