package unnamed

import org.json.JSONObject

object ImageOps {
	/**
	 * One saved edit read back from `edits.json`, as EditorSaveTask writes it: `type` ink, shape or
	 * box; `imagePath` may be absent. Throws on anything else.
	 */
	@JvmStatic
	fun fromJson(json: JSONObject): EditElement {
		val id = json.getString("id")
		val page = json.getInt("page")
		return when (val type = json.getString("type")) {
			"ink" -> {
				val flat = json.getJSONArray("points")
				val points = (0 until flat.length() / 2).map { Corner(flat.getDouble(2 * it).toFloat(), flat.getDouble(2 * it + 1).toFloat()) }
				InkEdit(id, page, points, json.getInt("color"), json.getDouble("width").toFloat(), json.getBoolean("highlighter"))
			}
			"shape" -> ShapeEdit(
				id,
				json.getInt("color"),
				ShapeType.valueOf(json.getString("kind")),
				Corner(json.getDouble("x1").toFloat(), json.getDouble("y1").toFloat()),
				Corner(json.getDouble("x2").toFloat(), json.getDouble("y2").toFloat()),
				page,
				json.getDouble("width").toFloat(),
			)
			"box" -> BoxEdit(
				id,
				page,
				ElementType.valueOf(json.getString("kind")),
				json.getDouble("x").toFloat(),
				json.getDouble("y").toFloat(),
				json.getDouble("w").toFloat(),
				json.getDouble("h").toFloat(),
				json.getString("text"),
				json.getInt("color"),
				json.getDouble("textSize").toFloat(),
				json.getBoolean("bold"),
				if (json.has("imagePath")) json.getString("imagePath") else null,
			)
			else -> throw IllegalArgumentException("Unknown edit type $type")
		}
	}

	@JvmStatic
	fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) = ResourceHelpers.closeFinally(closeable, cause)

	/** The text field's key mapping, which maps no key to a command. */
	@JvmField
	val emptyKeyHolder = Spec(0)

	/** The last node of [stack], taken off it; null when there is none. */
	@JvmStatic
	fun popOrNull(stack: NodeStack?): ChainNode? = if (stack.isNullOrEmpty()) null else stack.removeAt(stack.size - 1)
}
