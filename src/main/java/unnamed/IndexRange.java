/*
 * Holds a start index, an end index and a weight; the constructor stores them with no check on
 * their order.
 */
package unnamed;

public final class IndexRange {
	public final int start;
	public final int end;
	public final int weight;

	public IndexRange(int start, int end, int weight) {
		this.weight = weight;
		this.start = start;
		this.end = end;
	}
}
