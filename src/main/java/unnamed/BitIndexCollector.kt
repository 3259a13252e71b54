package unnamed

/**
 * Yields every occupied slot of [source] in slot order, storing the slot index in
 * [collectorOfLong] before each element is yielded.
 */
fun BitIndexCollector(
	source: ScatterSetView,
	collectorOfLong: ScatterSetIterator,
): suspend SequenceScope<Any?>.() -> Unit = {
	val words = source.a
	val lastWordIndex = words.size - 2

	if (lastWordIndex >= 0) {
		var wordIndex = 0
		while (true) {
			val word = words[wordIndex]
			if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
				// Gives 8 for every word before the last and 7 for the last word.
				val byteCount = 8 - (wordIndex - lastWordIndex).inv().ushr(31)
				var currentWord = word

				for (byteIndex in 0 until byteCount) {
					// A byte below 0x80 marks an occupied slot.
					if ((currentWord and 0xffL) < 0x80L) {
						val index = (wordIndex shl 3) + byteIndex
						collectorOfLong.i = index
						b(source.b[index])
					}
					currentWord = currentWord shr 8
				}

				if (byteCount != 8) break
			}

			if (wordIndex == lastWordIndex) break
			++wordIndex
		}
	}
}
