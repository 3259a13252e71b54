package unnamed

typealias RequestUrl = okhttp3.HttpUrl
