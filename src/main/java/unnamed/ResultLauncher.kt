package unnamed

import androidx.activity.result.ActivityResultLauncher

/** The launcher of the logo picker (a GetContent launcher taking a MIME type). */
class ResultLauncher(@JvmField val launcher: ActivityResultLauncher<String>)
