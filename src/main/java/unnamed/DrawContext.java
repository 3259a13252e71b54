/*
 * Lets callers draw text and images on one PDF page by passing most calls straight to a PDFBox
 * content stream. The Tr and Tz operators arrive in two steps: writeIntOperand or
 * writeFloatOperand stores the operand, and writeOperator then applies it. An operand write must
 * therefore come before its operator. Fonts and images reach the stream through the font field of
 * FontHandle and the image field of BitmapSource. close closes that stream.
 */
package unnamed;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.Closeable;
import java.io.IOException;

/**
 * A page's content stream (PDPageContentStream). The code writes the operand and operator of `Tr` (text rendering
 * mode) and `Tz` (horizontal scaling) itself; they are handed on as setRenderingMode and setHorizontalScaling.
 */
public final class DrawContext implements Closeable {

    private final PDPageContentStream stream;
    /**
     * Holds the operand for the next Tr; it starts at 0 and is not cleared, so a second Tr without
     * a new write reuses it.
     */
    private int intOperand;
    private float floatOperand;

    public DrawContext(PDDocument document, PDPage page) throws IOException {
        this.stream = new PDPageContentStream(document, page);
    }

    public void beginText() throws IOException {
        stream.beginText();
    }

    public void endText() throws IOException {
        stream.endText();
    }

    public void writeIntOperand(int operand) {
        intOperand = operand;
    }

    public void writeFloatOperand(float operand) {
        floatOperand = operand;
    }

    /**
     * Only Tr and Tz are accepted. Tr maps the stored int through RenderingMode.fromInt, for
     * example 1 gives stroke-only text. Tz passes the stored float as a percentage, where 100 is
     * normal width. Any other operator throws before the stream is touched.
     */
    public void writeOperator(String operator) throws IOException {
        if ("Tr".equals(operator)) {
            stream.setRenderingMode(com.tom_roush.pdfbox.pdmodel.graphics.state.RenderingMode.fromInt(intOperand));
        } else if ("Tz".equals(operator)) {
            stream.setHorizontalScaling(floatOperand);
        } else {
            throw new IllegalArgumentException("Unsupported operator " + operator);
        }
    }

    public void setFont(FontHandle font, float size) throws IOException {
        stream.setFont(font.font, size);
    }

    public void setTextMatrix(Matrix matrix) throws IOException {
        stream.setTextMatrix(matrix);
    }

    public void showText(String text) throws IOException {
        stream.showText(text);
    }

    public void drawImage(BitmapSource image, float x, float y, float width, float height) throws IOException {
        stream.drawImage(image.image, x, y, width, height);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
