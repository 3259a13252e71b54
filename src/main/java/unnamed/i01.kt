package unnamed

/**
 * Kotlin's FunctionReferenceImpl as the code names it: a reference to function [name] ([signature]) of [owner] with
 * [arity] arguments. The library class's raw Function supertype cannot be joined with Function2 in Java.
 */
abstract class i01(@JvmField val arity: Int, @JvmField val owner: Class<*>, @JvmField val name: String, @JvmField val signature: String, @JvmField val flags: Int)
