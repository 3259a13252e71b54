package unnamed

/** The quality of an export: the longest image side and the JPEG quality its pages get by default. */
enum class Quality(@JvmField val maxDimension: Int, @JvmField val jpegQuality: Int) {
	SMALL(1240, 60),
	BALANCED(1754, 80),
	HIGH(2480, 92),
}
