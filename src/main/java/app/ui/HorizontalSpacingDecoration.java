/*
 * Adds a left gap before every RecyclerView item except the first, so items in a horizontal list
 * are separated without a leading margin.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Position 0 gets no offset, and views without an adapter position return -1, so they get
        // none either. With spacing 8, each later item's left offset is 8 dp converted to pixels
        // by dpToPx.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            outRect.left = AppExtensionsKt.dpToPx(this.spacing);
        }
    }
}
