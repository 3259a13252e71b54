package unnamed

import android.os.Parcel
import android.view.AbsSavedState

/** A view's saved state read back from a parcel. */
class RestoredState(source: Parcel, loader: ClassLoader?) : AbsSavedState(source, loader)
