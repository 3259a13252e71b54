package unnamed;

import java.nio.ByteBuffer;

/** A table of emoji2's flatbuffer metadata (MetadataList, MetadataItem): a position in a buffer. */
public class MetadataList {
	public ByteBuffer buffer;
	public int position;

	public MetadataList(ByteBuffer buffer, int position) {
		this.buffer = buffer;
		this.position = position;
	}

	/** The offset of the field at vtableOffset from the table's start, or 0 when it is absent. */
	public int fieldOffset(int vtableOffset) {
		int vtable = position - buffer.getInt(position);
		return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
	}
}
