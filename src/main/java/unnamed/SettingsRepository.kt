/*
 * Wraps a preferences data store for app settings. `init` obtains one store shared through the
 * `SettingsDataStore` delegate, creating it under a lock on first use. It then derives one `mi`
 * flow per setting from the store's data. Each setter performs one edit that writes one key.
 * `completeOnboarding` writes the profile and the onboarding flag as two separate edits, in that
 * order.
 */
package unnamed

import android.content.Context
import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(
	context: Context,
) {
	@JvmField
	val dataStore: ForwardingDataStore

	@JvmField
	val themeFlow: mi

	@JvmField
	val profileFlow: mi

	@JvmField
	val defaultFilterFlow: mi

	@JvmField
	val accentFlow: mi

	@JvmField
	val hapticsFlow: mi

	@JvmField
	val historyLimitFlow: mi

	@JvmField
	val namingTemplateFlow: mi

	@JvmField
	val defaultAuthorFlow: mi

	/** The default author, as the convert screen reads it from the container's preferences. */
	val authorName: Flow<String>
		get() = defaultAuthorFlow.lambda()

	@JvmField
	val dynamicColorFlow: mi

	@JvmField
	val onboardingDoneFlow: mi

	init {
		val applicationContext = context.applicationContext
		val delegate = SettingsDataStore.delegate
		// The data store is created once and shared by every caller.
		dataStore = delegate.d ?: synchronized(delegate.c) {
			if (delegate.d == null) {
				val appContext = applicationContext.applicationContext
				// The migrations come from the delegate's producer and run through `initTasks`
				// when the store first initializes.
				val migrations = delegate.a.l(appContext) as List<*>
				val scope = delegate.b
				val fileProducer = SwitchLambda(15, appContext, delegate)
				val storage = StoreFile(uw1(fileProducer, 3))
				val corruptionHandler = NoCorruptionHandler(23)
				val initTasks = ib1.F(e1(migrations, null, 19))
				// The store is saved on the delegate, so later instances of this class reuse it.
				delegate.d = ForwardingDataStore(ForwardingDataStore(bd0(storage, initTasks, corruptionHandler, scope), 28), 28)
			}
			delegate.d!!
		}

		themeFlow = mi((dataStore.i_2 as fc0).d(), 7)
		dataStore.d()
		profileFlow = mi((dataStore.i_2 as fc0).d(), 6)
		defaultFilterFlow = mi((dataStore.i_2 as fc0).d(), 5)
		accentFlow = mi((dataStore.i_2 as fc0).d(), 7)
		hapticsFlow = mi((dataStore.i_2 as fc0).d(), 8)
		historyLimitFlow = mi((dataStore.i_2 as fc0).d(), 9)
		namingTemplateFlow = mi((dataStore.i_2 as fc0).d(), 11)
		defaultAuthorFlow = mi((dataStore.i_2 as fc0).d(), 10)
		dynamicColorFlow = mi((dataStore.i_2 as fc0).d(), 7)
		onboardingDoneFlow = mi((dataStore.i_2 as fc0).d(), 4)
	}

	/**
	 * The two edits are not atomic. If the second fails, the profile stays written without the
	 * onboarding flag.
	 */
	suspend fun completeOnboarding(fenceToken: UserProfile) {
		si1.t(dataStore, ProfileWrite(fenceToken, null, 10))
		si1.t(dataStore, OnboardingDone(2, null, 2))
	}

	suspend fun setTheme(mode: ThemeMode) {
		// Enum settings are stored by constant name, so renaming a constant leaves existing stored
		// values unmatched.
		si1.t(dataStore) { it[themeKey] = mode.name }
	}

	suspend fun setAccent(accent: AccentColor) {
		si1.t(dataStore) { it[accentKey] = accent.name }
	}

	suspend fun setDynamicColor(enabled: Boolean) {
		si1.t(dataStore) { it[dynamicColorKey] = enabled }
	}

	suspend fun setDefaultFilter(filter: PageFilter) {
		si1.t(dataStore) { it[defaultFilterKey] = filter.name }
	}

	suspend fun setNamingTemplate(template: String) {
		si1.t(dataStore) { it[namingTemplateKey] = template }
	}

	suspend fun setHaptics(enabled: Boolean) {
		si1.t(dataStore) { it[hapticsKey] = enabled }
	}

	/**
	 * Any `Int` is stored as given, including zero or a negative value.
	 */
	suspend fun setHistoryLimit(limit: Int) {
		si1.t(dataStore) { it[historyLimitKey] = limit }
	}

	suspend fun setDefaultAuthor(author: String) {
		si1.t(dataStore) { it[defaultAuthorKey] = author }
	}

	/** Stores the profile, as the first edit of completeOnboarding does. */
	suspend fun saveProfile(profile: UserProfile) {
		// A single edit, so the onboarding flag is left as it was.
		si1.t(dataStore, ProfileWrite(profile, null, 10))
	}

	/**
	 * These key strings are the stored identifiers. Changing one leaves values saved under the old
	 * name unread.
	 */
	companion object {
		@JvmField
		val onboardingDoneKey = cd2("onboarding_done")

		@JvmField
		val themeKey = cd2("theme")

		@JvmField
		val defaultFilterKey = cd2("default_filter")

		@JvmField
		val accentKey = cd2("accent")

		@JvmField
		val namingTemplateKey = cd2("naming_template")

		@JvmField
		val hapticsKey = cd2("haptics")

		@JvmField
		val historyLimitKey = cd2("history_limit")

		@JvmField
		val defaultAuthorKey = cd2("default_author")

		/**
		 * Written only by `saveCoverDraft` and read by `coverDraft`.
		 */
		@JvmField
		val coverDraftKey = cd2("cover_draft")

		@JvmField
		val dynamicColorKey = cd2("dynamic_color")

		@JvmField
		val profileNameKey = cd2("profile_name")

		@JvmField
		val profileStudentIdKey = cd2("profile_student_id")

		@JvmField
		val profileUniversityKey = cd2("profile_university")

		@JvmField
		val profileDepartmentKey = cd2("profile_department")
	}

	/** The cover editor's saved details (CoverInfo.toJson), null until a cover is made. */
	val coverDraft: Flow<Any?>
		get() = dataStore.data.map { it[coverDraftKey] }

	/**
	 * The JSON is stored as given, without parsing. `coverDraft` emits null until the first save.
	 */
	suspend fun saveCoverDraft(json: String) {
		si1.t(dataStore) { it[coverDraftKey] = json }
	}
}
