package unnamed

// Firebase components' and Play services' types (no served jar) as the code names them; no member of them is called.

/** A component Provider or Deferred that ComponentRegistry hands out. */
interface Reference

/** What a ReferenceWrapper holds. */
interface Referent

/** Play services' Feature, one optional module feature. */
class OptionalFeature

/** Merged class whose instance ClassInitializer builds with variant [id]. */
class LazyInit(@JvmField val id: Int)

/** A pair's upstream in IndexedSource. */
interface Upstream

/** Anything keyed by a position, such as IndexedSource. */
interface Keyed

/** A function type that ParamFunction extends. */
interface BaseFunction
