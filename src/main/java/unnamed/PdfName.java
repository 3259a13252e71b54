package unnamed;

import com.tom_roush.pdfbox.cos.COSName;

/** The PDF names the code uses (COSName): the DCTDecode filter and an action's type key /S. */
public final class PdfName {

    public final COSName name;

    private PdfName(COSName name) {
        this.name = name;
    }

    public static final PdfName dctDecode = new PdfName(COSName.DCT_DECODE);

    public static final PdfName actionType = new PdfName(COSName.S);
}
