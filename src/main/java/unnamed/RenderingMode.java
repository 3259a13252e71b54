package unnamed;

/** The PDF text rendering modes (PDFBox RenderingMode) in their order, 0 fill to 7 neither-and-clip. */
public enum RenderingMode {
    FILL, STROKE, FILL_STROKE, NEITHER, FILL_CLIP, STROKE_CLIP, FILL_STROKE_CLIP, NEITHER_CLIP;

    public static final RenderingMode[] VALUES = values();

    public com.tom_roush.pdfbox.pdmodel.graphics.state.RenderingMode library() {
        return com.tom_roush.pdfbox.pdmodel.graphics.state.RenderingMode.fromInt(ordinal());
    }
}
