/*
 * Lays out one segmented button per CoverKind, each selected when it equals the details' kind; a
 * click stores a copy of the details with that kind in state.
 */
package unnamed

import androidx.compose.material3.SegmentedButtonDefaults

/** The cover kind row of the cover editor: one segmented button per kind; a click sets that kind on the details. */
class FieldContent(private val kind: Int, private val details: CoverInfo, private val state: MutableValueState) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
		val code = Composer.of(composer)
		val kinds = CoverKind.values()
		kinds.forEachIndexed { index, coverKind ->
			val shape = ElevationSpec(code.real.call { SegmentedButtonDefaults.itemShape(index, kinds.size) })
			// Every kind other than ASSIGNMENT gets the Lab report label.
			val label = if (coverKind == CoverKind.ASSIGNMENT) "Assignment" else "Lab report"
			// Keying the group by ordinal keeps each button's remembered state tied to its kind.
			code.real.startReplaceGroup(coverKind.ordinal)
			MixedUtils.ContentCard(
				scope as ContentScope,
				details.kind == coverKind,
				object : Function0<Any?> {
					override fun invoke(): Any? {
						state.setValue(CoverFieldUpdater.copy(details, kind = coverKind))
						return Unit
					}
				},
				shape,
				ModifierCompanion.instance,
				true,
				null,
				null,
				null,
				ComposableLambdas.rememberLambda(1_500_000 + coverKind.ordinal, ThemeModeButtons.TextContent(label), code),
				code,
				0,
			)
			code.real.endReplaceGroup()
		}
		return Unit
	}
}
