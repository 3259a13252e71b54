package unnamed

/** vector's PathNode (sealed there) for the copied nodes; [mask] defaults isCurve and isQuad, both false. */
abstract class PathSegment(@Suppress("UNUSED_PARAMETER") mask: Int)
