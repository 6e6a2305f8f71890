/*
 * PopListener whose pop check defers to the held b_2; tab selection and state restore are no-ops.
 */
package app.nav;

import android.os.Bundle;

import ub.b_2;
import ub.c_2;

public final class PopControllerListener extends PopControllerHolder {
    @Override
    public boolean canPop(int activeStackIndex, c_2 transaction) {
        // A count of zero or below refuses the pop; only a positive count allows it.
        int count = this.getPopController().a(activeStackIndex, transaction);
        return count > 0;
    }

    @Override
    public void onTabSelected(int newTabIndex) {
    }

    @Override
    public void onRestoreState(Bundle args) {
    }

    public PopControllerListener(b_2 fragNavPopController) {
        super(fragNavPopController);
    }
}
