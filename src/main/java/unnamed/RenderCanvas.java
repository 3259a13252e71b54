package unnamed;

import com.tom_roush.pdfbox.pdmodel.PDPage;

/** A PDF page (PDPage) of the given size. */
public final class RenderCanvas extends PDPage {

    public RenderCanvas(FloatSize size) {
        super(size);
    }
}
