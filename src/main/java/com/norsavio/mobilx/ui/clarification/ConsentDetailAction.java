/*
 * Opens the detail sheet for one consent when its linked title is tapped, built for the item with
 * the "REGISTER_PAGE" source and with its button wired to ConsentToggleCallback.
 */
package com.norsavio.mobilx.ui.clarification;

import app.clarification.ClarificationDetailFragment;

import com.norsavio.mobilx.model.GetConsentResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ConsentDetailAction extends Lambda implements Function0 {

    final GetConsentResponse.ConsentItem item;
    final ClarificationListActivity activity;

    ConsentDetailAction(GetConsentResponse.ConsentItem item, ClarificationListActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.item = item;
        this.activity = activity;
    }

    public final void showDetails() {
        ClarificationDetailFragment.Companion companion = ClarificationDetailFragment.Companion;
        ClarificationDetailFragment detailFragment = companion.newInstance(this.item, false, "REGISTER_PAGE");
        detailFragment.setButtonClickHandler(ConsentToggleCallback.INSTANCE);
        // Uses the activity's fragment manager, so the sheet is attached to the screen, not to the
        // row.
        detailFragment.show(this.activity.getSupportFragmentManager(), companion.getTag());
    }

    @Override
    public Object invoke() {
        this.showDetails();
        return Unit.INSTANCE;
    }
}
