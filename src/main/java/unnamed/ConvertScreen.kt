/*
 * Runs one document conversion from start to finish and shows its outcome. ConvertScreen holds the
 * screen state and takes the input from a path or a document picker. It hands that input to
 * runConversion, which writes the output file, records it in history, deletes the inputs and
 * returns a result or an error. ConversionDetails then lets the user rename, share, save, open or
 * chain the result. A rename replaces the ConvertResult in state, so later actions pick up the new
 * file.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.scanmate.app.R
import com.scanmate.app.ScanMateApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException
import unnamed.FileInfoFormatter.formatSize

/**
 * Shell for one conversion tool: options, the run button, the result and its follow-up actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConvertScreen(
    kind: ConversionKind,
    path: String?,
    onBack: () -> Unit,
    onOpenPdf: (String) -> Unit,
    onChain: (String, ConversionKind) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on context, so the application container is looked up again only if the context
    // changes; the cast fails if the application is not ScanMateApp.
    val container = remember(context) { (context.applicationContext as ScanMateApp).container }
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current

    // Until the preferences flow emits, the author reads as an empty string.
    val author = container.preferences.authorName.collectAsState(initial = "")
    // Moves through ConvertIdle, ConvertRunning, and then either a ConvertResult or a
    // ConvertError; the UI below chooses what to show from this single value.
    val state = remember { mutableStateOf<ConvertState>(ConvertIdle) }
    // Per-tool settings edited by the options UI, read when the run starts.
    val settings = remember {
        mutableStateOf(
            ConvertSettings(
                OutputMode.EDITABLE,
                OcrLanguage.ENGLISH,
                "",
                2097152L,
                "CONFIDENTIAL",
                0.25f,
                45f,
                0xFFDC2626.toInt(),
                "{n} / {total}",
                StampPosition.BOTTOM_CENTER,
                CompressionLevel.MEDIUM,
                "",
                "",
            )
        )
    }
    // Result file waiting for the "save to Files" document picker.
    val pendingExport = remember { mutableStateOf<File?>(null) }
    // Only files inside the app's own work and history folders may be opened from [path].
    val sourceFile = remember(path) {
        // Without a path, the run button falls back to a document picker.
        if (path != null) {
            val file = File(path)
            val files = container.files
            // canonicalPath resolves ".." and symbolic links before the prefix test, so a path
            // that only appears to sit under a root is rejected.
            val canonicalPath = file.canonicalPath
            val roots = listOf(files.workDir, File(files.context.filesDir, "history"))
            // Adding the separator keeps sibling folders out: with a root of /x/work,
            // "/x/work2/a.pdf" does not start with "/x/work/" and is refused. A file that no
            // longer exists is also treated as null.
            if (roots.any { canonicalPath.startsWith(it.canonicalPath + File.separator, false) } && file.exists()) {
                file
            } else {
                null
            }
        } else {
            null
        }
    }

    // Runs again on every author change, copying the latest name into settings so the next run
    // uses it.
    LaunchedEffect(author.value) {
        settings.value = settings.value.copy(author = author.value)
    }

    // The work runs in the composition's scope, so leaving the screen cancels it. ConvertRunning
    // is set first, which disables the button through canRun while runConversion is suspended.
    val startConversion: (suspend () -> List<File>) -> Unit = { loadSources ->
        keyboard?.hide()
        scope.launch {
            state.value = ConvertRunning
            state.value = runConversion(context, container, kind, loadSources, settings.value)
        }
    }
    // Importing happens inside loadSources, so an import failure is caught in runConversion and
    // shown as a conversion error.
    val convertUris: (List<Uri>) -> Unit = { uris ->
        startConversion { uris.map { container.files.importUri(it) } }
    }
    val pickOne = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) convertUris(listOf(uri))
    }
    val pickMany = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) convertUris(uris)
    }
    // The picker result arrives later, so the file to write is parked in pendingExport beforehand.
    // Its bytes are copied into the chosen document, and the pending file is cleared even when the
    // user cancels.
    val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(kind.mimeType)) { uri ->
        val file = pendingExport.value
        if (uri != null && file != null) {
            container.files.context.contentResolver.openOutputStream(uri)?.use { out ->
                file.inputStream().use { it.copyTo(out) }
            }
        }
        pendingExport.value = null
    }

    val requiresPassword = kind == ConversionKind.LOCK_PDF || kind == ConversionKind.UNLOCK_PDF
    // Lock and unlock need a password of at least 4 characters, and a watermark needs non-blank
    // text. Any other kind can run whenever nothing is running.
    val canRun = state.value != ConvertRunning &&
        (!requiresPassword || settings.value.password.length >= 4) &&
        (kind != ConversionKind.WATERMARK || !settings.value.watermarkText.isBlank())

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(kind.titleRes)) },
                navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val current = state.value
            // A finished result replaces the options entirely, so returning to the options
            // requires leaving the screen.
            if (current is ConvertResult) {
                ConversionDetails(
                    result = current,
                    kind = kind,
                    context = context,
                    container = container,
                    onRename = { newName ->
                        val renamed = File(current.file.parentFile, newName + "." + current.file.extension)
                        if (current.file.renameTo(renamed)) {
                            // Replacing the state makes the save, open and chain callbacks, which
                            // read state.value, use the renamed file. If the rename fails, the old
                            // file is returned and the state is left as it was.
                            state.value = ConvertResult(renamed, current.text, current.originalSize)
                            renamed
                        } else {
                            current.file
                        }
                    },
                    onSave = {
                        (state.value as? ConvertResult)?.file?.let {
                            pendingExport.value = it
                            saveLauncher.launch(it.name)
                        }
                    },
                    onOpen = { (state.value as? ConvertResult)?.file?.let { onOpenPdf(it.path) } },
                    onChain = { target -> (state.value as? ConvertResult)?.file?.let { onChain(it.path, target) } },
                )
            } else {
                ConversionOptions(kind, settings)
                if (current is ConvertError) {
                    Text(stringResource(current.messageRes), color = MaterialTheme.colorScheme.error)
                }
                if (current == ConvertRunning) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                Button(
                    onClick = {
                        when {
                            // runConversion deletes whatever loadSources returns, so the
                            // conversion gets copyToWork's result rather than sourceFile itself.
                            // Only when no valid path exists is a picker shown, for several files
                            // if the kind accepts them.
                            sourceFile != null -> startConversion { listOf(container.files.copyToWork(sourceFile)) }
                            kind.acceptsMultiple -> pickMany.launch(kind.inputMimeTypes)
                            else -> pickOne.launch(kind.inputMimeTypes)
                        }
                    },
                    enabled = canRun,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.convert_action))
                }
            }
        }
    }
}

/** Chips offering a follow-up tool for the produced file. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ConversionHeader(kind: ConversionKind, onChain: (ConversionKind) -> Unit) {
    Text(stringResource(R.string.chain_title), style = MaterialTheme.typography.titleSmall)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each chip passes its target kind to onChain; a kind with no suggestions shows only the
        // title.
        kind.suggestedChains.forEach { target ->
            SuggestionChip(onClick = { onChain(target) }, label = { Text(stringResource(target.titleRes)) })
        }
    }
}

/**
 * Shows the finished file with its size, an editable base name, any extracted text and the actions
 * for the file. Every file action calls commitName first, so a typed name is applied before the
 * file is used.
 */
@Composable
fun ConversionDetails(
    result: ConvertResult,
    kind: ConversionKind,
    context: Context,
    container: AppContainer,
    onRename: (String) -> File,
    onSave: () -> Unit,
    onOpen: () -> Unit,
    onChain: (ConversionKind) -> Unit,
) {
    val file = result.file
    // Keyed on the file, so after a successful rename the field resets to the new base name.
    val name = remember(file) { mutableStateOf(file.nameWithoutExtension) }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Icon(
                Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // For the two size-reducing kinds, the message compares the summed input size with the
        // output size; every other kind shows the output name and size.
        val message = if (kind != ConversionKind.COMPRESS && kind != ConversionKind.FIT_SIZE) {
            stringResource(R.string.convert_done, file.name, formatSize(file.length()))
        } else {
            stringResource(R.string.compress_result, formatSize(result.originalSize), formatSize(file.length()))
        }
        Text(message, style = MaterialTheme.typography.titleSmall)
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.file_name)) },
            singleLine = true,
        )
        // Applies an edited file name before any action uses the file.
        val commitName: () -> File = {
            val wanted = name.value.trim()
            if (wanted.isNotEmpty() && wanted != result.file.nameWithoutExtension) onRename(wanted) else result.file
        }
        val text = result.text
        // Text is present only for kinds whose output extension is txt.
        if (text != null) {
            SelectionContainer { Text(text) }
            OutlinedButton(
                onClick = {
                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText(null, text))
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.copy_text))
            }
        }
        Button(
            onClick = { container.files.share(context, commitName(), kind.mimeType) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.share_action))
        }
        Button(
            onClick = {
                commitName()
                onSave()
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.save_to_files))
        }
        // Locked PDFs can be neither opened nor chained without their password.
        if (kind.outputExtension == "pdf" && kind != ConversionKind.LOCK_PDF) {
            Button(
                onClick = {
                    commitName()
                    onOpen()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.open_pdf))
            }
            ConversionHeader(kind) { target ->
                commitName()
                onChain(target)
            }
        }
    }
}

/** Runs one conversion; the input files are deleted afterwards whatever the outcome. */
suspend fun runConversion(
    context: Context,
    container: AppContainer,
    kind: ConversionKind,
    loadSources: suspend () -> List<File>,
    settings: ConvertSettings,
): ConvertState {
    // Declared outside the try so that finally can delete the inputs; if loadSources throws, it is
    // still empty and nothing is deleted.
    var sources: List<File> = emptyList()
    return try {
        sources = loadSources()
        // Imported inputs are named "in_<part>_<part>_<original>.<ext>"; keep the original name.
        val stripped = sources.first().name
            .removePrefix("in_")
            .substringAfter('_')
            .substringAfter('_')
            .substringBeforeLast('.')
        val baseName = if (stripped.isBlank()) "ScanMate" else stripped
        // For example, base "report" with LOCK_PDF asks for "report_locked." plus the kind's
        // output extension.
        val output = container.files.newOutputFile(baseName + suffixFor(kind) + "." + kind.outputExtension)
        val produced = DocumentConverter.convert(context, kind, sources, output, settings)
        // The history entry is added before the text is read, so it exists even if reading the
        // text later fails.
        container.history.add(produced, kind.name)
        var text: String? = null
        if (kind.outputExtension == "txt") {
            text = withContext(Dispatchers.IO) { produced.readText() }
        }
        // The sum of all input lengths becomes originalSize, which the compress and fit messages
        // compare against.
        var inputSize = 0L
        for (source in sources) {
            inputSize += source.length()
        }
        ConvertResult(produced, text, inputSize)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: NoTextFoundException) {
        ConvertError(R.string.convert_no_text)
    } catch (exception: NothingToExtractException) {
        ConvertError(R.string.extract_none)
    } catch (exception: PdfPasswordException) {
        // A password error while unlocking means a wrong password; for any other kind it means the
        // input PDF is locked.
        ConvertError(if (kind == ConversionKind.UNLOCK_PDF) R.string.unlock_wrong else R.string.pdf_locked)
    } catch (exception: TargetTooSmallException) {
        ConvertError(R.string.fit_too_small)
    } catch (exception: Exception) {
        Log.w("ConvertScreen", "Conversion failed", exception)
        ConvertError(R.string.convert_failed)
    } finally {
        sources.forEach { it.delete() }
    }
}

/** Output suffix keeps converted filenames recognizable. */
fun suffixFor(kind: ConversionKind): String = when (kind) {
    // Kinds not listed get no suffix, so their output is just the base name plus extension.
    ConversionKind.COMPRESS, ConversionKind.FIT_SIZE -> "_small"
    ConversionKind.LOCK_PDF -> "_locked"
    ConversionKind.UNLOCK_PDF -> "_unlocked"
    ConversionKind.ID_CARD -> "_id_card"
    ConversionKind.WATERMARK -> "_watermarked"
    ConversionKind.PAGE_NUMBERS -> "_numbered"
    ConversionKind.GRAYSCALE -> "_gray"
    ConversionKind.CLEAN_PHOTO -> "_clean"
    ConversionKind.REPAIR_PDF -> "_repaired"
    ConversionKind.PDF_TO_JPG -> "_images"
    else -> ""
}

/**
 * Four byte sizes in ascending order; the settings default of 2097152 equals the third entry.
 */
val sizeLimits = listOf(512000L, 1048576L, 2097152L, 5242880L)
