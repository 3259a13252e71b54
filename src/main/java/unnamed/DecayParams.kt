package unnamed

/** The density a spline-based decay is computed for. */
typealias DecayParams = androidx.compose.ui.unit.Density
