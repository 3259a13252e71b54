package unnamed

import androidx.datastore.preferences.protobuf.CodedOutputStream

/** protobuf-lite's Schema (package-private in the library) as AbstractMessage names it. */
interface MessageSchema

/** protobuf-lite's CodedOutputStream as AbstractMessage names it. */
class OutputWriter(@JvmField val stream: CodedOutputStream)
