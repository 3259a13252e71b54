package unnamed;

import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

/** A page size in PDF units (PDRectangle of width by height). */
public final class FloatSize extends PDRectangle {

    public FloatSize(float width, float height) {
        super(width, height);
    }
}
