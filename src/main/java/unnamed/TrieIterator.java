/*
 * Depth-first iterator over a trie of MapNode objects, keeping one NodeCursor per depth in stack.
 * A cursor treats buffer slots before dataSize as entries and later slots as child nodes. advance
 * finds the next cursor that still has an entry, descending through findNextLevel or climbing back
 * up, and clears hasMore when none is left. next reads from the cursor at level and then advances.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class TrieIterator implements Iterator, KMappedMarker {
	public final NodeCursor[] stack;
	public boolean hasMore;
	public int level;

	public TrieIterator(MapNode node, NodeCursor[] stack) {
		this.stack = stack;
		// start at the root node
		hasMore = true;
		// Each set bit of dataMap accounts for two buffer slots, so this marks where entries end
		// and children begin.
		stack[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
		level = 0;
		advance();
	}

	public final void advance() {
		int rootLevel = level;
		if (stack[rootLevel].index < stack[rootLevel].dataSize) {
			// still iterating inside this leaf
			return;
		}

		for (int lvl = rootLevel; lvl > -1; lvl--) {
			int nextLevel = findNextLevel(lvl);
			if (nextLevel == -1) {
				int nextChild = stack[lvl].index;
				// only increase if position inside the array is valid
				if (nextChild < stack[lvl].buffer.length) {
					stack[lvl].index = ++nextChild;
					nextLevel = findNextLevel(lvl);
				}
			}
			if (nextLevel != -1) {
				level = nextLevel;
				return;
			}

			// move up a level
			if (lvl > 0) {
				int nextChild = stack[lvl - 1].index;
				stack[lvl - 1].index = ++nextChild;
			}
			// Exhausted levels are reset to the empty node so that later checks find no data
			// there.
			stack[lvl].reset(MapNode.EMPTY.buffer, 0, 0);
		}

		hasMore = false;
	}

	public final int findNextLevel(int date) {
		if (stack[date].index < stack[date].dataSize) {
			// still iterating inside this leaf
			return date;
		}

		NodeCursor rootStack = stack[date];
		if (rootStack.index < rootStack.buffer.length) {
			Object child = rootStack.buffer[rootStack.index];
			MapNode node = (MapNode) child;
			// Depth 6 children use their whole buffer as entries. Writing stack[date + 1] means
			// stack needs at least 8 cursors.
			if (date == 6) {
				// leaf node
				stack[date + 1].reset(node.buffer, node.buffer.length, 0);
			} else {
				// branch
				stack[date + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
			}
			return findNextLevel(date + 1);
		}

		return -1;
	}

	@Override public final boolean hasNext() {
		return hasMore;
	}

	@Override public Object next() {
		if (hasMore) {
			Object next = stack[level].next();

			advance();

			return next;
		} else {
			Errors.fail();
			return null;
		}
	}

	@Override public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

}
