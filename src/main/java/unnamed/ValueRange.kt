package unnamed

/** start..endInclusive of Floats, as a slider's value range. */
class ValueRange(start: Float, endInclusive: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(endInclusive)
