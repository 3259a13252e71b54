/*
 * Wraps a PdfReadSource and forwards reads, peek, position, d and close unchanged. The three
 * methods that receive data to hand back (G, t and y) pass none of it to the delegate; they only
 * call its K with a byte count.
 */
package unnamed;

import java.io.IOException;

public final class DelegatingSource implements cv2 {
	public final PdfReadSource delegate;

	@Override
	public final void G(byte[] bytes) throws IOException {
		// Only the array's length reaches the delegate; its contents are ignored.
		delegate.K(bytes.length);
	}

	@Override
	public final byte[] c(int length) throws IOException {
		return this.delegate.c(length);
	}

	@Override
	public final void close() throws IOException {
		this.delegate.close();
	}

	@Override
	public final boolean d() {
		return this.delegate.d();
	}

	@Override
	public final long getPosition() {
		return this.delegate.getPosition();
	}

	@Override
	public final int peek() throws IOException {
		return this.delegate.peek();
	}

	@Override
	public final int read(byte[] bytes, int offset, int length) throws IOException {
		return this.delegate.read(bytes, offset, length);
	}

	@Override
	public final int read(byte[] bytes) throws IOException {
		return this.delegate.read(bytes);
	}

	@Override
	public final int read() throws IOException {
		return this.delegate.read();
	}

	@Override
	public final void t(int value) throws IOException {
		// Always passes a count of 1, whatever value is given.
		delegate.K(1);
	}

	@Override
	public final void y(byte[] bytes, int length) throws IOException {
		// The count is the length argument, not bytes.length.
		delegate.K(length);
	}

	public DelegatingSource(PdfReadSource delegate) {
		this.delegate = delegate;
	}
}
