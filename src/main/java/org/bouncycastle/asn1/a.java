package org.bouncycastle.asn1;

/** ASN1Object as R8 renamed it: b() is toASN1Primitive(). */
public abstract class a {
	public abstract unnamed.Operation b();
}
