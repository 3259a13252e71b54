package com.scanmate.app

import androidx.core.content.FileProvider
import unnamed.SettingsDataStore

/**
 * Each test starts as a new process would: the process-wide settings store is opened anew on the test's files, and
 * FileProvider forgets the folders of an earlier test's app.
 */
fun freshProcess() {
	SettingsDataStore.delegate.d = null
	(FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

