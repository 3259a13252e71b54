package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** A ui-graphics ColorSpace as the colour code reads it: its packed colour model, its id and its component range. */
public class ColorSpaceModel {
    public final ColorSpace space;
    public final long model;
    public final int id;

    public ColorSpaceModel(ColorSpace space, long model) {
        this.space = space;
        this.model = model;
        this.id = space.getId$ui_graphics_release();
    }

    public boolean isSrgb() {
        return space.isSrgb();
    }

    public float minValue(int component) {
        return space.getMinValue(component);
    }

    public float maxValue(int component) {
        return space.getMaxValue(component);
    }
}
