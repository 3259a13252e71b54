package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

/** Draws route [kind]; a route whose screen is not in the build yet shows its name. */
@Composable
fun RouteScreen(nav: NavController, kind: Int, entry: NavBackStackEntry) {
	when (kind) {
		0 -> OnboardingScreen(nav)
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
		ProfileField(R.string.profile_name, profile.name) { profile = profile.copy(name = it) }
		ProfileField(R.string.profile_id, profile.studentId) { profile = profile.copy(studentId = it) }
		ProfileField(R.string.profile_university, profile.university) { profile = profile.copy(university = it) }
		ProfileField(R.string.profile_department, profile.department) { profile = profile.copy(department = it) }
		Button(
			onClick = {
				scope.launch(Dispatchers.Main) {
					settings.completeOnboarding(profile)
					nav.navigate("main", RouteBuilder.navOptions(DispatchFunction(0)))
				}
			},
			modifier = Modifier.fillMaxWidth(),
		) { Text(stringResource(R.string.onboarding_start)) }
	}
}

@Composable
private fun ProfileField(label: Int, value: String, onChange: (String) -> Unit) {
	OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) }, singleLine = true)
}
