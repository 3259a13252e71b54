package unnamed

/** A provided composition local as CoverAndSettingsContent types it; read through the composer's consume. */
abstract class ProvidableLocal : ComposedLocal()
