/*
 * Shows a bottom sheet that lists GenericSearchItem rows, lets the user narrow them with a search
 * box, and hands the chosen item or the whole list back through a callback when Apply is tapped.
 * The constructor copies the items, drops duplicates by id or by name into uniqueItems, and loads
 * that list into the nested ItemAdapter. Each query change rebuilds the shown list from
 * uniqueItems. Rows and the sheet share the same GenericSearchItem objects, so a row tap sets the
 * selected flag that Apply later reads from items. The matching callback must be registered before
 * Apply is tapped, or its getter throws.
 */
package filter.sheet;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import app.binding.SearchItemsBinding;
import app.binding.SearchResultItemBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tr.com.opet.otobilim.R;

import ui.base.BaseListAdapter;
import ui.base.BottomSheetBase;

import androidx.viewbinding.ViewBinding;

import kotlin.text.StringsKt;
public final class SearchBottomSheet extends BottomSheetBase {

    /**
     * Receives the chosen item, or null when none is selected, after Apply in single-selection
     * mode; it is read through getHandleOnItemSelected, which throws while it is unset.
     */
    public Function1 handleOnItemSelected;
    /**
     * Receives the full items list, selected and unselected alike, after Apply in
     * multiple-selection mode; each item's isSelected flag tells which were picked.
     */
    public Function1 handleOnMultipleItemSelected;
    /**
     * Every item passed in, duplicates included; Apply and both row click handlers read and write
     * selection here.
     */
    private ArrayList<GenericSearchItem> items = new ArrayList<>();
    /**
     * The list currently shown for a query; it is rebuilt from uniqueItems on every query change.
     */
    private List<GenericSearchItem> filteredItems = new ArrayList<>();
    /**
     * Items left after the constructor's de-duplication, in their original order; every query
     * filters from this list.
     */
    private List<GenericSearchItem> uniqueItems = new ArrayList<>();
    private BaseListAdapter adapter;

    /**
     * Filters as the user types, trimming the text first so leading or trailing spaces do not
     * change the match.
     */
    private final SearchView.OnQueryTextListener queryListener =
            new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    filterItems(newText != null ? StringsKt.trim((CharSequence) newText).toString() : null);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets SearchView run its default submit handling; the list
                    // already follows the typed text.
                    return false;
                }
            };

    /**
     * Boolean options are compared with true through areEqual, so null counts as false for each of
     * them; items and title must be non-null.
     */
    public SearchBottomSheet(
            Context context,
            ArrayList<GenericSearchItem> items,
            String title,
            String hintText,
            Boolean isTitleVisible,
            boolean removeDuplicates,
            Boolean hideSearchView,
            Boolean cancelable,
            Boolean multipleSelection,
            Boolean showClearOptionsCopy,
            String applyButtonText,
            Boolean isOverScrollNever
    ) {
        // A null cancelable means not cancelable here; only the default-argument bridge turns an
        // omitted value into true.
        super(context, Intrinsics.areEqual(cancelable, true));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(title, "title");

        // Copies references, not objects, so the sheet and the caller share the same
        // GenericSearchItem instances and their selected flags.
        this.items.clear();
        this.items.addAll(items);

        final SearchItemsBinding binding = getBinding();
        // Apply starts disabled when nothing is preselected; selecting an item by a tap
        // enables it.
        if (items.stream().noneMatch(GenericSearchItem::isSelected)) {
            AppExtensionsKt.disableButton(binding.btnApply);
        }
        binding.btnApply.setText(applyButtonText != null ? applyButtonText : getContext().getString(R.string.Common_Button_Continue));

        if (Intrinsics.areEqual(isOverScrollNever, true)) {
            binding.recyclerSearch.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.tvTitle.setText(title);
        // The same isTitleVisible flag also reaches the adapter, where true makes rows show name
        // and phone instead of the plain label.
        binding.tvAddNewUser.setVisibility(Intrinsics.areEqual(isTitleVisible, true) ? View.VISIBLE : View.GONE);

        if (Intrinsics.areEqual(hideSearchView, true)) {
            binding.groupSearch.setVisibility(View.GONE);
        } else {

            binding.searchViewItem.setQueryHint(hintText);
            binding.searchViewItem.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // The listener is attached later, after the query below has been reset
            binding.searchViewItem.post(() -> bindQueryListener(binding, this));

            // This reset reaches no filter because the listener is not attached yet, so the list
            // keeps what the de-duplication step loads below.
            binding.searchViewItem.setQuery("", false);
            binding.searchViewItem.clearFocus();
        }


        // Starts with an empty list; setData below fills it once the de-duplicated items are
        // known.
        this.adapter = new ItemAdapter(isTitleVisible, multipleSelection, context, this, binding, new ArrayList());
        binding.recyclerSearch.setAdapter(adapter);

        // Both branches keep the first occurrence and drop later ones: by id when removeDuplicates
        // is set, otherwise by name. With A(id 1, "Red") and B(id 2, "Red"), de-duplicating by id
        // shows both rows, by name only A.
        if (removeDuplicates) {
            final HashSet<Object> seenIds = new HashSet<>();
            final ArrayList<GenericSearchItem> distinctItems = new ArrayList<>();
            for (GenericSearchItem item : this.items) {
                // HashSet.add returns false for an id already seen, which skips the item; a null
                // id is kept once like any other value.
                if (seenIds.add(item.getId())) {
                    distinctItems.add(item);
                }
            }
            this.uniqueItems = distinctItems;
            adapter.setData(
                    distinctItems
            );
        } else {
            final HashSet<Object> seenNames = new HashSet<>();
            final ArrayList<GenericSearchItem> distinctItems = new ArrayList<>();
            for (GenericSearchItem item : this.items) {
                if (seenNames.add(item.getName())) {
                    distinctItems.add(item);
                }
            }
            this.uniqueItems = distinctItems;
            adapter.setData(
                    distinctItems
            );
        }

        // The close icon dismisses without calling either callback.
        AppExtensionsKt.setOnClick(binding.ivCloseBottomSheet, new DismissAction());
        // Apply reads selection from items, not from the filtered list, so a choice made before
        // narrowing the search still counts.
        AppExtensionsKt.setOnClick(binding.btnApply, () -> {
                    // A null multipleSelection takes the single-selection path.
                    if (!Intrinsics.areEqual(multipleSelection, true)) {
                        final boolean hasSelectedItem = getItems().stream().anyMatch(
                                it -> it.isSelected()
                        );
                        if (!hasSelectedItem) {
                            // With nothing selected the callback still runs, receiving null, and
                            // the sheet then closes.
                            getHandleOnItemSelected().invoke(null);
                        } else {
                            // Only the first selected item in items order is sent; in single mode
                            // each row tap clears every other flag when it sets one.
                            for (GenericSearchItem obj : getItems()) {
                                if (obj.isSelected()) {
                                    getHandleOnItemSelected().invoke(obj);
                                    break;
                                }
                            }
                        }
                    } else {
                        // The isSelected flags on the passed list show which items were chosen.
                        getHandleOnMultipleItemSelected().invoke(getItems());
                    }

                    // Reached only after the callback returns, so a callback that throws,
                    // including an unset handler's getter, leaves the sheet open.
                    this.dismiss();
                    return Unit.INSTANCE;
                }
        );

        AppExtensionsKt.setOnClick(binding.mainContainer, () -> {
                    binding.searchViewItem.clearFocus();
                    AppExtensionsKt.hideSoftInput(context, binding.mainContainer);
                    return Unit.INSTANCE;
                }
        );

        if (Intrinsics.areEqual(showClearOptionsCopy, true)) {
            binding.tvClearOptions.setVisibility(View.VISIBLE);
            AppExtensionsKt.setOnClick(binding.tvClearOptions, new ClearSelectionAction());
        }
    }

    /**
     * Passes the text to filterItems untrimmed, unlike the query listener, so surrounding spaces
     * become part of the match text.
     */
    public static final void onQueryChanged(SearchBottomSheet sheet, String searchText) {
        sheet.filterItems(searchText);
    }

    /**
     * Static accessor the row holders and ClearSelectionAction use to reach a given sheet's
     * adapter.
     */
    public static final BaseListAdapter getAdapter(SearchBottomSheet sheet) {
        return sheet.adapter;
    }

    /**
     * Always restarts from the de-duplicated list. It narrows only when the G0 form of the query has
     * two or more characters. "a" shows every item in its original order, while "ab" shows only
     * matching items sorted by name.
     */
    private final void filterItems(String queryText) {

        // Resetting first means each query filters the full de-duplicated list, not the previous
        // result, so deleting characters widens the list again.
        this.filteredItems.clear();
        this.filteredItems.addAll(this.uniqueItems);

        // Published before the length check, so a query too short to narrow still replaces any
        // earlier filtered view.
        this.adapter.setData(filteredItems);
        // queryText must be non-null; the check runs only after the reset above.
        Intrinsics.checkNotNull(queryText);
        if (StringsKt.trim((CharSequence) queryText).toString().length() > 0
                && StringsKt.trim((CharSequence) queryText).toString().length() >= 2) {
            final ArrayList<GenericSearchItem> matchingItems = new ArrayList<>();
            for (GenericSearchItem it : filteredItems) {
                // Case-insensitive substring test on the name with the query as given: "ar"
                // matches "Mars" and "ARC".
                if (StringsKt.contains(it.getName(), queryText, true)) {
                    matchingItems.add(it);
                }
            }
            this.filteredItems = CollectionsKt.toMutableList(matchingItems);
            // sortedWith returns a new list, so filteredItems keeps the original order while the
            // adapter shows the sorted copy. compareValues uses String.compareTo, which is
            // case-sensitive: "Zeta" sorts before "alpha" because upper-case letters have lower
            // code points, and a null name sorts first.
            this.adapter.setData(CollectionsKt.sortedWith(this.filteredItems, (first, second) -> ComparisonsKt.compareValues(first.getName(), second.getName())));
        }
    }

    private static final void bindQueryListener(final SearchItemsBinding binding, SearchBottomSheet sheet) {
        binding.searchViewItem.setOnQueryTextListener(sheet.queryListener);
    }

    // The form the callers use with only a title and a hint; the rest take their defaults.
    public SearchBottomSheet(Context context, ArrayList<GenericSearchItem> items, String title, String hintText) {
        // Mask 4080 is the sum of bits 16 through 2048, so all eight optional parameters take
        // their defaults: no title row, de-duplication by name, search box shown, cancelable,
        // single selection, no clear link, the Continue label and normal over-scroll.
        this(context, items, title, hintText, null, false, null, null, null, null, null, null, 4080, null);
    }

    // Default-argument bridge: each set bit of mask (16 isTitleVisible ... 2048 isOverScrollNever)
    // takes that parameter's default: false, except cancelable, which defaults to true.
    public SearchBottomSheet(Context context, ArrayList<GenericSearchItem> items, String title, String hintText,
                             Boolean isTitleVisible, boolean removeDuplicates, Boolean hideSearchView, Boolean cancelable,
                             Boolean multipleSelection, Boolean showClearOptionsCopy, String applyButtonText,
                             Boolean isOverScrollNever, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // A clear bit keeps the passed value, null included; mask 128 alone forces cancelable to
        // true and passes every other argument through.
        this(context, items, title, hintText,
                (mask & 16) != 0 ? Boolean.FALSE : isTitleVisible,
                (mask & 32) != 0 ? false : removeDuplicates,
                (mask & 64) != 0 ? Boolean.FALSE : hideSearchView,
                (mask & 128) != 0 ? Boolean.TRUE : cancelable,
                (mask & 256) != 0 ? Boolean.FALSE : multipleSelection,
                (mask & 512) != 0 ? Boolean.FALSE : showClearOptionsCopy,
                (mask & 1024) != 0 ? null : applyButtonText,
                (mask & 2048) != 0 ? Boolean.FALSE : isOverScrollNever);
    }

    /**
     * Throws UninitializedPropertyAccessException while no handler has been set, rather than
     * returning null.
     */
    public final Function1 getHandleOnItemSelected() {
        final Function1 handler = this.handleOnItemSelected;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handleOnItemSelected");
        }

        return handler;
    }

    /**
     * Rejects a null handle, then stores it as the single-selection callback, replacing any
     * earlier one.
     */
    public final void listenItemSelected(Function1 handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.setHandleOnItemSelected(handle);
    }

    // Other names the screens use for listenItemSelected
    public final void setOnItemSelected(Function1 handle) {
        listenItemSelected(handle);
    }

    public final void setOnItemSelectedListener(Function1<? super GenericSearchItem, Unit> handle) {
        listenItemSelected(handle);
    }

    /**
     * Same unset check as getHandleOnItemSelected, for the multiple-selection callback.
     */
    public final Function1 getHandleOnMultipleItemSelected() {
        final Function1 handler = this.handleOnMultipleItemSelected;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handleOnMultipleItemSelected");
        }

        return handler;
    }

    /**
     * Rejects null and replaces any earlier multiple-selection callback.
     */
    public final void listenMultipleItemSelected(Function1 handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.setHandleOnMultipleItemSelected(handle);
    }

    public final void setHandleOnItemSelected(Function1 handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.handleOnItemSelected = handler;
    }

    /**
     * Returns the live list, not a copy; changes made by the caller show up in what Apply reports.
     */
    public final ArrayList<GenericSearchItem> getItems() {
        return this.items;
    }

    public final void setHandleOnMultipleItemSelected(Function1 handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.handleOnMultipleItemSelected = handler;
    }

    /**
     * Turns each GenericSearchItem into a row holder, passing along the sheet, its binding and
     * both mode flags so rows can change selection and enable Apply.
     */
    public static final class ItemAdapter extends BaseListAdapter {

        private final Context context;
        private final SearchBottomSheet sheet;
        private final SearchItemsBinding sheetBinding;
        private final Boolean multiSelect;
        /**
         * Taken from isTitleVisible; true switches rows to the name-and-phone layout.
         */
        private final Boolean userMode;

        ItemAdapter(Boolean isTitleVisible, Boolean multipleSelection, Context context, SearchBottomSheet sheet, SearchItemsBinding binding, List filteredItems) {
            super(filteredItems);
            this.userMode = isTitleVisible;
            this.multiSelect = multipleSelection;
            this.context = context;
            this.sheet = sheet;
            this.sheetBinding = binding;
        }

        @Override
        public RecyclerView.ViewHolder createItemHolder(ViewBinding viewBinding, int position) {
            return bindItem((SearchResultItemBinding) viewBinding, position);
        }

        @Override
        public SearchResultItemBinding createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView adds the row view to the list itself.
            final SearchResultItemBinding binding = SearchResultItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return binding;
        }

        /**
         * Builds a new holder whose root is the binding's ConstraintLayout; every holder shares
         * the adapter's mode flags and sheet references.
         */
        public RecyclerView.ViewHolder bindItem(SearchResultItemBinding viewBinding, int position) {
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            final ConstraintLayout layout = viewBinding.getRoot();
            return new ItemViewHolder(viewBinding, userMode, multiSelect, context, sheet, sheetBinding, layout);
        }

        public static final class ItemViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder<GenericSearchItem> {

            private final SearchResultItemBinding binding;
            private final Boolean userMode;
            private final Boolean multiSelect;
            private final Context context;
            private final SearchBottomSheet sheet;
            private final SearchItemsBinding sheetBinding;

            ItemViewHolder(SearchResultItemBinding binding, Boolean userMode, Boolean multiSelect, Context context, SearchBottomSheet sheet, SearchItemsBinding sheetBinding, ConstraintLayout layout) {

                super(layout);
                this.binding = binding;
                this.userMode = userMode;
                this.multiSelect = multiSelect;
                this.context = context;
                this.sheet = sheet;
                this.sheetBinding = sheetBinding;
            }

            /**
             * Re-installs the click handler on every bind, capturing this data and position, so a
             * recycled row acts on its current item and not a previous one.
             */
            public void bind(final GenericSearchItem data, final int position) {
                Intrinsics.checkNotNullParameter(data, "data");

                final String itemName = data.getName();

                // Check if List item is User item
                if (Intrinsics.areEqual(userMode, true)) {
                    binding.tvName.setVisibility(View.VISIBLE);
                    final String text = data.getName();
                    binding.tvName.setText(text);

                    binding.tvPhoneNumber.setVisibility(View.VISIBLE);
                    // Shows only the first phone number, formatted; a null list, an empty list or
                    // a null first entry leaves the text null.
                    binding.tvPhoneNumber.setText(
                            data.getPhoneNumber() != null && CollectionsKt.firstOrNull(data.getPhoneNumber()) != null
                                    ? AppExtensionsKt.formatPhoneNumber((String) CollectionsKt.firstOrNull(data.getPhoneNumber())) : null);

                    final String phoneNumber = data.getPhoneNumber() != null && CollectionsKt.firstOrNull(data.getPhoneNumber()) != null
                            ? AppExtensionsKt.formatPhoneNumber((String) CollectionsKt.firstOrNull(data.getPhoneNumber())) : null;
                    new StringBuilder().append("phone: ").append(phoneNumber);

                    // set default view gone
                    binding.tvListItem.setVisibility(View.GONE);
                } else {
                    // set default view text and visible
                    binding.tvName.setVisibility(View.GONE);
                    binding.tvPhoneNumber.setVisibility(View.GONE);
                    binding.tvListItem.setVisibility(View.VISIBLE);
                    // Names are parsed as HTML in legacy mode (flag 0), so markup such as <b> in a
                    // name renders as styling, not as literal text.
                    binding.tvListItem.setText(HtmlCompat.fromHtml(itemName, 0));

                    // Configure default text view width
                    binding.tvListItem.getLayoutParams().width =
                            ViewGroup.LayoutParams.MATCH_PARENT;
                }

                // Check if selected item single or multi
                if (Intrinsics.areEqual(multiSelect, true)) {
                    // Tapping an unselected row selects it and enables Apply; tapping a selected
                    // row deselects it only when another item in items is also selected, so at
                    // least one choice remains.
                    AppExtensionsKt.setOnClick(binding.containerSearchItem, () -> {
                        if (!data.isSelected()) {
                            data.setSelected(true);
                            AppExtensionsKt.enableButton(sheetBinding.btnApply);
                        } else {
                            // With A and B selected, tapping A makes the count reach 2 at the
                            // second selected item, which clears A; with only A selected the count
                            // never passes 1 and A stays. Items dropped as duplicates are counted
                            // too.
                            int selectedCount = 0;
                            for (GenericSearchItem item : sheet.getItems()) {
                                if (item.isSelected()) {
                                    selectedCount++;
                                }
                                if (selectedCount > 1) {
                                    data.setSelected(false);
                                }
                            }
                        }

                        // Only this row is redrawn, using the position captured at bind time.
                        getAdapter(sheet).notifyItemChanged(position);

                        return Unit.INSTANCE;
                    });
                } else {

                    // Clears every flag in items, hidden duplicates included, before setting this
                    // one, so Apply finds exactly this item.
                    AppExtensionsKt.setOnClick(binding.containerSearchItem, () -> {

                        for (GenericSearchItem item : sheet.getItems()) {
                            item.setSelected(false);
                        }
                        data.setSelected(true);
                        // Redraws all rows because the previously selected row can be anywhere in
                        // the list.
                        getAdapter(sheet).notifyDataSetChanged();
                        AppExtensionsKt.enableButton(sheetBinding.btnApply);

                        final ConstraintLayout layout = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(layout, "root");
                        AppExtensionsKt.hideSoftInput(context, layout);

                        return Unit.INSTANCE;
                    });

                }

                // Both branches set every colour and the check icon because holders are reused;
                // without the else branch a recycled row could keep the selected look.
                if (data.isSelected()) {
                    binding.tvListItem.setTextColor(
                            ContextCompat.getColor(context, R.color.brand_orange)
                    );
                    binding.tvName.setTextColor(
                            ContextCompat.getColor(context, R.color.brand_orange)
                    );
                    binding.tvPhoneNumber.setTextColor(
                            ContextCompat.getColor(context, R.color.brand_orange)
                    );
                    binding.ivCheckIcon.setVisibility(View.VISIBLE);
                    binding.containerSearchItem.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.lightest_orange)
                    );
                } else {
                    binding.tvListItem.setTextColor(
                            ContextCompat.getColor(context, R.color.black)
                    );
                    binding.tvName.setTextColor(
                            ContextCompat.getColor(context, R.color.black)
                    );
                    binding.tvPhoneNumber.setTextColor(
                            ContextCompat.getColor(context, R.color.black)
                    );
                    binding.ivCheckIcon.setVisibility(View.GONE);
                    binding.containerSearchItem.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.white)
                    );
                }

            }

            @Override
            public void onBind(final Object item, final int position) {
                // Entry point from the base adapter; casts the untyped item to GenericSearchItem
                // before binding.
                this.bind((GenericSearchItem) item, position);
            }
        }
    }

    /**
     * Function0 wrapper that lets the close icon's click dismiss the sheet.
     */
    private final class DismissAction extends Lambda implements Function0 {
        DismissAction() {
            super(0);
        }

        final void dismissSheet() {
            SearchBottomSheet.this.dismiss();
        }

        @Override
        public Object invoke() {
            this.dismissSheet();
            return Unit.INSTANCE;
        }
    }

    /**
     * Clears flags only on the items the adapter currently holds, the shown list; items hidden by
     * the search or dropped as duplicates keep theirs, and Apply keeps its enabled state.
     */
    private final class ClearSelectionAction extends Lambda implements Function0 {
        ClearSelectionAction() {
            super(0);
        }

        public final void clearSelection() {
            for (GenericSearchItem item : (List<GenericSearchItem>) SearchBottomSheet.getAdapter(SearchBottomSheet.this).getData()) {
                item.setSelected(false);
            }
            // A full redraw is needed since any shown row may have changed colour.
            SearchBottomSheet.getAdapter(SearchBottomSheet.this).notifyDataSetChanged();
        }

        @Override
        public Object invoke() {
            this.clearSelection();
            return Unit.INSTANCE;
        }
    }

}
