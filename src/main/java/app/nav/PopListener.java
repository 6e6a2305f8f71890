/*
 * Three callbacks: a pop check for a stack index and c_2, tab selection, and restore from a
 * Bundle.
 */
package app.nav;

import android.os.Bundle;

import ub.c_2;

public interface PopListener {
    boolean canPop(int activeStackIndex, c_2 ftn);
    void onTabSelected(int newTabIndex);
    void onRestoreState(Bundle args);
}
