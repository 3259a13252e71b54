package com.scanmate.app

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.core.database.DocumentEntity
import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DocumentDetailState
import unnamed.DocumentDetailViewModel
import unnamed.KeyActionHandler
import java.io.File

/** The review screen's page operations (KeyActionHandler cases 13 to 16) on its view-model. */
@RunWith(RobolectricTestRunner::class)
class ReviewPageTasksTest {
	init {
		freshProcess()
	}

	private val container = ApplicationProvider.getApplicationContext<ScanMateApp>().container

	private fun until(condition: () -> Boolean) {
		repeat(500) {
			shadowOf(Looper.getMainLooper()).idle()
			if (condition()) return
			Thread.sleep(20)
		}
		throw AssertionError("Condition not met")
	}

	@Test
	fun filterGoesToThisPageOrAllPagesAndThePickedPageMovesFirst() {
		val uris = (1..3).map { n ->
			File(container.files.context.cacheDir, "p$n.png").apply {
				outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
			}.let(Uri::fromFile)
		}
		val pages = { runBlocking { container.importer.repository.pages("doc1") } }
		runBlocking {
			container.storage.documentDao.insert(DocumentEntity("doc1", "Notes", 1L, 1L, 0, 0L))
			container.importer.importImages("doc1", uris, 0, PageFilter.AUTO, false)
		}
		val ids = pages().map { it.id }
		val vm = DocumentDetailViewModel(container.documents, container.settingsRepository, container.history, container.storage.courseDao, container.importer, SavedStateHandle(mapOf("documentId" to "doc1")))
		val scope = CoroutineScope(Dispatchers.Main)
		scope.launch { vm.documentFlow.collect {} }
		val state = { vm.documentFlow.value as DocumentDetailState }
		fun call(case: Int, value: Any) = KeyActionHandler(1, vm, DocumentDetailViewModel::class.java, "", "", 0, 0, case).invoke(value)

		until { state().items.size == 3 }
		call(16, 1)
		call(14, true)
		until { state().singleMode && state().selectedIndex == 1 }
		call(13, PageFilter.GRAYSCALE)
		until { pages().map { it.filter } == listOf(PageFilter.AUTO, PageFilter.GRAYSCALE, PageFilter.AUTO) }
		assertTrue(File(pages()[1].processedPath).exists())
		call(14, false)
		until { !state().singleMode }
		call(13, PageFilter.BLACK_WHITE)
		until { pages().all { it.filter == PageFilter.BLACK_WHITE } }

		call(16, 2)
		until { state().selectedIndex == 2 }
		call(15, -2)
		until { pages().map { it.id } == listOf(ids[2], ids[0], ids[1]) }
		assertEquals(listOf(0, 1, 2), pages().map { it.position })
		assertEquals(0, state().selectedIndex)
		scope.cancel()
	}
}
