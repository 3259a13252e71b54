/*
 * Immutable path segment holding one vertical offset dy. equals uses Float.compare, so NaN equals
 * NaN and 0.0 differs from -0.0, matching Float.hashCode.
 */
package unnamed;

public final class RelativeVerticalTo extends PathSegment {

   public final float  dy;

   public RelativeVerticalTo(float dy) {
      super(3);
      this.dy = dy;
   }

   @Override
   public String toString() {
      return "RelativeVerticalTo(dy=" + this.dy + ')';
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.dy);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeVerticalTo)) {
         return false;
      } else {
         return Float.compare(this.dy, ((RelativeVerticalTo)other).dy) == 0;
      }
   }
}
