/*
 * Wraps a dictionary as a GoTo action through PDActionGoTo, not the action factory.
 */
package unnamed;

import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;

/** A GoTo action (PDActionGoTo). */
public final class PdfGoToAction extends PdfAction {

    public PdfGoToAction(PdfDictionary dictionary) {
        super(new PDActionGoTo(dictionary.dictionary));
    }
}
