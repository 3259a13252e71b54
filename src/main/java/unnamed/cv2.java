package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * PdfBox's SequentialSource (package-private in the library): G, t and y unread bytes, c reads fully, d is isEOF.
 */
public interface cv2 extends Closeable {
	int read() throws IOException;

	int read(byte[] bytes) throws IOException;

	int read(byte[] bytes, int offset, int length) throws IOException;

	long getPosition();

	int peek() throws IOException;

	void t(int value) throws IOException;

	void G(byte[] bytes) throws IOException;

	void y(byte[] bytes, int length) throws IOException;

	byte[] c(int length) throws IOException;

	boolean d();
}
