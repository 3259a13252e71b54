package unnamed

import java.io.IOException
import org.bouncycastle.asn1.ASN1Choice

// BouncyCastle's ASN.1 types as the code names them. Their constructors and encoding members are package-private in
// the library, so these are the plainest classes with the members the code calls.

/** ASN1Primitive: its own primitive. */
abstract class Operation : org.bouncycastle.asn1.a() {
	override fun b(): Operation = this
}

/** ASN1Choice. */
interface Asn1Choice : ASN1Choice

/** ASN1Sequence. */
abstract class Result : Operation()

/**
 * ASN1TaggedObject: explicitness [index], tag class [kind], tag number [options] and object [extra]; as a suspend
 * function (StateConsumerLambda) it takes a value and a continuation.
 */
abstract class Codec(@JvmField val index: Int, @JvmField val kind: Int, @JvmField val options: Int, @JvmField val extra: Any?) : Operation() {
	abstract fun estimateSize(alignment: Boolean): Int

	abstract fun encoder(): Operation

	abstract fun decoder(): Operation

	abstract fun isNullable(): Boolean

	abstract fun decode(input: Operation): Result

	@kotlin.Throws(IOException::class)
	abstract fun write(out: Writer, union: Boolean)

	abstract fun invoke(value: Any?, continuation: Any?): Any?
}

/** DERApplicationSpecific (R8 variant [variant]) around [codec]. */
class OperationWrapper(@JvmField val codec: Codec, @JvmField val variant: Int) : Operation()

/** DLApplicationSpecific around [codec]. */
class CodecWrapper(@JvmField val codec: Codec) : Operation()
