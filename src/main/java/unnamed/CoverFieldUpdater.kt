/*
 * Turns one cover-field edit into a new CoverInfo written to the shared state. invoke casts the
 * incoming value by field number and builds the result through the companion's copy, which keeps
 * every field not named from the old details. Each updater holds the details it was made with, so
 * every call copies from that snapshot, not from what state currently holds.
 */
package unnamed

import com.scanmate.app.core.database.CourseEntity

/**
 * An edit of one cover field: `state.value = details.copy(field = value)`. Fields: 0 section, 1 batch,
 * 2 department, 3 date, 4 serif, 5 border, 6 university name, 7 a picked course (code, title, teacher and
 * designation), 8 course code, 9 course title, 10 topic, 11 number, 12 teacher, 13 teacher's designation,
 * 14 teacher's department, 15 student name, 16 student id.
 */
class CoverFieldUpdater(private val details: CoverInfo, private val state: MutableValueState, private val field: Int) : Function1<Any?, Any?> {
	/**
	 * A value of the wrong type throws ClassCastException, for example a String passed to field 4
	 * (serif), which expects a Boolean.
	 */
	override fun invoke(value: Any?): Any? {
		val d = details
		// Field numbers outside 0..15, negatives included, fall to the last branch and set
		// studentId.
		state.setValue(
			when (field) {
				0 -> copy(d, section = value as String)
				1 -> copy(d, batch = value as String)
				2 -> copy(d, department = value as String)
				3 -> copy(d, date = value as String)
				4 -> copy(d, serif = value as Boolean)
				5 -> copy(d, border = value as Boolean)
				6 -> copy(d, universityName = value as String)
				// Code and title always come from the course. Teacher and designation replace the
				// old ones only when they are non-null: a course with teacher null keeps
				// d.teacherName.
				7 -> (value as CourseEntity).let {
					copy(d, courseCode = it.code, courseTitle = it.title, teacherName = it.teacher ?: d.teacherName, teacherDesignation = it.teacherDesignation ?: d.teacherDesignation)
				}
				8 -> copy(d, courseCode = value as String)
				9 -> copy(d, courseTitle = value as String)
				10 -> copy(d, topic = value as String)
				11 -> copy(d, number = value as String)
				12 -> copy(d, teacherName = value as String)
				13 -> copy(d, teacherDesignation = value as String)
				14 -> copy(d, teacherDepartment = value as String)
				15 -> copy(d, studentName = value as String)
				else -> copy(d, studentId = value as String)
			},
		)
		// Returns Unit because the updater is used as a Function1.
		return Unit
	}

	/**
	 * Each default reads its field from d, so copy(d, section = "B") gives a CoverInfo equal to d
	 * except for section. The positional constructor call relies on CoverInfo's parameter order.
	 */
	companion object {
		/** CoverInfo with the named fields replaced. */
		fun copy(
			d: CoverInfo, universityId: String = d.universityId, universityName: String = d.universityName, kind: CoverKind = d.kind,
			department: String = d.department, courseCode: String = d.courseCode, courseTitle: String = d.courseTitle, topic: String = d.topic,
			number: String = d.number, teacherName: String = d.teacherName, teacherDesignation: String = d.teacherDesignation,
			teacherDepartment: String = d.teacherDepartment, studentName: String = d.studentName, studentId: String = d.studentId,
			batch: String = d.batch, section: String = d.section, date: String = d.date, serif: Boolean = d.serif, border: Boolean = d.border,
		) = CoverInfo(
			universityId, universityName, kind, department, courseCode, courseTitle, topic, number, teacherName, teacherDesignation,
			teacherDepartment, studentName, studentId, batch, section, date, serif, border,
		)
	}
}
