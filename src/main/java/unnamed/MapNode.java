package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map node as the collection copies read it: buffer holds key/value pairs, the first size of them entries (one bit
 * of dataMap each) and any after them child nodes; values are read and removed by entry index.
 */
public class MapNode {
	public static final MapNode EMPTY = new MapNode();
	public Object[] buffer = new Object[0];
	public int dataMap;
	public int size;

	public final int indexOf(Object value) {
		for (int i = 0; i < size; i++) {
			if (Objects.equals(buffer[2 * i + 1], value)) {
				return i;
			}
		}
		return -1;
	}

	public final Object elementAt(int index) {
		return buffer[2 * index + 1];
	}

	public final Object removeAt(int index) {
		Object value = elementAt(index);
		System.arraycopy(buffer, 2 * index + 2, buffer, 2 * index, buffer.length - 2 * index - 2);
		buffer = Arrays.copyOf(buffer, buffer.length - 2);
		size--;
		dataMap &= dataMap - 1;
		return value;
	}

	public final boolean isEmpty() {
		return size == 0;
	}

	public final void clear() {
		buffer = new Object[0];
		size = 0;
		dataMap = 0;
	}
}
