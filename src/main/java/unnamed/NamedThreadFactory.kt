package unnamed

import okhttp3.internal.threadFactory
import java.util.concurrent.ThreadFactory

/** OkHttp's thread factory: threads named [name]. */
class NamedThreadFactory(name: String, daemon: Boolean) : ThreadFactory by threadFactory(name, daemon)
