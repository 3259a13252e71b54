package unnamed;

/** The editor view-model's no-argument methods as bound references, by id: 8 deleteSelected, 9 requestEditSelectedText. */
public final class BoundMethodReference0 extends MethodReference implements ZeroArgFunction {
    public final int id;

    public BoundMethodReference0(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags, unused);
        this.id = id;
    }

    @Override
    public Object invoke() {
        PdfEditorViewModel viewModel = (PdfEditorViewModel) this.receiver;
        if (id == 8) {
            viewModel.deleteSelected();
        } else {
            viewModel.requestEditSelectedText();
        }
        return kotlin.Unit.INSTANCE;
    }
}
