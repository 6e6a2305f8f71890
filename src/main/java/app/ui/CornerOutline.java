/*
 * Supplies a view outline that rounds either every corner with one radius or a chosen subset of
 * corners. It does this by sizing a rounded rectangle larger than the view, so the corners that
 * should stay square fall outside the view's bounds. The constructor records which corners are set
 * and which neighbouring pairs share a value, and getOutline picks the first matching case on each
 * call. Only one radius is ever drawn: the uniform radius if given, otherwise the first non-null
 * corner.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;
public final class CornerOutline extends ViewOutlineProvider {

    private final Float radius;
    private final Float topLeft;
    private final Float topRight;
    private final Float bottomRight;
    private final Float bottomLeft;
    /**
     * Each pair flag is true when both corners along one edge are set and equal: this one is the
     * top edge, rightBottomPair the right edge, bottomLeftPair the bottom edge and topLeftPair the
     * left edge.
     */
    private final boolean topRightPair;
    private final boolean rightBottomPair;
    private final boolean bottomLeftPair;
    private final boolean topLeftPair;
    private final boolean hasTopLeft;
    private final boolean hasTopRight;
    private final boolean hasBottomLeft;
    private final boolean hasBottomRight;

    public CornerOutline(Float radius, Float topLeft, Float topRight, Float bottomRight, Float bottomLeft) {
        this.radius = radius;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.topRightPair = topLeft != null && Intrinsics.areEqual(topLeft, topRight);
        this.rightBottomPair = topRight != null && Intrinsics.areEqual(topRight, bottomRight);
        this.bottomLeftPair = bottomRight != null && Intrinsics.areEqual(bottomRight, bottomLeft);
        this.topLeftPair = topLeft != null && Intrinsics.areEqual(topLeft, bottomLeft);
        this.hasTopLeft = topLeft != null;
        this.hasTopRight = topRight != null;
        this.hasBottomLeft = bottomLeft != null;
        this.hasBottomRight = bottomRight != null;
    }

    public CornerOutline(float radius) {
        // Sets only the two top corners, so getOutline takes the top-edge case.
        this((Float) null, radius, radius, (Float) null, (Float) null);
    }

    // Rounds only the chosen corners by pushing the other edges of the rounded rect outside the view bounds.
    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        int itemWidth = view.getWidth();
        int height = view.getHeight();
        Float radius = this.radius;
        if (radius != null) {
            outline.setRoundRect(0, 0, itemWidth, height, radius.floatValue());
            return;
        }
        Float corner = this.topLeft;
        float recta;
        // Takes the first non-null corner in the order topLeft, topRight, bottomRight, bottomLeft,
        // and ignores the rest even if they differ.
        if (corner == null && (corner = this.topRight) == null && (corner = this.bottomRight) == null && (corner = this.bottomLeft) == null) {
            recta = 0.0f;
        } else {
            recta = corner.floatValue();
        }
        // Extending the bottom pushes the bottom corners out of view. For example, a 100x40 view
        // with radius 8 gets the rect 0,0,100,48. Edge pairs are tested before single corners, so
        // when all four corners are equal only the top ones are rounded.
        if (this.topRightPair) {
            outline.setRoundRect(0, 0, itemWidth, height + (int) recta, recta);
        } else if (bottomLeftPair) {
            outline.setRoundRect(0, 0 - (int) recta, itemWidth, height, recta);
        } else if (topLeftPair) {
            outline.setRoundRect(0, 0, itemWidth + (int) recta, height, recta);
        } else if (rightBottomPair) {
            outline.setRoundRect(0 - (int) recta, 0, itemWidth, height, recta);
        } else if (this.hasTopLeft) {
            outline.setRoundRect(0, 0, itemWidth + (int) recta, height + (int) recta, recta);
        } else if (this.hasBottomRight) {
            outline.setRoundRect(0 - (int) recta, 0 - (int) recta, itemWidth, height, recta);
        } else if (this.hasTopRight) {
            outline.setRoundRect(0 - (int) recta, 0, itemWidth, height + (int) recta, recta);
        } else if (this.hasBottomLeft) {
            outline.setRoundRect(0, 0 - (int) recta, itemWidth + (int) recta, height, recta);
        }
    }
}
