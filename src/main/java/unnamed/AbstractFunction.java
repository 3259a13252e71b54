/*
 * A function-reference base that forwards every constructor argument unchanged to MethodReference.
 */
package unnamed;

/** The function-reference base of KeyActionHandler. */
public abstract class AbstractFunction extends MethodReference {
    public AbstractFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags, unused);
    }
}
