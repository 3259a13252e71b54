package unnamed

/**
 * SegmentedButtonColors under the names ContentCard reads: container ("thumb"), content ("track") and border
 * colours of the checked, unchecked, disabled checked and disabled unchecked states, in the library's order.
 */
class ButtonColorSet(
	@JvmField val checkedThumb: Long,
	@JvmField val checkedTrack: Long,
	@JvmField val checkedBorder: Long,
	@JvmField val uncheckedThumb: Long,
	@JvmField val uncheckedTrack: Long,
	@JvmField val uncheckedBorder: Long,
	@JvmField val disabledCheckedThumb: Long,
	@JvmField val disabledCheckedTrack: Long,
	@JvmField val disabledCheckedBorder: Long,
	@JvmField val disabledUncheckedThumb: Long,
	@JvmField val disabledUncheckedTrack: Long,
	@JvmField val disabledUncheckedBorder: Long,
)
