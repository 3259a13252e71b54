package unnamed;

import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionFactory;

/** Any other action type, as PDActionFactory makes it for the dictionary's /S. */
public final class PdfGenericAction extends PdfAction {

    public PdfGenericAction(PdfDictionary dictionary) {
        super(PDActionFactory.createAction(dictionary.dictionary));
    }
}
