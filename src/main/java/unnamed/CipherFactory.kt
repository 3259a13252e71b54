package unnamed

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import java.security.AlgorithmParameters
import javax.crypto.Cipher

/** BouncyCastle's OperatorHelper (package-private there): ciphers and parameters from JCA. */
class CipherFactory {
	/** The cipher for [algorithm], under the name [extraNames] gives it, else its dotted identifier. */
	fun createCipher(algorithm: ASN1ObjectIdentifier, extraNames: HashMap<*, *>): Cipher =
		Cipher.getInstance(extraNames[algorithm] as String? ?: algorithm.id)

	/** The parameters [algorithm] carries, or null when it has none. */
	fun parametersFor(algorithm: AlgorithmIdentifier): AlgorithmParameters? {
		val parameters = algorithm.parameters
		if (parameters == null || parameters is DERNull) return null
		return AlgorithmParameters.getInstance(algorithm.algorithm.id).apply { init(parameters.toASN1Primitive().encoded) }
	}

	companion object {
		/** The JCA name of the key that [algorithm] unwraps to. */
		@JvmStatic
		fun keyAlgorithm(algorithm: ASN1ObjectIdentifier): String = algorithm.id
	}
}
