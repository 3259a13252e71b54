/*
 * Precomputes 101 samples of a cubic Bezier easing curve with control points (0.175, 0.5) and
 * (0.35, 1.0), once at class load, by bisecting the curve's x polynomial for each sample point.
 * interpolate then reads eased values and slopes from those samples by linear interpolation.
 */
package unnamed;

public abstract class BezierEasing {
   // Eased values of the curve, sampled at progress i / 100.
   public static final float[] cubicTable = new float[101];

   static {
      // Table of the inverse curve; filled but not kept.
      float[] inverseTable = new float[101];
      // Lower bisection bound kept across samples. The target x rises with i and the curve's x
      // rises with t, so the previous t is a valid lower bound for the next sample.
      float lb = 0.0F;
      float inverseLb = 0.0F;

      for (int i = 0; i < 100; ++i) {
         float x = (float)i / 100.0F;
         float ub = 1.0F;
         float t;
         float mt;
         float weight;
         float t3;

         // Bisect for the t whose x on the curve matches the sample point.
         while (true) {
            t = (ub - lb) / 2.0F + lb;
            mt = 1.0F - t;
            weight = t * 3.0F * mt;
            t3 = t * t * t;
            // x(t) = 3t(1-t)^2*0.175 + 3t^2(1-t)*0.35 + t^3; bisection stops once this is within
            // 1e-5 of the target.
            float result = (t * 0.35000002F + mt * 0.175F) * weight + t3;
            if (Math.abs(result - x) < 1e-05) {
               break;
            }

            if (result > x) {
               ub = t;
               continue;
            }

            lb = t;
         }

         // y at the found t, using control y values 0.5 and 1.0. For i = 0 the target is 0, so t
         // converges toward 0 and the sample is near 0.
         cubicTable[i] = (mt * 0.5F + t) * weight + t3;
         float inverseUb = 1.0F;
         float s;
         float ms;
         float inverseWeight;
         float s3;

         while (true) {
            s = (inverseUb - inverseLb) / 2.0F + inverseLb;
            ms = 1.0F - s;
            inverseWeight = s * 3.0F * ms;
            s3 = s * s * s;
            float result = (ms * 0.5F + s) * inverseWeight + s3;
            if (Math.abs(result - x) < 1e-05) {
               break;
            }

            if (result > x) {
               inverseUb = s;
               continue;
            }

            inverseLb = s;
         }

         inverseTable[i] = (s * 0.35000002F + ms * 0.175F) * inverseWeight + s3;
      }

      inverseTable[100] = 1.0F;
      // The loop stops at i = 99, so the end sample is set exactly here.
      cubicTable[100] = 1.0F;
   }

   // Returns the eased value and its slope, interpolated linearly between table samples.
   public static EasingSample interpolate(float progress) {
      float velocity = 0.0F;
      float value = 1.0F;
      float clamped = Ranges.coerceIn(progress, 0.0F, 1.0F);
      // Floor of 100 * progress; 0.255 gives 25, so the value lies between samples 25 and 26 with
      // slope (table[26] - table[25]) / 0.01. Progress 1 gives 100, which skips the branch and
      // returns value 1 with velocity 0.
      int startIndex = (int)(100.0F * clamped);
      if (startIndex < 100) {
         float s = (float)startIndex / 100.0F;
         int nextIndex = startIndex + 1;
         float t = cubicTable[startIndex];
         velocity = (cubicTable[nextIndex] - t) / ((float)nextIndex / 100.0F - s);
         value = (clamped - s) * velocity + t;
      }

      return new EasingSample(value, velocity);
   }
}
