package unnamed

import java.io.File

/** One page to export: its image file and the recognised text lines to lay over it. */
class FileSource @JvmOverloads constructor(@JvmField val file: File, @JvmField val ocrLines: List<TextLine> = emptyList())
