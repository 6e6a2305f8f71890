/*
 * Shows the FAQ list with an optional category filter. initViews prepares the filter row, asks
 * FaqPresenter for categories, links both filter controls to a bottom sheet built from those
 * categories, and attaches an adapter whose rows are FaqViewHolder. It then makes the first FAQ
 * request. onRecaptchaVerified is the single reload path: it sends the selected category id, or
 * null for all, to loadFaqs, and on completion pushes getFaqs into the adapter. The separate
 * callback classes share selectedFilter and adapter through the static accessors.
 */
package com.norsavio.mobilx.ui.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FaqBinding;
import app.binding.FaqItemBinding;
import app.faq.FaqPresenter;
import app.ui.VerticalSpacingDecoration;

import kotlin.collections.CollectionsKt;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.model.GetFaqCategoriesResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import filter.sheet.SearchBottomSheet;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

import ui.base.BaseActivity;
import ui.base.BaseListAdapter;

import androidx.viewbinding.ViewBinding;

public final class FAQActivity extends BaseActivity {
    /**
     * Null means all categories. It changes only through setSelectedFilter.
     */
    private GenericSearchItem selectedFilter;
    /**
     * Created in initViews. The null checks elsewhere throw if it is used before then.
     */
    private BaseListAdapter adapter;

    // Accessors used by the callback classes declared in separate files.
    public static final BaseListAdapter getAdapter(FAQActivity activity) {
        return activity.adapter;
    }

    public static final GenericSearchItem getSelectedFilter(FAQActivity activity) {
        return activity.selectedFilter;
    }

    public static final FaqPresenter getFaqPresenter(FAQActivity activity) {
        return (FaqPresenter) activity.getViewModel();
    }

    public static final void setSelectedFilter(FAQActivity activity, GenericSearchItem item) {
        activity.selectedFilter = item;
    }

    @Override
    public FaqBinding createBinding() {
        FaqBinding inflate = FaqBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public Class getViewModelClass() {
        return FaqPresenter.class;
    }

    @Override
    protected void initViews() {
        FaqBinding binding = (FaqBinding) getBinding();
        binding.layoutFilter.ibFilter.setImageResource(R.drawable.bg_icon_filter_brand_blue);
        TextView textView = binding.layoutFilter.filterText;
        String string = getString(R.string.common_label_all);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_label_all)");
        textView.setText(AppExtensionsKt.toLowerWords(string));
        ((FaqPresenter) getViewModel()).loadFaqCategories(FAQActivity$NoOpAction.INSTANCE);
        ConstraintLayout root = binding.layoutFilter.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "layoutFilter.root");
        // Opens the category filter sheet, marking the currently selected category.
        final class OpenFilterAction extends Lambda implements Function0 {
            OpenFilterAction() {
                super(0);
            }

            /**
             * Rebuilds the sheet items on every open so the check mark follows the current filter.
             * Items are matched by name, not id: with "Payments" selected, every category named
             * "Payments" is marked. With no filter, selectedName is null, so only a category whose
             * name is also null is marked.
             */
            public final void applyFilter() {
                GenericSearchItem selected = FAQActivity.getSelectedFilter(FAQActivity.this);
                String selectedName = selected != null ? selected.getName() : null;
                Iterable categories = (Iterable) FAQActivity.getFaqPresenter(FAQActivity.this).getFaqCategories();
                // Sized to the category count, or to 10 when the iterable is not a Collection.
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
                for (Object element : categories) {
                    GetFaqCategoriesResponse it = (GetFaqCategoriesResponse) element;
                    GenericSearchItem searchItem = new GenericSearchItem(it.getFaqCategoryId(), it.getCategoryName(), Intrinsics.areEqual(it.getCategoryName(), selectedName));
                    destination.add(searchItem);
                }

                ArrayList items = new ArrayList(destination);
                Context context = FAQActivity.this;
                String title = context.getString(R.string.Faq_Label_Filter);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Faq_Label_Filter)");
                Boolean yes = Boolean.TRUE;
                Boolean no = Boolean.FALSE;
                SearchBottomSheet sheet = new SearchBottomSheet(context, items, title, null, null, true, yes, no, null, yes, null, yes, 1296, null);
                // A pick comes back through FilterSelectedCallback, which updates selectedFilter
                // and reloads the list.
                sheet.listenItemSelected(new FAQActivity$OpenFilterAction$FilterSelectedCallback(FAQActivity.this, binding));
                sheet.show();
            }

            @Override
            public Object invoke() {
                applyFilter();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(root, new OpenFilterAction());
        AppCompatImageButton filterButton = binding.layoutFilter.ibFilter;
        Intrinsics.checkNotNullExpressionValue(filterButton, "layoutFilter.ibFilter");
        AppExtensionsKt.setOnClick(filterButton, new FAQActivity$FilterButtonClickCallback(binding));
        // Starts empty. Rows arrive only through setItems in onRecaptchaVerified.
        this.adapter = new BaseListAdapter(new ArrayList()) {
            @Override
            public RecyclerView.ViewHolder createHolder(ViewBinding itemBinding, int viewType) {
                return createFaqHolder((FaqItemBinding) itemBinding, viewType);
            }

            @Override
            public FaqItemBinding createItemBinding(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                FaqItemBinding inflate = FaqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return inflate;
            }

            public RecyclerView.ViewHolder createFaqHolder(FaqItemBinding viewBinding, int viewType) {
                Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
                ConstraintLayout itemRoot = viewBinding.getRoot();
                return new FAQActivity$FaqAdapter$FaqViewHolder(viewBinding, FAQActivity.this, itemRoot);
            }
        };
        RecyclerView.ItemDecoration decor = new VerticalSpacingDecoration(8);
        binding.rvFaq.addItemDecoration(decor);
        RecyclerView recyclerView = binding.rvFaq;
        BaseListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
        }

        recyclerView.setAdapter((RecyclerView.Adapter) listAdapter);
        // Must follow the adapter assignment, because the completion action reads the adapter and
        // throws if it is unset. selectedFilter is still null here, so this first call requests
        // all FAQs.
        this.onRecaptchaVerified();
    }

    @Override
    public void onRecaptchaVerified() {
        GenericSearchItem item = this.selectedFilter;
        // Example: a selected item with id 3 sends 3, and no selection sends null.
        Integer categoryId = item != null ? Integer.valueOf(item.getId()) : null;

        // Pushes the loaded FAQs into the list once they arrive.
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            public final void refreshAdapter() {
                BaseListAdapter listAdapter = FAQActivity.getAdapter(FAQActivity.this);
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    listAdapter = null;
                }

                // The list is read from the presenter when the load completes, not passed in as a
                // parameter.
                listAdapter.setItems(FAQActivity.getFaqPresenter(FAQActivity.this).getFaqs());
            }

            @Override
            public Object invoke() {
                refreshAdapter();
                return Unit.INSTANCE;
            }
        }
        ((FaqPresenter) this.getViewModel()).loadFaqs(categoryId, new RefreshAction());
    }

    @Override
    public void initTopBar(Integer titleRes) {
        AppTopBar topBar = ((FaqBinding) this.getBinding()).layoutTopbar;
        Intrinsics.checkNotNullExpressionValue(topBar, "binding.layoutTopbar");
        String title = this.getString(R.string.Faq_Label_Title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Faq_Label_Title)");
        title = title.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            public final void goBack() {
                // Goes through the back dispatcher so that any registered back callbacks still
                // run.
                FAQActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public Object invoke() {
                goBack();
                return Unit.INSTANCE;
            }
        }
        // Sets the lowercased title and hands BackAction to the top bar. The second parameter
        // keeps its default.
        AppTopBar.setLeftButtonDefaults$default(topBar, title, null, new BackAction(), 2, null);
    }
}
