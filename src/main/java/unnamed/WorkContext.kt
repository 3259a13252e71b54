package unnamed

/** The context the document repository runs its file work in (Dispatchers.IO). */
typealias WorkContext = kotlin.coroutines.CoroutineContext
