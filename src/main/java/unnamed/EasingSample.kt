package unnamed

/** AndroidFlingSpline.FlingResult: the eased distance [value] at a point of the fling spline and its slope [velocity]. */
class EasingSample(val value: Float, val velocity: Float)
