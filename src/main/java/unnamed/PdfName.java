package unnamed;

import com.tom_roush.pdfbox.cos.COSName;

/** The PDF names the code uses (COSName): the DCTDecode filter and an action's type key /S. */
public final class PdfName {

    public final COSName name;

    public PdfName(COSName name) {
        this.name = name;
    }

    public static final PdfName dctDecode = new PdfName(COSName.DCT_DECODE);

    public static final PdfName actionType = new PdfName(COSName.S);

    public static final PdfName STROKE_ALPHA = new PdfName(COSName.CA);

    public static final PdfName BLEND_MODE = new PdfName(COSName.BM);

    public static final PdfName EXT_GSTATE = new PdfName(COSName.EXT_G_STATE);
}
