/*
 * Fragment for the list page of the nearest-station pager. It gives BaseFragment its view model
 * class and an inflated NearestStationListBinding, and its view, listener and close hooks are all
 * empty. New instances come from COMPANION.newInstance, which attaches an empty arguments bundle.
 */
package com.norsavio.mobilx.ui.neareststation.list;

import android.os.Bundle;

import ui.base.BaseFragment;

import app.binding.NearestStationListBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import stationlist.NearestStationListViewModel;

public final class NearestStationListFragment extends BaseFragment<NearestStationListViewModel, NearestStationListBinding> {

    /**
     * Single shared factory. The marker constructor takes null and simply delegates to the private
     * constructor.
     */
    public static final NearestStationListFragment.Companion COMPANION = new NearestStationListFragment.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NearestStationListFragment newInstance() {
            NearestStationListFragment fragment = new NearestStationListFragment();
            // The empty bundle means getArguments returns a bundle rather than null, even though
            // no values are stored.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public Class getViewModelClass() {
        return NearestStationListViewModel.class;
    }

    @Override
    protected void setupViews() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public NearestStationListBinding inflateBinding() {
        // The layout is inflated with the fragment's inflater and no parent view.
        NearestStationListBinding nearestStationListBinding = NearestStationListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(nearestStationListBinding, "inflate(layoutInflater)");
        return nearestStationListBinding;
    }
}
