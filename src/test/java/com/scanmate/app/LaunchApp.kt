package com.scanmate.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches MainActivity as a fresh install (or onboarded), prints what the screen shows and
 * writes it to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
	@get:Rule
	val compose = createAndroidComposeRule<MainActivity>()

	@Test
	fun launch() {
		// -Donboarded=true starts past onboarding, on the main route.
		if (System.getProperty("onboarded") == "true") {
			kotlinx.coroutines.runBlocking { (compose.activity.application as ScanMateApp).container.settingsRepository.completeOnboarding(unnamed.UserProfile("Ada")) }
			compose.activityRule.scenario.recreate()
		}
		compose.waitUntil(10_000) { compose.onRoot().fetchSemanticsNode().children.isNotEmpty() }
		println(compose.onRoot(useUnmergedTree = true).printToString())
		val view = compose.activity.window.decorView
		val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
		view.draw(Canvas(bitmap))
		val file = File("target/screen.png")
		file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("Screen written to ${file.absolutePath}")
	}
}
