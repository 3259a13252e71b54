/*
 * A Reference that only stores the given Referent as its delegate.
 */
package unnamed;

public final class ReferenceWrapper implements Reference {
    public final Referent delegate;

    public ReferenceWrapper(Referent referent) {
        this.delegate = referent;
    }
}
