/*
 * Holds the PDFBox colour space for embedded JPEG images; the private constructor leaves standard
 * as the only instance.
 */
package unnamed;

import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;

/** The colour space of an embedded JPEG: DeviceRGB. */
public final class DecodeMode {

    public final PDColorSpace colorSpace;

    private DecodeMode(PDColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    /**
     * Built on PDDeviceRGB's shared INSTANCE.
     */
    public static final DecodeMode standard = new DecodeMode(PDDeviceRGB.INSTANCE);
}
