@file:JvmName("SearchBottomSheets")

package filter.sheet

import android.content.Context
import com.norsavio.mobilx.model.GenericSearchItem

// vlist
/**
 * SearchBottomSheet as the vehicle list screens call it, with named arguments: a given
 * selectedItem is marked selected in the list (by id), a non-searchable sheet hides its search view.
 */
fun SearchBottomSheet(
    context: Context,
    list: ArrayList<GenericSearchItem>,
    title: String,
    selectedItem: GenericSearchItem?,
    isSearchable: Boolean,
    showRadioIcon: Boolean,
    isCancelable: Boolean,
    isMultipleSelection: Boolean = false,
    showClearButton: Boolean = false
): SearchBottomSheet {
    selectedItem?.let { selected -> list.forEach { it.isSelected = it.id == selected.id } }
    return SearchBottomSheet(
        context, list, title, "", false, false, !isSearchable, isCancelable,
        isMultipleSelection, showClearButton, null, false
    )
}
