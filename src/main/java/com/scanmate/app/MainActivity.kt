package com.scanmate.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.flow.first
import unnamed.NavController
import unnamed.NavRouteHandler
import unnamed.SettingsRepository

class MainActivity : ComponentActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val settings = (application as ScanMateApp).container.settingsRepository
		setContent {
			MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
				Surface { AppNavHost(settings) }
			}
		}
	}
}

/** The routes that NavRouteHandler registers; onboarding first until it is done, then main. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavHost(settings: SettingsRepository) {
	val context = LocalContext.current
	val nav = remember {
		NavController(context).apply {
			navigatorProvider.addNavigator(ComposeNavigator())
			navigatorProvider.addNavigator(DialogNavigator())
		}
	}
	val start by produceState<String?>(null) {
		value = if (settings.onboardingDoneFlow.first() == true) "main" else "onboarding"
	}
	start?.let { NavHost(nav, startDestination = it, builder = NavRouteHandler(nav, 0) as NavGraphBuilder.() -> Unit) }
}
