package unnamed

import okio.Timeout

/** An okio Timeout with no deadline, the timeout of a stream source. */
class ReaderConfig : Timeout()
