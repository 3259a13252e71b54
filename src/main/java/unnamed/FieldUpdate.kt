package unnamed

/** An edit of one profile field: `onChange(profile.copy(field = it))`; fields 0 name, 1 student id, 2 university, 3 department. */
class FieldUpdate(private val onChange: Function1<Any?, Any?>, private val profile: UserProfile, private val field: Int) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		val text = value as String
		onChange.invoke(
			when (field) {
				0 -> profile.copy(name = text)
				1 -> profile.copy(studentId = text)
				2 -> profile.copy(university = text)
				else -> profile.copy(department = text)
			},
		)
		return Unit
	}
}
