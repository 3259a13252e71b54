package unnamed

import android.content.Context
import java.io.File

/**
 * What the cover editor renders covers with (the repository of the cover job, CoverPageJob's ScanRepository):
 * writes the cover of [details], with [image] as its logo when given, to [output] and returns its preview.
 */
interface CoverActionHost {
	suspend fun renderCover(context: Context, details: CoverInfo, image: File?, output: File): PreviewImage
}
