package unnamed

/** An R8-merged runtime class; [kind] tells which of the merged classes an instance is. */
open class MergedRuntimeClass(@JvmField val kind: Int)
