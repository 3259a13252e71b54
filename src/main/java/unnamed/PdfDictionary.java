package unnamed;

import com.tom_roush.pdfbox.cos.COSArray;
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

    public PdfDictionary() {
        this(new COSDictionary());
    }

    /** The value of [key]: a dictionary or an array under the code's types, any other object as it is; null when absent. */
    public Object get(PdfName key) {
        COSBase value = dictionary.getDictionaryObject(key.name);
        if (value instanceof COSDictionary) {
            return new PdfDictionary((COSDictionary) value);
        }
        return value instanceof COSArray ? new PdfArray((COSArray) value) : value;
    }

    public void put(PdfName key, Object value) {
        dictionary.setItem(key.name, value instanceof PdfName ? ((PdfName) value).name : value instanceof PdfDictionary ? ((PdfDictionary) value).dictionary : (COSBase) value);
    }

    public void putObject(PdfName key, PdfRect rect) {
        dictionary.setItem(key.name, rect.rect.getCOSArray());
    }

    public void setInt(PdfName key, int value) {
        dictionary.setInt(key.name, value);
    }

    public int getInt(PdfName key, PdfName fallbackKey, int defaultValue) {
        return dictionary.getInt(key.name, defaultValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfDictionary && ((PdfDictionary) other).dictionary == dictionary;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(dictionary);
    }
}
