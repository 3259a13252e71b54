package com.scanmate.app

import android.app.Application
import unnamed.AppContainer

/** Builds the one app container that every screen reads. */
class ScanMateApp : Application() {
	lateinit var container: AppContainer
		private set

	override fun onCreate() {
		super.onCreate()
		container = AppContainer(this)
	}

	fun container(): AppContainer = container
}
