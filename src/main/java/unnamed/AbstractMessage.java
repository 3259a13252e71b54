/*
 * Base for messages that compute their serialized size from a schema and write themselves to an
 * output writer.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessage {
    protected int memoizedHashCode = 0;

    public abstract int computeSerializedSize(MessageSchema schema);

    public abstract void writeTo(OutputWriter output) throws IOException;
}
