package unnamed;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;
import java.io.InputStream;

/** A JPEG image XObject made from the encoded bytes, as `JPEGFactory.createFromStream` makes it (8 bits per component). */
public final class BitmapSource {

    public final PDImageXObject image;

    public BitmapSource(PDDocument document, InputStream stream, PdfName filter, int width, int height, DecodeMode colorSpace) throws IOException {
        this.image = new PDImageXObject(document, stream, filter.name, width, height, 8, colorSpace.colorSpace);
    }
}
