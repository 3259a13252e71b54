package unnamed

/** The spaced arrangement as CoverAndSettingsContent names it. */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?) : ShapeSpec(space, rtlMirror, alignment)
