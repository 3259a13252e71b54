/*
 * Draw callback that paints an image into the rectangle at (originX, originY) sized scaleX by
 * scaleY. It maps each quad corner into canvas coordinates by that scale and offset, and joins the
 * mapped points into one closed path. The path clips a translucent scrim over the image rectangle
 * and is then stroked as the outline. Every corner gets a handle, and when selectedIndex holds a
 * value, a circular lens in a top corner of the canvas shows the image enlarged 2.5 times around
 * the selected corner. Each clip is wrapped in a canvas save and restore, and a restore helper
 * runs if drawing throws.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

/**
 * Draws the cover image with the selected quad: a shade clipped by the quad
 * outline, the outline itself, a handle on each corner and a magnifier for
 * the selected corner.
 */
public final class DrawCoverMarkers implements KeyExtractor {

    /**
     * Image drawn twice: at normal size and inside the lens.
     */
    public final PreviewImage brush;

    /**
     * Canvas position of the image's top-left; corner coordinates are offset by it and by originY.
     */
    public final float  originX;

    public final float  originY;

    /**
     * Serves both as the drawn image width and as the multiplier for corner x; scaleY plays the
     * same part for height and y.
     */
    public final float  scaleX;

    public final float  scaleY;

    public final QuadCorners points;

    public final long color;

    public final float  strokeWidth;

    /**
     * Holds an Integer corner index or null; it is read on every apply call, so a change shows on
     * the next draw.
     */
    public final MutableValueState selectedIndex;

    public final float  radius;

    public DrawCoverMarkers(PreviewImage brush, float originX, float originY, float scaleX, float scaleY, QuadCorners points, long color, float strokeWidth, MutableValueState selectedIndex, float radius) {

      this.brush = brush;
      this.originX = originX;
      this.originY = originY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.points = points;
      this.color = color;
      this.strokeWidth = strokeWidth;
      this.selectedIndex = selectedIndex;
      this.radius = radius;
   }

   @Override
   public final Object apply(Object scope) {
      // The scope must be a PaintScope; any other type throws ClassCastException.
      PaintScope canvas = (PaintScope)scope;
      // Background image overlay.
      PaintScope.drawImage(canvas, this.brush, 0L,
            IntOffsets.of(MathUtil.roundToInt(this.originX), MathUtil.roundToInt(this.originY)),
            IntSizes.of(MathUtil.roundToInt(this.scaleX), MathUtil.roundToInt(this.scaleY)),
            0.0F, null, 0, 998);

      // Corner positions on screen.
      Iterable corners = this.points.corners();
      ArrayList<PointOffset> offsets = new ArrayList<>(CollectionUtil.sizeOrDefault(corners, 10));
      for (Corner corner : (Iterable<Corner>)corners) {
         // Example: a corner at (0.5, 0.25) with origin (10, 20) and scale (200, 100) lands at
         // (110, 45).
         long point = OffsetMath.packOffset(corner.x * this.scaleX + this.originX, corner.y * this.scaleY + this.originY);
         offsets.add(new PointOffset(point));
      }

      // Outline of the selected quad.
      NativePath poly = Paths.create();
      // At least one corner is required, since an empty list makes get(0) throw.
      poly.moveTo(PointOffset.x(offsets.get(0).packedValue), PointOffset.y(offsets.get(0).packedValue));
      Iterator rest = JoinUtil.drop(offsets, 1).iterator();

      while (rest.hasNext()) {
         long point = ((PointOffset)rest.next()).packedValue;
         poly.lineTo(PointOffset.x(point), PointOffset.y(point));
      }

      // Closing joins the last corner back to the first, so the clip and the outline form a full
      // polygon.
      poly.path.close();

      // Shade the image, clipped by the quad outline.
      CanvasContext context = canvas.drawContext();
      long previousSize = context.size();
      context.canvas().save();
      try {
         ((CanvasContext)((CanvasTransform)context.transform).owner).canvas().clipPath(poly, 0);
         // Scrim at alpha 0.55 covering the whole image rectangle; only what the clip allows is
         // painted.
         PaintScope.drawRect(canvas, Colors.copyWithAlpha(0.55F, Colors.SCRIM), OffsetMath.packOffset(this.originX, this.originY), OffsetMath.packOffset(this.scaleX, this.scaleY), 0.0F, null, 120);
      } catch (Throwable e) {
         // On failure the helper restores the canvas and size before the exception propagates; the
         // normal path restores just below.
         Outlines.restoreCanvas(context, previousSize);
         throw e;
      }
      context.canvas().restore();
      context.setSize(previousSize);

      // Outline stroke of 2 units, converted to pixels by toPx.
      StrokeStyle outlineStroke = new StrokeStyle(canvas.toPx(2.0F), 0.0F, 0, 0, null, 30);
      PaintScope.drawPath(canvas, poly, this.color, outlineStroke, 52);

      // Corner handles; the selected one gets a thicker ring.
      int size = offsets.size();
      int index = 0;
      for (int position = 0; position < size; position++) {
         PointOffset item = offsets.get(position);
         int nextIndex = index + 1;
         // index can go negative only after an int overflow.
         if (index < 0) {
            NullSafeObjects.throwIndexOverflow();
            throw null;
         }

         long center = item.packedValue;
         PaintScope.drawCircle(canvas, Colors.HANDLE_FILL, this.strokeWidth, center, null, 120);
         Integer selected = (Integer)this.selectedIndex.getValue();
         // The selected handle gets a ring stroke of toPx(4), and every other handle gets toPx(2);
         // a null selection keeps all rings thin.
         StrokeStyle handleStroke = new StrokeStyle(selected == null || selected.intValue() != index ? canvas.toPx(2.0F) : canvas.toPx(4.0F), 0.0F, 0, 0, null, 30);
         PaintScope.drawCircle(canvas, this.color, this.strokeWidth, center, handleStroke, 104);
         index = nextIndex;
      }

      // the selected corner gets a magnifier, placed on the side away from it
      Integer selected = (Integer)this.selectedIndex.getValue();
      if (selected != null) {
         // selected must be a valid index into the corner list, or get throws.
         long center = offsets.get(selected.intValue()).packedValue;
         float rr = this.radius;
         // Example: with canvas width 1000, radius 100 and corner x 200, the lens center is (900,
         // 100).
         long lensCenter = OffsetMath.packOffset(PointOffset.x(center) < PaintScope.width(canvas.size()) / 2.0F ? PaintScope.width(canvas.size()) - rr : rr, rr);
         NativePath lens = Paths.create();
         float left = PointOffset.x(lensCenter) - rr;
         float top = PointOffset.y(lensCenter) - rr;
         float right = PointOffset.x(lensCenter) + rr;
         float bottom = PointOffset.y(lensCenter) + rr;
         // The RectF is allocated only when the path has none yet.
         if (lens.rect == null) {
            lens.rect = new RectF();
         }

         lens.rect.set(left, top, right, bottom);
         Path lensPath = lens.path;
         lensPath.addOval(lens.rect, Paths.direction(1));

         CanvasContext lensContext = canvas.drawContext();
         long lensPreviousSize = lensContext.size();
         lensContext.canvas().save();
         try {
            ((CanvasContext)((CanvasTransform)lensContext.transform).owner).canvas().clipPath(lens, 1);
            // inner fill
            long topLeft = PointOffset.minus(lensCenter, OffsetMath.packOffset(rr, rr));
            // The square of side 2 * radius, clipped by the oval, becomes a disc. Example for the
            // image drawn next: with originX 50, corner x 250 and lens x 900, the image's left
            // edge is 900 - 200 * 2.5 = 400, which puts the corner at x 900.
            float diameter = rr * 2.0F;
            PaintScope.drawRect(canvas, ExtraColors.MAGNIFIER_FILL, topLeft, OffsetMath.packOffset(diameter, diameter), 0.0F, null, 120);
            // the image scaled by 2.5 so that the selected corner lands on the lens center
            PaintScope.drawImage(canvas, this.brush, 0L,
                  IntOffsets.of(MathUtil.roundToInt(PointOffset.x(lensCenter) - (PointOffset.x(center) - this.originX) * 2.5F),
                        MathUtil.roundToInt(PointOffset.y(lensCenter) - (PointOffset.y(center) - this.originY) * 2.5F)),
                  IntSizes.of(MathUtil.roundToInt(this.scaleX * 2.5F), MathUtil.roundToInt(2.5F * this.scaleY)),
                  0.0F, null, 0, 998);
         } catch (Throwable e) {
            Outlines.restoreCanvas(lensContext, lensPreviousSize);
            throw e;
         }
         lensContext.canvas().restore();
         lensContext.setSize(lensPreviousSize);

         // Ring around the lens at radius rr, then a dot of toPx(3) at its center, where the
         // selected corner appears.
         PaintScope.drawCircle(canvas, this.color, rr, lensCenter, new StrokeStyle(canvas.toPx(2.0F), 0.0F, 0, 0, null, 30), 104);
         PaintScope.drawCircle(canvas, this.color, canvas.toPx(3.0F), lensCenter, null, 120);
         return Unit.INSTANCE;
      }

      return Unit.INSTANCE;
   }
}
