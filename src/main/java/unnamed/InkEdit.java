/*
 * Immutable ink stroke on one page: an id, a page number, a list of Corner points, a color, a
 * stroke width and a highlighter flag. translate and withPoints return new strokes instead of
 * changing this one, so value equality and hashing over all six fields stay stable for an
 * instance's lifetime. computeBounds pads the points' extent by the stroke width so the box covers
 * the drawn line, not just its centre points.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InkEdit implements EditElement {
    public final int color;
    public final String inkId;
    public final boolean highlighter;
    public final List points;
    public final int page;
    public final float width;

    public InkEdit(String inkId, int i, List points, int color, float width, boolean highlighter) {
        this.inkId = inkId;
        this.page = i;
        this.points = points;
        this.color = color;
        this.width = width;
        this.highlighter = highlighter;
    }

    /**
     * Copies every field except the points from copyEl; list replaces the points as given.
     */
    public static InkEdit withPoints(InkEdit copyEl, ArrayList list) {
        return new InkEdit(copyEl.inkId, copyEl.page, list, copyEl.color, copyEl.width, copyEl.highlighter);
    }

    @Override
    public final EditElement translate(float f, float f2) {
        List list = this.points;
        ArrayList arrayList = new ArrayList(zw.a0(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Corner corner = (Corner) it.next();
            arrayList.add(new Corner(corner.x + f, corner.y + f2));
        }
        return withPoints(this, arrayList);
    }

    @Override
    public final float[] computeBounds() {
        List list = this.points;
        Iterator it = list.iterator();
        // An empty point list has no bounds: Errors.fail is called and null is returned.
        if (!it.hasNext()) {
            Errors.fail();
            return null;
        }
        float f = ((Corner) it.next()).x;
        while (it.hasNext()) {
            f = Math.min(f, ((Corner) it.next()).x);
        }
        float f2 = this.width;
        float f3 = f - f2;
        Iterator it2 = list.iterator();
        if (!it2.hasNext()) {
            Errors.fail();
            return null;
        }
        float f4 = ((Corner) it2.next()).y;
        while (it2.hasNext()) {
            f4 = Math.min(f4, ((Corner) it2.next()).y);
        }
        float f5 = f4 - f2;
        Iterator it3 = list.iterator();
        if (!it3.hasNext()) {
            Errors.fail();
            return null;
        }
        float f6 = ((Corner) it3.next()).x;
        while (it3.hasNext()) {
            f6 = Math.max(f6, ((Corner) it3.next()).x);
        }
        float f7 = f6 + f2;
        Iterator it4 = list.iterator();
        if (!it4.hasNext()) {
            Errors.fail();
            return null;
        }
        float f8 = ((Corner) it4.next()).y;
        while (it4.hasNext()) {
            f8 = Math.max(f8, ((Corner) it4.next()).y);
        }
        return new float[]{f3, f5, f7, f8 + f2};
    }

    @Override
    public final String getId() {
        return this.inkId;
    }

    @Override
    public final int getPage() {
        return this.page;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in the same order that equals compares them, passing 31 as the
        // multiplier to the Bits helpers.
        int i = this.inkId.hashCode() * 31;
        int withPage = Bits.hashInt(this.page, i, 31);
        int i1 = (this.points.hashCode() + withPage) * 31;
        int withColor = Bits.hashInt(this.color, i1, 31);
        int withWidth = Bits.hashFloat(this.width, withColor, 31);
        return Boolean.hashCode(this.highlighter) + withWidth;
    }

    @Override
    public final String toString() {
        return "InkEdit(id=" + this.inkId + ", page=" + this.page + ", points=" + this.points + ", color=" + this.color + ", width=" + this.width + ", highlighter=" + this.highlighter + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InkEdit) {
            InkEdit inkEdit = (InkEdit) obj;
            // Width uses Float.compare, so NaN widths count as equal while 0.0f and -0.0f do not.
            return this.inkId.equals(inkEdit.inkId) && this.page == inkEdit.page && this.points.equals(inkEdit.points) && this.color == inkEdit.color && Float.compare(this.width, inkEdit.width) == 0 && this.highlighter == inkEdit.highlighter;
        }
        return false;
    }
}
