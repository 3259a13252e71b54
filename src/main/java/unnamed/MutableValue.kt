package unnamed

import androidx.compose.runtime.MutableState

/** A MutableState as the code types it: reads and writes go to the library's [state]. */
class MutableValue(private val state: MutableState<Any?>) : MutableState<Any?> by state
