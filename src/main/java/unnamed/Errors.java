package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
	/** The failure of minOf/maxOf on an empty collection. */
	public static void fail() {
		throw new NoSuchElementException();
	}
}
