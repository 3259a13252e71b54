/*
 * Lays out children from top to bottom. measure passes the constraints, main axis first, to a
 * shared row/column routine along with this policy. The policy's hooks report heights as the main
 * size and widths as the cross size, and placeHelper builds the final layout. The four intrinsic
 * methods size the column without a full measurement: they add spacing between neighbours and
 * share space among positively weighted children in proportion to their weight. The arrangement
 * and alignment are the policy's whole state and decide equality.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, LinearLayoutPolicy {
    public final VerticalArrangement verticalArrangement;
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        List children = list;
        MeasureScope scope = measureScope;
        // Heights come before widths because height is the main axis here. Spacing is rounded to
        // whole pixels once and passed in along with a new array that holds one Placeable per
        // child.
        return RowColumnMeasuring.measure(this, Offset.getMinHeight(j), Offset.getMinWidth(j), Offset.getMaxHeight(j), Offset.getMaxWidth(j), LayoutHelpers.roundToPx(scope, this.verticalArrangement.getSpacing()), scope, children, new Placeable[children.size()], 0, list.size(), null, 0);
    }

    @Override
    public final void populateMainAxisPositions(int i, int[] sizes, int[] positions, MeasureScope measureScope) {
        this.verticalArrangement.arrange(measureScope, i, sizes, positions);
    }

    @Override
    public final long createConstraints(int i, int i2, int i3, boolean z) {
        return ConstraintsBuilder.forColumn(i, i2, i3, z);
    }

    @Override
    public final int mainAxisSize(Placeable placeable) {
        return placeable.getHeight();
    }

    @Override
    public final int crossAxisSize(Placeable placeable) {
        return placeable.getWidth();
    }

    @Override
    public final MeasureResult placeHelper(Placeable[] placeables, MeasureScope measureScope, int[] mainAxisPositions, int i, int i2, int[] crossAxisPositions, int i3, int i4, int i5) {
        // i is the main-axis extent and i2 the cross-axis extent, so the layout is i2 wide and i
        // tall. ColumnPlacementBlock receives the placeables and their main-axis positions.
        return measureScope.layout(i2, i, EmptyMaps.EMPTY_MAP, new ColumnPlacementBlock(placeables, this, i2, measureScope, mainAxisPositions));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int i) {
        int i2;
        IntrinsicMeasureScope scope = intrinsicScope;
        List children = list;
        VerticalArrangement arrangement = this.verticalArrangement;
        int spacing = LayoutHelpers.roundToPx(scope, arrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Spacing for n children is n - 1 gaps, capped at the available height i so the running
        // total never starts above it.
        int min = Math.min((list.size() - 1) * spacing, i);
        int size = list.size();
        int i3 = 0;
        int i4 = 0;
        float f = 0.0f;
        // First pass: each child without a weight takes its max intrinsic height, cut to the
        // height still left, and reports its width at that height. Weights are only summed in this
        // pass.
        for (int i5 = 0; i5 < size; i5++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) children.get(i5);
            float weight = LayoutHelpers.weightOf(LayoutHelpers.parentDataOf(child));
            // Negative weights match neither branch, so those children are left out of both
            // passes.
            if (weight == 0.0f) {
                if (i == Integer.MAX_VALUE) {
                    i2 = Integer.MAX_VALUE;
                } else {
                    i2 = i - min;
                }
                int min2 = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), i2);
                min += min2;
                i4 = Math.max(i4, child.maxIntrinsicWidth(min2));
            } else if (weight > 0.0f) {
                f += weight;
            }
        }
        // Height left over for weighted children, per unit of weight
        if (f == 0.0f) {
            i3 = 0;
        } else if (i != Integer.MAX_VALUE) {
            // Example: i = 100, three children and spacing 10 give min = 20. An unweighted child
            // of height 30 raises min to 50. Weights 1 and 3 give f = 4, so 50 / 4 = 12.5 rounds
            // to 13 per unit, and the second pass asks those children for their widths at heights
            // 13 and 39.
            i3 = Math.round(Math.max(i - min, 0) / f);
        } else {
            // An unbounded height stays unbounded, and the second pass then gives
            // Integer.MAX_VALUE to every weighted child too.
            i3 = Integer.MAX_VALUE;
        }
        int size2 = list.size();
        for (int i6 = 0; i6 < size2; i6++) {
            IntrinsicMeasurable child2 = (IntrinsicMeasurable) children.get(i6);
            float weight2 = LayoutHelpers.weightOf(LayoutHelpers.parentDataOf(child2));
            if (weight2 > 0.0f) {
                i4 = Math.max(i4, child2.maxIntrinsicWidth(i3 != Integer.MAX_VALUE ? Math.round(((float) i3) * weight2) : Integer.MAX_VALUE));
            }
        }
        return i4;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int i) {
        IntrinsicMeasureScope scope = intrinsicScope;
        List children = list;
        int spacing = LayoutHelpers.roundToPx(scope, this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) children.get(i4);
            float weight = LayoutHelpers.weightOf(LayoutHelpers.parentDataOf(child));
            int childHeight = child.maxIntrinsicHeight(i);
            if (weight == 0.0f) {
                i3 += childHeight;
            } else if (weight > 0.0f) {
                f += weight;
                // Weighted children get height in proportion to their weight, so the child needing
                // the most height per unit of weight sets the unit for all of them.
                i2 = Math.max(i2, Math.round(((float) childHeight) / weight));
            }
        }
        // Example: spacing 8, an unweighted child of 40, and weighted children of 30 at weight 1
        // and 50 at weight 2. The unit is max(30, 25) = 30, so the result is 2 * 8 + 30 * 3 + 40 =
        // 146.
        return (list.size() - 1) * spacing + Math.round(((float) i2) * f) + i3;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int i) {
        int i2;
        IntrinsicMeasureScope scope = intrinsicScope;
        List children = list;
        int spacing = LayoutHelpers.roundToPx(scope, this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * spacing, i);
        int size = list.size();
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) children.get(i4);
            float weight = LayoutHelpers.weightOf(LayoutHelpers.parentDataOf(child));
            if (weight == 0.0f) {
                if (i == Integer.MAX_VALUE) {
                    i2 = Integer.MAX_VALUE;
                } else {
                    i2 = i - min;
                }
                // Unweighted children still get their height from maxIntrinsicHeight, as in
                // maxIntrinsicWidth; only the width query switches to the minimum.
                int min2 = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), i2);
                min += min2;
                i3 = Math.max(i3, child.minIntrinsicWidth(min2));
            } else if (weight > 0.0f) {
                f += weight;
            }
        }
        int i5;
        if (f == 0.0f) {
            i5 = 0;
        } else if (i != Integer.MAX_VALUE) {
            // Same split as in maxIntrinsicWidth: the leftover height, floored at zero, is divided
            // by the total weight and rounded.
            i5 = Math.round(Math.max(i - min, 0) / f);
        } else {
            i5 = Integer.MAX_VALUE;
        }
        int size2 = list.size();
        for (int i6 = 0; i6 < size2; i6++) {
            IntrinsicMeasurable child2 = (IntrinsicMeasurable) children.get(i6);
            float weight2 = LayoutHelpers.weightOf(LayoutHelpers.parentDataOf(child2));
            if (weight2 > 0.0f) {
                i3 = Math.max(i3, child2.minIntrinsicWidth(i5 != Integer.MAX_VALUE ? Math.round(((float) i5) * weight2) : Integer.MAX_VALUE));
            }
        }
        return i3;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int i) {
        IntrinsicMeasureScope scope = intrinsicScope;
        List children = list;
        int spacing = LayoutHelpers.roundToPx(scope, this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) children.get(i4);
            float weight = LayoutHelpers.weightOf(LayoutHelpers.parentDataOf(child));
            int childHeight = child.minIntrinsicHeight(i);
            if (weight == 0.0f) {
                i3 += childHeight;
            } else if (weight > 0.0f) {
                f += weight;
                // Same per-weight unit rule as maxIntrinsicHeight, applied to the children's
                // minimum intrinsic heights at width i.
                i2 = Math.max(i2, Math.round(((float) childHeight) / weight));
            }
        }
        return (list.size() - 1) * spacing + Math.round(((float) i2) * f) + i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        ColumnMeasurePolicy columnMeasurePolicy = obj instanceof ColumnMeasurePolicy ? (ColumnMeasurePolicy) obj : null;
        if (columnMeasurePolicy == null) {
            return false;
        }
        // Two policies are equal when both their arrangements and their alignments are equal by
        // their own equals.
        if (!this.verticalArrangement.equals(columnMeasurePolicy.verticalArrangement) || !this.horizontalAlignment.equals(columnMeasurePolicy.horizontalAlignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the arrangement's hash times 31 with the hash of the alignment's bias float.
        return Float.hashCode(this.horizontalAlignment.bias) + ((this.verticalArrangement.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ')';
    }
}
