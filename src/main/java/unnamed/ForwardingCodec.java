/*
 * Abstract codec that copies a delegate's index, kind, options and extra into its own state. It
 * forwards size estimates, nullability, decoding and writing unchanged to the delegate. Encoder
 * and decoder wrap the delegate's own encoder and decoder, and subclasses may override just these
 * two.
 */
package unnamed;

import java.io.IOException;

/** A delegating {@link Codec}. */
public abstract class ForwardingCodec extends Codec {
  public final Codec delegate;

  public ForwardingCodec(Codec delegate) {
    // super runs first, so the copied fields are already set when the kind check below rejects a
    // delegate.
    super(delegate.index, delegate.kind, delegate.options, delegate.extra);
    int index = delegate.index;
    int kind = delegate.kind;
    // Only a delegate of kind 0x40 is accepted. Any other kind fails before the delegate is set.
    if (0x40 != kind) {
      Errors.fail();
      throw null;
    }
    this.delegate = delegate;
  }

  @Override
  public final int estimateSize(boolean alignment) {
    return delegate.estimateSize(alignment);
  }

  @Override
  public Operation encoder() {
    // The encoder and decoder are fresh wrappers on each call, each built around what the delegate
    // returns at that moment.
    return new OperationWrapper((Codec) delegate.encoder(), 1);
  }

  @Override
  public Operation decoder() {
    return new CodecWrapper((Codec) delegate.decoder());
  }

  @Override
  public final boolean isNullable() {
    return delegate.isNullable();
  }

  @Override
  public final Result decode(Operation in) {
    return delegate.decode(in);
  }

  @Override
  public final void write(Writer out, boolean union) throws IOException {
    delegate.write(out, union);
  }
}
