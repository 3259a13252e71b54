package unnamed

import android.content.Context
import androidx.compose.ui.graphics.Shape
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

// The names under which SettingsRepository builds and edits its Preferences DataStore ("settings"), each handing
// on to androidx.datastore.

/** The file-level `preferencesDataStore("settings")` delegate whose fields SettingsRepository reads. */
object SettingsDataStore {
	@JvmField
	val delegate = StoreDelegate("settings")
}

/** The store's delegate; a SettingsStore on its own scope [b], as the file producer (SwitchLambda 15) checks it. */
class StoreDelegate(@JvmField val name: String) : SettingsStore {
	override val coroutineContext get() = b.coroutineContext

	/** Produces the migrations: none. */
	@JvmField
	val a = MigrationsProducer()

	@JvmField
	val b: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

	@JvmField
	val c = Any()

	@JvmField
	@Volatile
	var d: ForwardingDataStore? = null
}

class MigrationsProducer {
	fun l(context: Context): Any = emptyList<DataMigration<Preferences>>()
}

/**
 * R8-merged lambda: variant 3 checks that the produced file is a preferences file and hands on its absolute form;
 * variant 21 is AnimatedPainter's invalidation (one more frame once the last one was drawn).
 */
@Suppress("UNCHECKED_CAST")
class uw1(private val producer: Any, private val id: Int) : () -> Any {
	override fun invoke(): Any {
		if (id == 21) {
			val painter = producer as AnimatedPainter
			if (painter.currentFrame == painter.frameState.h()) painter.frameState.intValue++
			return Unit
		}
		val file = (producer as () -> File)()
		check(file.extension == "preferences_pb") { "File extension for file: $file does not match required extension for Preferences file: preferences_pb" }
		return file.absoluteFile
	}
}

/** The storage of the store: the file it lives in. */
class StoreFile(produce: () -> Any) {
	@JvmField
	val produceFile = { produce() as File }
}

/** No corruption handler: a corrupt file fails the read. */
class NoCorruptionHandler(private val id: Int)

/** The init task that runs the migrations. */
class e1(@JvmField val migrations: List<*>, private val unused: Any?, private val id: Int)

object ib1 {
	@JvmStatic
	fun <T> F(element: T): List<T> = listOf(element)

	@JvmField
	var y: IconVector? = null

	@JvmStatic
	fun G(elements: Array<Any?>): List<Any?> = elements.asList()

	@JvmStatic
	fun o(first: Any?, second: Any?) = first == second

	/** `modifier.border(width, color, shape)`. */
	@JvmStatic
	fun r(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: Shape) = EditorNames.border(modifier, width, color, shape)
}

interface fc0 {
	fun d(): Flow<Preferences>
}

@Suppress("UNCHECKED_CAST")
class bd0(storage: StoreFile, initTasks: List<*>, corruptionHandler: NoCorruptionHandler, scope: CoroutineScope) :
	DataStore<Preferences> by PreferenceDataStoreFactory.create(
		migrations = initTasks.flatMap { (it as e1).migrations as List<DataMigration<Preferences>> },
		scope = scope,
		produceFile = storage.produceFile,
	),
	fc0 {
	override fun d(): Flow<Preferences> = data
}

/** A DataStore that hands every call on to [i_2]. */
@Suppress("UNCHECKED_CAST")
class ForwardingDataStore(@JvmField val i_2: Any, private val id: Int) : DataStore<Preferences> by (i_2 as DataStore<Preferences>), fc0 {
	override fun d(): Flow<Preferences> = data
}

/** One preference key; keys match by name, and its type is the one its readers cast to. */
@Suppress("UNCHECKED_CAST")
fun cd2(name: String): Preferences.Key<Any> = stringPreferencesKey(name) as Preferences.Key<Any>

/** `Flow.map` of the store's data through the [ReadTransform] variant. */
class mi(private val upstream: Flow<Preferences>, private val variant: Int) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(ReadTransform(collector, variant))
}

object si1 {
	suspend fun t(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences = store.edit(transform)

	@JvmStatic
	fun E(value: Any?, policy: MutationPolicy): bt1 = EditorNames.stateOf(value, policy)

	@JvmStatic
	fun I(id: Int, composer: EditorComposer) = EditorNames.string(id, composer)

	@JvmStatic
	fun J(id: Int, args: Array<Any?>, composer: EditorComposer) = EditorNames.string(id, args, composer)
}

/** Stores the profile. */
class ProfileWrite(private val profile: UserProfile, private val unused: Any?, private val id: Int) : suspend (MutablePreferences) -> Unit {
	override suspend fun invoke(prefs: MutablePreferences) {
		prefs[SettingsRepository.profileNameKey] = profile.name
		prefs[SettingsRepository.profileStudentIdKey] = profile.studentId
		prefs[SettingsRepository.profileUniversityKey] = profile.university
		prefs[SettingsRepository.profileDepartmentKey] = profile.department
	}
}

/** Marks onboarding done. */
class OnboardingDone(private val id: Int, private val unused: Any?, private val arity: Int) : suspend (MutablePreferences) -> Unit {
	override suspend fun invoke(prefs: MutablePreferences) {
		prefs[SettingsRepository.onboardingDoneKey] = true
	}
}
