package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.scanmate.app.R
import com.scanmate.app.ScanMateApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Draws route [kind]. */
@Composable
fun RouteScreen(nav: NavController, kind: Int, entry: NavBackStackEntry) {
	when (kind) {
		0 -> OnboardingScreen(nav)
		1 -> ConvertRoute(nav, entry)
		2 -> CropScreen(nav, entry.arguments?.getString("pageId").orEmpty())
		3 -> MainScreen(nav)
		4 -> SettingsScreen(nav)
		5 -> AboutScreen(nav)
		6 -> ReviewScreen(nav, entry)
		7 -> CoverScreen(nav, entry.arguments?.getString("docId").orEmpty())
		8 -> EditorScreenKt.EditorScreen(
			object : Function0<Any?> {
				override fun invoke(): Any? = nav.popBackStack()
			},
			object : Function1<Any?, Any?> {
				override fun invoke(input: Any?): Any? = nav.navigate(input as String)
			},
			EditorComposer.of(currentComposer),
			0,
		)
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
			object : Function1<Any?, Any?> {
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
		object : Function0<Any?> {
			override fun invoke(): Any? = nav.popBackStack()
		},
		object : Function0<Any?> {
			override fun invoke(): Any? {
				nav.navigate("about")
				return Unit
			}
		},
		Composer.of(currentComposer),
		0,
	)
}

/** The About screen (ComposeBlock case 0 in a Scaffold whose top bar pops it). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(nav: NavController) {
	Scaffold(
		topBar = {
			TopAppBar(
				title = {},
				navigationIcon = {
					IconButton(onClick = { nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
				},
			)
		},
	) { padding ->
		// The project holds no link target for the About rows, so their link action has nothing to open.
		val onLink = object : Function1<Any?, Any?> {
			override fun invoke(value: Any?): Any? = Unit
		}
		ComposeBlock(onLink, 0).invoke(padding, Composer.of(currentComposer), 0)
	}
}

/**
 * The cover route: the cover form (CoverAndSettingsContent kind 0) that CoverPageJob kind 0 fills for document
 * [docId], the logo picked with the system picker into one logo file, and the cover written to the document's
 * `cover.pdf`; the use button and back pop it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoverScreen(nav: NavController, docId: String) {
	val context = LocalContext.current
	val container = remember { (context.applicationContext as ScanMateApp).container }
	val repository = remember { ScanRepository(container.settingsRepository, container.documents, container.storage.courseDao) }
	val coverFile = remember(docId) { File(container.files.documentDir(docId), "cover.pdf") }
	val logoFile = remember { File(context.filesDir, "cover_logo") }
	val details = remember(docId) { mutableStateOf<Any?>(null) }
	val preview = remember(docId) { mutableStateOf<Any?>(null) }
	val hasLogo = remember { mutableStateOf<Any?>(logoFile.exists()) }
	val busy = remember { mutableStateOf<Any?>(false) }
	val courses = remember { container.storage.courseDao.courses() }.collectAsState(emptyList())
	// The stored courses whose code or title holds the typed course code, but not the one it names exactly.
	val suggestions = remember {
		derivedStateOf<Any?> {
			val code = (details.value as CoverInfo?)?.courseCode.orEmpty().trim()
			if (code.isEmpty()) emptyList() else courses.value.filter {
				(it.code.contains(code, true) || it.title.contains(code, true)) && !it.code.equals(code, true)
			}
		}
	}
	val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
		if (uri != null) {
			container.files.copyInto(uri, logoFile)
			hasLogo.value = true
		}
	}
	// Its work ends on the main thread, where the use button's navigation must run.
	val scope = rememberCoroutineScope { Dispatchers.Main }
	LaunchedEffect(docId) { CoverPageJob(repository, docId, coverFile, MutableValue(details), MutableValue(preview)).invoke(TaskScope.of(this)) }
	val back = remember { object : Function0<Any?> { override fun invoke(): Any? = nav.popBackStack() } }
	val content = remember(docId) {
		CoverAndSettingsContent(
			StateRef(details), coverFile, back, StateRef(suggestions), ResultLauncher(launcher), logoFile, StateRef(hasLogo), StateRef(busy),
			StateRef(preview), TaskScope.of(scope), context, repository,
		)
	}
	Scaffold(
		topBar = {
			TopAppBar(
				title = { Text("Cover page") },
				navigationIcon = { IconButton(onClick = { back() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
			)
		},
	) { padding ->
		ComposableLambdas.rememberLambda(-1_700_000_007, content, Composer.of(currentComposer)).invoke(padding, currentComposer, 0)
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
