/*
 * Animation spec that pairs a DurationSpec with an int index. a() converts the source with the
 * given converter and wraps that result in a VectorizedRepeatableSpec carrying the index.
 */
package unnamed;

public final class IndexedTransformer implements AnimationSpecRef {
    public final DurationSpec source;
    public final int index;

    public IndexedTransformer(DurationSpec source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final VectorizedSpec a(ConverterRef snippet) {
        return new VectorizedRepeatableSpec(
                source.a(snippet),
                index
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedTransformer)) {
            return false;
        }

        IndexedTransformer other = (IndexedTransformer) obj;

        return other.source.equals(source)
                && other.index == index;
    }

    @Override
    public final int hashCode() {
        // Computes (source.hashCode() * 31 + StringFormat.hashInt(index)) * 31, then adds
        // Long.hashCode(0L), which is 0; it uses the same fields as equals, so equal instances
        // hash alike.
        int hash = source.hashCode() * 31;
        int combined = (StringFormat.hashInt(index) + hash) * 31;
        return Long.hashCode(0L) + combined;
    }
}
