package unnamed

import com.tom_roush.pdfbox.cos.COSArray
import com.tom_roush.pdfbox.cos.COSBase
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.PDStructureElementNameTreeNode
import com.tom_roush.pdfbox.pdmodel.common.COSDictionaryMap
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable
import com.tom_roush.pdfbox.pdmodel.common.PDNumberTreeNode
import com.tom_roush.pdfbox.pdmodel.documentinterchange.logicalstructure.PDParentTreeValue
import com.tom_roush.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject
import com.tom_roush.pdfbox.text.TextPosition
import java.io.IOException

// PdfBox-Android's COS objects and structure-tree classes under the names StructTreeRoot and StructElement give
// them. COSName is final, so the COS objects are wrapped, each wrapper holding the library object it stands for.

/** COSBase. */
open class nr(@JvmField val base: COSBase) {
	companion object {
		/** The wrapper of [base]: a pr for a dictionary, an lr for an array. */
		@JvmStatic
		fun of(base: COSBase?): nr? = when (base) {
			null -> null
			is COSDictionary -> pr(base)
			is COSArray -> lr(base)
			else -> nr(base)
		}
	}
}

/** COSDictionary: C gets an entry, U an int, Y a string, X a name; e0 and d0 set an entry, c0 an int, g0 a name. */
class pr(@JvmField val dictionary: COSDictionary) : nr(dictionary) {
	constructor() : this(COSDictionary())

	fun C(key: wr) = nr.of(dictionary.getDictionaryObject(key.name))

	fun U(key: wr, key2: wr?, defaultValue: Int) = dictionary.getInt(key.name, key2?.name, defaultValue)

	fun Y(key: wr): String? = dictionary.getString(key.name)

	fun X(key: wr): String? = dictionary.getNameAsString(key.name)

	fun e0(key: wr, value: COSObjectable?) = dictionary.setItem(key.name, value)

	fun d0(key: wr, value: nr?) = dictionary.setItem(key.name, value?.base)

	fun c0(key: wr, value: Int) = dictionary.setInt(key.name, value)

	fun g0(key: wr, value: String?) = dictionary.setName(key.name, value)

	override fun toString() = dictionary.toString()
}

/** COSArray. */
class lr(@JvmField val array: COSArray) : nr(array)

/** COSName: [i] is the name; p(name) is getPDFName. */
class wr(@JvmField val name: COSName) {
	@JvmField
	val i: String = name.name

	override fun equals(other: Any?) = other is wr && other.name == name

	override fun hashCode() = name.hashCode()

	companion object {
		@JvmField
		val x = wr(COSName.ARTIFACT)

		@JvmField
		val p = wr(COSName.ALT)

		@JvmField
		val t = wr(COSName.ACTUAL_TEXT)

		@JvmField
		val c1 = wr(COSName.LANG)

		@JvmField
		val l2 = wr(COSName.T)

		@JvmField
		val G2 = wr(COSName.R)

		@JvmField
		val U1 = wr(COSName.ID_TREE)

		@JvmField
		val h2 = wr(COSName.K)

		@JvmField
		val w3 = wr(COSName.PARENT_TREE)

		@JvmField
		val x3 = wr(COSName.PARENT_TREE_NEXT_KEY)

		@JvmField
		val N3 = wr(COSName.ROLE_MAP)

		@JvmStatic
		fun p(name: String) = wr(COSName.getPDFName(name))
	}
}

/** PDStructureNode; g() is its dictionary. */
abstract class StructureNode : PDStructureNode {
	constructor(type: String) : super(type)

	constructor(dictionary: pr) : super(dictionary.dictionary)

	fun g() = pr(cosObject)
}

/** PDNameTreeNode. */
interface NameTreeNode : COSObjectable

/** PDStructureElementNameTreeNode. */
class StructureElementNameTree(dictionary: pr) : PDStructureElementNameTreeNode(dictionary.dictionary), NameTreeNode

/** PDNumberTreeNode of values of [valueType]. */
class NumberTreeNode(dictionary: pr, valueType: Class<out COSObjectable>) : PDNumberTreeNode(dictionary.dictionary, valueType)

/** PDParentTreeValue. */
class ParentTreeValue : PDParentTreeValue {
	constructor(array: COSArray) : super(array)

	constructor(dictionary: COSDictionary) : super(dictionary)
}

/** COSDictionaryMap; a is convertBasicTypesToMap. */
object qr {
	@JvmStatic
	@kotlin.Throws(IOException::class)
	fun a(dictionary: pr): Map<String, Any?> = COSDictionaryMap.convertBasicTypesToMap(dictionary.dictionary)
}

/** PDArtifactMarkedContent: an Artifact element. */
class ArtifactElement(properties: pr?) : StructElement(wr.x, properties)

/** A TextPosition of marked content. */
class MarkedTextPosition(@JvmField val position: TextPosition)

/** A PDXObject that an element refers to. */
class ElementXObject(@JvmField val xObject: PDXObject)
