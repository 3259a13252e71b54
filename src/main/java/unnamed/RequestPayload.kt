package unnamed

typealias RequestPayload = okhttp3.RequestBody
