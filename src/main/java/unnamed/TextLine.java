/*
 * Immutable value pairing a text string with four box edges and a size fraction, with equality and
 * hashing over all six fields.
 */
package unnamed;

public final class TextLine {

   public final String text;
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public final float sizeFraction;

   public TextLine(String text, float left, float top, float right, float bottom, float sizeFraction) {

      this.text = text;
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.sizeFraction = sizeFraction;
   }

   @Override
   public String toString() {
      return "TextLine(text=" + this.text + ", left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", sizeFraction=" + this.sizeFraction + ')';
   }

   @Override
   public int hashCode() {
      // text is dereferenced, so it must be non-null when hashing. The floats hash by bit pattern
      // through Float.hashCode, combined with multiplier 31.
      int result = this.text.hashCode();
      result = result * 31 + Float.hashCode(this.left);
      result = result * 31 + Float.hashCode(this.top);
      result = result * 31 + Float.hashCode(this.right);
      result = result * 31 + Float.hashCode(this.bottom);
      result = result * 31 + Float.hashCode(this.sizeFraction);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextLine)) {
         return false;
      } else if (!NullSafeObjects.areEqual(this.text, ((TextLine)other).text)) {
         return false;
      } else if (Float.compare(this.left, ((TextLine)other).left) != 0) {
         return false;
      } else if (Float.compare(this.top, ((TextLine)other).top) != 0) {
         return false;
      } else if (Float.compare(this.right, ((TextLine)other).right) != 0) {
         return false;
      } else if (Float.compare(this.bottom, ((TextLine)other).bottom) != 0) {
         return false;
      } else {
         return Float.compare(this.sizeFraction, ((TextLine)other).sizeFraction) == 0;
      }
   }
}
