package com.scanmate.app

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.flow.first
import unnamed.AppearanceSettings
import unnamed.CloseUtils
import unnamed.FontCatalog
import unnamed.NavController
import unnamed.NavRouteHandler
import unnamed.SettingsRepository
import unnamed.ThemeMode

class MainActivity : ComponentActivity() {
	/** The controller of the routes that NavRouteHandler registers. */
	lateinit var navController: NavController
		private set

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val settings = (application as ScanMateApp).container.settingsRepository
		navController = NavController(this).apply {
			navigatorProvider.addNavigator(ComposeNavigator())
			navigatorProvider.addNavigator(DialogNavigator())
		}
		setContent {
			AppTheme(settings) {
				Surface { AppNavHost(navController, settings) }
			}
		}
	}
}

/**
 * The app's theme from the appearance settings: light or dark by the theme mode (the system's for SYSTEM), the
 * accent colour as the primary colour, or the wallpaper's colours when dynamic colour is on and the SDK has them;
 * the type in FontCatalog's typography.
 */
@Composable
fun AppTheme(settings: SettingsRepository, content: @Composable () -> Unit) {
	val appearance by settings.themeFlow.collectAsState(initial = AppearanceSettings())
	val current = appearance as AppearanceSettings
	val dark = when (current.theme) {
		ThemeMode.SYSTEM -> isSystemInDarkTheme()
		ThemeMode.LIGHT -> false
		ThemeMode.DARK -> true
	}
	val context = LocalContext.current
	val colorScheme = if (current.dynamicColour && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
		if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
	} else {
		val palette = CloseUtils.accentPalette(current.colour)
		if (dark) {
			darkColorScheme(primary = palette.swatch, onPrimary = palette.check)
		} else {
			lightColorScheme(primary = palette.swatch, onPrimary = palette.check)
		}
	}
	MaterialTheme(colorScheme = colorScheme, typography = FontCatalog.textStyles.typography, content = content)
}

/** The routes that NavRouteHandler registers; onboarding first until it is done, then main. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavHost(nav: NavController, settings: SettingsRepository) {
	val start by produceState<String?>(null) {
		value = if (settings.onboardingDoneFlow.first() == true) "main" else "onboarding"
	}
	start?.let { NavHost(nav, startDestination = it, builder = NavRouteHandler(nav, 0) as NavGraphBuilder.() -> Unit) }
}
