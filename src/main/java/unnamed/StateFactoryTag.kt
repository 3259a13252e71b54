package unnamed

/** R8-merged stateless class; [variant] tells which of the merged classes an instance is. */
class StateFactoryTag(@JvmField val variant: Int)
