package unnamed

// Compose pieces that ValueProvider's merged lambdas read from their states (unidentified library internals).

interface dm2

interface th1

/** A library node built on a [block]. */
class BlockNode(@JvmField val block: Function1<Any?, Any?>)

/** A library node built on a [block]. */
class LibraryBlockNode(@JvmField val block: Function1<Any?, Any?>)
