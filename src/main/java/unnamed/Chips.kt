package unnamed

/** material3 `FilterChip` as CoverAndSettingsContent calls it (the same outlined call as SegmentButton's). */
object Chips {
	@JvmStatic
	fun filterChip(
		selected: Boolean, onClick: Function0<*>, label: Function2<*, *, *>, modifier: Any?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
		shape: Any?, colors: Any?, composer: Composer, changed: Int,
	) = SegmentButton.segmentButton(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, composer, changed)
}
