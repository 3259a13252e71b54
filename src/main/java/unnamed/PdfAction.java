/*
 * Base wrapper around a PdfBox action; subclasses choose which PDAction is built.
 */
package unnamed;

import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;

/** A PDF action (PDAction). */
public class PdfAction {

    public final PDAction action;

    protected PdfAction(PDAction action) {
        this.action = action;
    }
}
