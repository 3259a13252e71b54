package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
	/** The failure of minOf/maxOf on an empty collection. */
	public static void fail() {
		throw new NoSuchElementException();
	}

	/** A view model class that cannot be made through its no-argument constructor. */
	public static void failInstantiation(String message, Class modelClass, Exception cause) {
		throw new RuntimeException(message + modelClass, cause);
	}
}
