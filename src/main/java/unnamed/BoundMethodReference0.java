/*
 * On invoke, casts the bound receiver to the view-model type that id implies, calls that method,
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The view-models' no-argument methods as bound references, by id: the editor's 8 deleteSelected and
 * 9 requestEditSelectedText, the review's 15 splitSelected and 16 deleteSelected.
 */
public final class BoundMethodReference0 extends MethodReference implements Function0<Object> {
    public final int id;

    /**
     * The first seven arguments go to MethodReference unchanged, and id alone picks the method
     * invoke calls.
     */
    public BoundMethodReference0(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags, unused);
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 8:
                ((PdfEditorViewModel) this.receiver).deleteSelected();
                break;
            case 9:
                ((PdfEditorViewModel) this.receiver).requestEditSelectedText();
                break;
            case 15:
                ((DocumentDetailViewModel) this.receiver).splitSelected();
                break;
            // Every id other than 8, 9 and 15 lands here, so for any such id the receiver must be
            // a DocumentDetailViewModel or the cast throws ClassCastException.
            default:
                ((DocumentDetailViewModel) this.receiver).deleteSelected();
        }
        return kotlin.Unit.INSTANCE;
    }
}
