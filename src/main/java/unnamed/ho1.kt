package unnamed

/** R8-merged holder class; MaxFunction names it as the owner of max(Int, Int). */
object ho1
