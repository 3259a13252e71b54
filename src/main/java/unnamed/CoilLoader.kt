package unnamed

import coil.ImageLoader
import coil.memory.MemoryCache

/** The RealImageLoader that runs ImageLoaderEngine's engine step: its context, memory cache and components. */
internal fun engineImageLoader(engine: ImageLoaderEngine): ImageLoader =
	ImageLoader.Builder(engine.context).memoryCache { engine.registry.value as MemoryCache? }.components(engine.components.registry).build()
