package unnamed

/** The owner of an ObserverRegistry (unidentified library type). */
interface RegistryOwner

/** The listener of an ObserverRegistry (unidentified library type). */
interface AnimationClock
