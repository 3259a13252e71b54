package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.scanmate.app.R
import com.scanmate.app.ScanMateApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** Draws route [kind]; a route whose screen is not in the build yet shows its name. */
@Composable
fun RouteScreen(nav: NavController, kind: Int, entry: NavBackStackEntry) {
	when (kind) {
		0 -> OnboardingScreen(nav)
		1 -> ConvertRoute(nav, entry)
		4 -> SettingsScreen(nav)
		5 -> AboutScreen(nav)
		else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			Text(entry.destination.route.orEmpty().substringBefore('/'))
		}
	}
}

/** The profile fields and the start button: stores the profile, marks onboarding done and opens main. */
@Composable
fun OnboardingScreen(nav: NavController) {
	val context = LocalContext.current
	val settings = remember { (context.applicationContext as ScanMateApp).container.settingsRepository }
	val scope = rememberCoroutineScope()
	var profile by remember { mutableStateOf(UserProfile()) }
	Column(
		Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
		verticalArrangement = Arrangement.spacedBy(12.dp),
	) {
		MixedUtils.ProfileSection(
			profile,
			object : UnaryFunction {
				override fun invoke(value: Any?): Any? {
					profile = value as UserProfile
					return Unit
				}
			},
			Composer.of(currentComposer),
			0,
		)
		Button(
			onClick = {
				scope.launch(Dispatchers.Main) {
					settings.completeOnboarding(profile)
					nav.navigate("main", MixedUtils.buildNavDestination(DispatchFunction(0)).options)
				}
			},
			modifier = Modifier.fillMaxWidth(),
		) { Text(stringResource(R.string.onboarding_start)) }
	}
}

/** The settings screen (MixedUtils.AppScaffold): its back button pops it, its About row opens `about`. */
@Composable
fun SettingsScreen(nav: NavController) {
	MixedUtils.AppScaffold(
		object : ZeroArgFunction {
			override fun invoke(): Any? = nav.popBackStack()
		},
		object : ZeroArgFunction {
			override fun invoke(): Any? {
				nav.navigate("about")
				return Unit
			}
		},
		Composer.of(currentComposer),
		0,
	)
}

/** The About screen: who makes the app, whose product it is, and the open-source licences; back pops it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(nav: NavController) {
	Scaffold(
		topBar = {
			TopAppBar(
				title = { Text(stringResource(R.string.about_open)) },
				navigationIcon = {
					IconButton(onClick = { nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
				},
			)
		},
	) { padding ->
		Column(
			Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 16.dp),
			verticalArrangement = Arrangement.spacedBy(20.dp),
		) {
			Text(stringResource(R.string.about_product_of), style = MaterialTheme.typography.titleMedium)
			Text(stringResource(R.string.about_made_by), style = MaterialTheme.typography.titleMedium)
			HorizontalDivider()
			Text(stringResource(R.string.about_licenses), style = MaterialTheme.typography.titleMedium)
		}
	}
}

/**
 * The Convert route: tool `kind` on the file `input` when given. Open PDF makes the result a document
 * (ThumbnailManager.decodeThumbnail) and opens it in the editor; a chained tool gets the result as its input.
 */
@Composable
fun ConvertRoute(nav: NavController, entry: NavBackStackEntry) {
	val context = LocalContext.current
	val scope = rememberCoroutineScope()
	ConvertScreen(
		ConversionKind.valueOf(entry.arguments?.getString("kind").orEmpty()),
		entry.arguments?.getString("input"),
		onBack = { nav.popBackStack() },
		onOpenPdf = { path ->
			scope.launch(Dispatchers.Main) {
				val pdf = File(path)
				val id = (context.applicationContext as ScanMateApp).container.documents.decodeThumbnail(pdf, pdf.nameWithoutExtension)
				nav.navigate("editor/$id")
			}
		},
		onChain = { path, target -> nav.navigate("convert/${target.name}?input=${Uri.encode(path)}") },
	)
}
