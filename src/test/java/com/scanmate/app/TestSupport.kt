package com.scanmate.app

import unnamed.SettingsDataStore

/** Each test starts as a new process would: the process-wide settings store is opened anew on the test's files. */
fun freshProcess() {
	SettingsDataStore.delegate.d = null
}
