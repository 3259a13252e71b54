/*
 * Checks first-launch behaviour through a compose rule that launches MainActivity itself. A new
 * install shows the onboarding form. Finishing it stores the profile, and later starts go straight
 * to the document list. The onboarding text is rendered in the app's font family.
 */
package com.scanmate.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FontCatalog
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class StartTest {
	/**
	 * The init block runs before the rule property is initialised, so the activity the rule
	 * launches sees a fresh settings store.
	 */
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createAndroidComposeRule<MainActivity>()

	private fun text(id: Int) = compose.activity.getString(id)

	private fun waitForText(text: String) = compose.waitUntil(10_000) {
		compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
	}

	@Test
	fun firstStartShowsOnboarding() {
		waitForText(text(R.string.onboarding_start))
		compose.onNodeWithText(text(R.string.profile_name)).assertExists()
		compose.onNodeWithText(text(R.string.profile_department)).assertExists()
	}

	@Test
	fun onboardingStoresProfileAndOpensMainOnEveryStart() {
		waitForText(text(R.string.onboarding_start))
		compose.onNodeWithText(text(R.string.profile_name)).performTextInput("Ada Rahman")
		compose.onNodeWithText(text(R.string.profile_id)).performTextInput("2021-1-60-001")
		compose.onNodeWithText(text(R.string.profile_university)).performTextInput("East University")
		compose.onNodeWithText(text(R.string.profile_department)).performTextInput("CSE")
		compose.onNodeWithText(text(R.string.onboarding_start)).performClick()
		waitForText("Documents")

		// After recreation, the main list must appear with no onboarding button, and the profile
		// must read back exactly as typed.
		compose.activityRule.scenario.recreate()
		waitForText("Documents")
		assertEquals(0, compose.onAllNodesWithText(text(R.string.onboarding_start)).fetchSemanticsNodes().size)
		val settings = (compose.activity.application as ScanMateApp).container.settingsRepository
		assertEquals(
			UserProfile("Ada Rahman", "2021-1-60-001", "East University", "CSE"),
			runBlocking { settings.profileFlow.first() },
		)
	}

	@Test
	fun textIsSetInTheAppFont() {
		waitForText(text(R.string.onboarding_start))
		// The unmerged tree gives the text node itself, which carries the text layout action.
		val node = compose.onNodeWithText(text(R.string.onboarding_start), useUnmergedTree = true).fetchSemanticsNode()
		val layouts = mutableListOf<TextLayoutResult>()
		// The GetTextLayoutResult action fills the list with the node's layout, and its style
		// reveals the font family actually used.
		node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
		assertEquals(FontCatalog.fontFamily.family, layouts.single().layoutInput.style.fontFamily)
	}
}
