/*
 * Wraps an Operation as a Bouncy Castle ASN.1 object and forwards b() to it, returning that result
 * unchanged.
 */
package unnamed;

public final class WrappedAsn1Object extends org.bouncycastle.asn1.a implements Asn1Choice {
    public final org.bouncycastle.asn1.a delegate;

    public WrappedAsn1Object(Operation operation) {
        this.delegate = operation;
    }

    @Override
    public final Operation b() {
        return this.delegate.b();
    }
}
