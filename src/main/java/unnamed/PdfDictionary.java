package unnamed;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;

/** A PDF dictionary (COSDictionary) with the name lookup the code calls by the code's name type. */
public final class PdfDictionary {

    public final COSDictionary dictionary;

    public PdfDictionary(COSDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public String getNameAsString(PdfName key) {
        return dictionary.getNameAsString(key.name);
    }

    /** Sets [key] to a PDF object or to a name. */
    public void setItem(PdfName key, Object value) {
        dictionary.setItem(key.name, value instanceof PdfName ? ((PdfName) value).name : (COSBase) value);
    }
}
