package unnamed;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

/** A new PDF document (PDDocument) that the export writes its pages into. */
public final class PdfWriter extends PDDocument {
}
