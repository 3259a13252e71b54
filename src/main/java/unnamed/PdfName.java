/*
 * Wraps PdfBox COSName values so the other code passes PDF names under one type. The constants
 * cover graphics-state keys, page-tree keys, an image filter and the action type key.
 */
package unnamed;

import com.tom_roush.pdfbox.cos.COSName;

/** The PDF names the code uses (COSName): the DCTDecode filter and an action's type key /S. */
public final class PdfName {

    /**
     * The library name; PdfDictionary unwraps it whenever it is used as a key or a value.
     */
    public final COSName name;

    public PdfName(COSName name) {
        this.name = name;
    }

    public static final PdfName dctDecode = new PdfName(COSName.DCT_DECODE);

    public static final PdfName actionType = new PdfName(COSName.S);

    /**
     * /CA sets an ExtGState's stroking alpha; /BM sets its blend mode.
     */
    public static final PdfName STROKE_ALPHA = new PdfName(COSName.CA);

    public static final PdfName BLEND_MODE = new PdfName(COSName.BM);

    public static final PdfName EXT_GSTATE = new PdfName(COSName.EXT_G_STATE);

    public static final PdfName TYPE = new PdfName(COSName.TYPE);

    public static final PdfName PAGE = new PdfName(COSName.PAGE);

    public static final PdfName MEDIA_BOX = new PdfName(COSName.MEDIA_BOX);

    public static final PdfName ROTATE = new PdfName(COSName.ROTATE);

    public static final PdfName PARENT = new PdfName(COSName.PARENT);

    public static final PdfName KIDS = new PdfName(COSName.KIDS);

    public static final PdfName COUNT = new PdfName(COSName.COUNT);
}
