package unnamed

typealias CachePolicy = okhttp3.CacheControl
