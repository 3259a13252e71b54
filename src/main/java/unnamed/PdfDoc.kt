package unnamed

import com.tom_roush.pdfbox.pdmodel.PDDocument

/** A PdfBox PDDocument as the code types it. */
class PdfDoc(@JvmField val document: PDDocument)
