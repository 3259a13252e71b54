package unnamed;

import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

/** The font of the invisible text layer: Helvetica. */
public final class FontFactory {

    private FontFactory() {
    }

    public static final FontHandle defaultFont = new FontHandle(PDType1Font.HELVETICA);
}
