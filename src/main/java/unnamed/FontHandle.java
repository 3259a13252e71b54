package unnamed;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;

import java.io.IOException;

/** A PDF font (PDFont): encode throws for a character the font cannot show. */
public final class FontHandle {

    public final PDFont font;

    public FontHandle(PDFont font) {
        this.font = font;
    }

    public byte[] encode(String text) throws IOException {
        return font.encode(text);
    }

    public float getStringWidth(String text) throws IOException {
        return font.getStringWidth(text);
    }
}
