/*
 * Checks that the settings screen stores each choice and applies it. The app is started past
 * onboarding with a full profile. Every setting is changed through the UI, and the dark theme is
 * confirmed by sampling a rendered pixel. The activity is then recreated, and both the selected
 * chips and every repository flow are checked. A second test opens About from settings and comes
 * back.
 */
package com.scanmate.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.AccentColor
import unnamed.AppearanceSettings
import unnamed.ThemeMode
import unnamed.UserProfile

/**
 * Native graphics are needed so that drawing the decor view into a bitmap gives real colours for
 * screenIsDark.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private val settings = app.container.settingsRepository

	/** Starts the app past onboarding and opens the settings route, as the main screen's settings action does. */
	private fun openSettings(): ActivityScenario<MainActivity> {
		// Every profile field is filled, so the final equality check shows that saving the name
		// keeps the id, university and department.
		runBlocking { settings.completeOnboarding(UserProfile("Ada", "42", "East University", "CSE")) }
		val scenario = ActivityScenario.launch(MainActivity::class.java)
		waitForText("Documents")
		scenario.onActivity { it.navController.navigate("settings") }
		waitForText(app.getString(R.string.settings_theme))
		return scenario
	}

	private fun waitForText(text: String) = compose.waitUntil(10_000) {
		compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
	}

	/**
	 * The settings list is taller than the screen, so each target is scrolled into view before it
	 * is clicked.
	 */
	private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

	/**
	 * The decor view is drawn into a bitmap and sampled at the horizontal centre, 4px above the
	 * bottom. The pixel counts as dark when its channel sum is below 288 (an average under 96).
	 * For example, white sums to 765 and is light, while #202020 sums to 96 and is dark.
	 */
	private fun screenIsDark(scenario: ActivityScenario<MainActivity>): Boolean {
		var dark = false
		scenario.onActivity {
			val view = it.window.decorView
			val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
			view.draw(Canvas(bitmap))
			val pixel = bitmap.getPixel(view.width / 2, view.height - 4)
			dark = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 96
		}
		return dark
	}

	@Test
	fun everySettingPersistsAndTakesEffect() {
		val scenario = openSettings()
		// The first launch must render light before Dark is chosen, or the later check would prove
		// nothing.
		assertTrue(!screenIsDark(scenario))
		click("Dark")
		click("Rose")
		click("Original")
		click("100")
		// The switches are the dynamic colour one, then haptics.
		compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
		// The template field is found by its current value. After it is cleared, the same field is
		// found again by its label to type the new template.
		compose.onNodeWithText("{title}").performScrollTo().performTextClearance()
		compose.onNodeWithText(app.getString(R.string.file_name)).performTextInput("{course}_{title}")
		compose.onNodeWithText("Default author").performScrollTo().performTextInput("Ada R.")
		// The profile name field follows the same pattern: it is cleared by its value "Ada" and
		// refilled by its label.
		compose.onNodeWithText("Ada").performScrollTo().performTextClearance()
		compose.onNodeWithText(app.getString(R.string.profile_name)).performTextInput("Ada Rahman")
		click(app.getString(R.string.action_save))
		// The confirmation text shows that saving finished before the theme is sampled.
		waitForText("Profile saved")
		compose.waitForIdle()
		assertTrue(screenIsDark(scenario))

		// Recreating the activity rebuilds the screen from stored settings, so every check below
		// reads persisted values.
		scenario.recreate()
		waitForText("Documents")
		scenario.onActivity { it.navController.navigate("settings") }
		waitForText(app.getString(R.string.settings_theme))
		compose.onNodeWithText("Dark").assertIsSelected()
		compose.onNodeWithText("Rose").assertIsSelected()
		runBlocking {
			assertEquals(AppearanceSettings(ThemeMode.DARK, AccentColor.ROSE, false), settings.themeFlow.first())
			assertEquals(PageFilter.ORIGINAL, settings.defaultFilterFlow.first())
			assertEquals(100, settings.historyLimitFlow.first())
			assertEquals(false, settings.hapticsFlow.first())
			assertEquals("{course}_{title}", settings.namingTemplateFlow.first())
			assertEquals("Ada R.", settings.defaultAuthorFlow.first())
			assertEquals(UserProfile("Ada Rahman", "42", "East University", "CSE"), settings.profileFlow.first())
		}
		scenario.close()
	}

	@Test
	fun aboutOpensFromSettingsAndGoesBack() {
		val scenario = openSettings()
		click(app.getString(R.string.about_open))
		waitForText(app.getString(R.string.about_licenses))
		compose.onNodeWithText(app.getString(R.string.about_made_by)).assertExists()
		compose.onNodeWithText(app.getString(R.string.about_product_of)).assertExists()
		compose.onAllNodesWithText(app.getString(R.string.settings_theme)).fetchSemanticsNodes().let { assertEquals(0, it.size) }
		scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
		waitForText(app.getString(R.string.settings_theme))
		scenario.close()
	}
}
