package unnamed

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.x509.AlgorithmIdentifier

/** The algorithm's identifier. */
val AlgorithmIdentifier.spec: ASN1ObjectIdentifier
	get() = algorithm

/** The identifier in dotted form ("1.2.840.113549.1.1.1"). */
val ASN1ObjectIdentifier.algorithm: String
	get() = id
