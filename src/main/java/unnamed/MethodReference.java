package unnamed;

/** A bound Kotlin function reference (FunctionReferenceImpl, i01 with its receiver): its receiver, owner, name and signature. */
public abstract class MethodReference extends i01 {
    protected final Object receiver;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, owner, name, signature, flags);
        this.receiver = receiver;
    }
}
