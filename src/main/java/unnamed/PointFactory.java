/*
 * Builds PDFBox matrices that shift drawing by x and y, through one static call.
 */
package unnamed;

import com.tom_roush.pdfbox.util.Matrix;

/** `Matrix.getTranslateInstance(x, y)`. */
public final class PointFactory {

    private PointFactory() {
    }

    public static Matrix translation(float x, float y) {
        return Matrix.getTranslateInstance(x, y);
    }
}
