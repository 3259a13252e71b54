package unnamed

import android.os.Parcel
import android.os.Parcelable

/** foundation's DefaultLazyKey: the key of a lazy item that has none, from its index; saveable in a Bundle. */
data class DefaultKey(private val index: Int) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(index)

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DefaultKey> {
			override fun createFromParcel(source: Parcel) = DefaultKey(source.readInt())

			override fun newArray(size: Int) = arrayOfNulls<DefaultKey>(size)
		}
	}
}
