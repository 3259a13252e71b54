/*
 * Holds one Function0 supplied at construction; nothing here calls it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SourceHolder {
	public final Function0 source;

	public SourceHolder(Function0 source) {
		this.source = source;
	}
}
