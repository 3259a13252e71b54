/*
 * Pairs an upstream source with an index as a Keyed value; both fields are fixed at construction.
 */
package unnamed;

public final class IndexedSource implements Keyed {
    public final int index;
    public final Upstream source;

    public IndexedSource(Upstream upstream, int index) {
        this.index = index;
        this.source = upstream;
    }
}
