package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Rgb

/** Colour helpers on packed Color values. */
object ColorUtils {
	@JvmField
	val black: Long = Color.Black.value.toLong()

	/** `color.copy(alpha = alpha)`. */
	@JvmStatic
	fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

	/** Read where the code reaches Color.Companion; nothing uses the value. */
	@JvmField
	val companionTag = 0

	@JvmStatic
	fun alpha(color: Long): Float = Color(color.toULong()).alpha

	@JvmStatic
	fun red(color: Long): Float = Color(color.toULong()).red

	@JvmStatic
	fun green(color: Long): Float = Color(color.toULong()).green

	@JvmStatic
	fun blue(color: Long): Float = Color(color.toULong()).blue

	@JvmStatic
	fun colorSpaceOf(color: Long): ColorSpaceModel = modelOf(Color(color.toULong()).colorSpace)

	@JvmStatic
	fun convert(color: Long, space: ColorSpaceModel): Long = Color(color.toULong()).convert(space.space).value.toLong()

	internal fun modelOf(space: ColorSpace): ColorSpaceModel =
		if (space is Rgb) RgbSpace(space, packedModel(space)) else ColorSpaceModel(space, packedModel(space))

	/** ColorModel's packed value: the component count in the upper 32 bits, the model's index in the lower. */
	internal fun packedModel(space: ColorSpace): Long = pack(space.model)

	internal fun pack(model: ColorModel): Long = (model.componentCount.toLong() shl 32) or models.indexOf(model).toLong()

	internal val models = listOf(ColorModel.Rgb, ColorModel.Xyz, ColorModel.Lab, ColorModel.Cmyk)
}
