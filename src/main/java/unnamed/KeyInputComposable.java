/*
 * Three-argument composable lambda that builds a key-input modifier for a text field. It keeps a
 * TransformState and a DeadKeyState in composer slots so they persist across recompositions, and
 * bundles them with its own fields into a CompositionLocals. It also keeps a KeyActionHandler with
 * case 17 bound to that bundle, replacing it when the bundle changes, and passes it with
 * ModifierCompanion.instance to androidx.compose.ui.input.key.a.a.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyInputComposable extends Lambda<Object> implements ComposeLambda {
    public final FieldState rootState;
    public final FieldSelection stateHolder;
    public final TextFieldValueState layoutSpec;
    public final boolean enabled;
    public final boolean focusable;
    public final IntTransform textLayoutState;
    public final TapHandler focusManager;
    public final Function1 keyHandler;
    public final int changedFlags;

    public KeyInputComposable(FieldState rootState, FieldSelection stateHolder, TextFieldValueState layoutSpec, boolean enabled, boolean focusable, IntTransform textLayoutState, TapHandler focusManager, Function1 keyHandler, int changedFlags) {
        // super(3) sets the arity that the Lambda base reports.
        super(3);
        this.rootState = rootState;
        this.stateHolder = stateHolder;
        this.layoutSpec = layoutSpec;
        this.enabled = enabled;
        this.focusable = focusable;
        this.textLayoutState = textLayoutState;
        this.focusManager = focusManager;
        this.keyHandler = keyHandler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EditorComposer receiver = EditorComposer.of(obj2);
        ((Number) obj3).intValue();
        receiver.T(851809892);
        Object transformSlot = receiver.I();
        EmptyMarker stateValue = ComposerCompanion.EMPTY;
        // EMPTY marks a slot that has not been written yet, so each object is created and stored
        // once for this position and reused on later recompositions.
        if (transformSlot == stateValue) {
            transformSlot = new TransformState();
            receiver.d0(transformSlot);
        }
        TransformState textUndoManager = (TransformState) transformSlot;
        // The slots are read in a fixed order (transform, dead key, then handler); changing that
        // order would hand each read the object stored for a different slot.
        Object deadKeySlot = receiver.I();
        if (deadKeySlot == stateValue) {
            deadKeySlot = new DeadKeyState();
            receiver.d0(deadKeySlot);
        }
        DeadKeyState deadKeySnapshot = (DeadKeyState) deadKeySlot;
        CompositionLocals locals = new CompositionLocals(this.rootState, this.stateHolder, this.layoutSpec, this.enabled, this.focusable, textUndoManager, this.textLayoutState, this.focusManager, deadKeySnapshot, this.keyHandler, this.changedFlags);
        boolean changed = receiver.h(locals);
        Object handlerSlot = receiver.I();
        // A new handler is stored when h reports a change in locals or when the slot is still
        // empty; otherwise the remembered handler is reused.
        if (changed || handlerSlot == stateValue) {
            // Case 17 selects KeyActionHandler's key-event branch, with locals as its receiver.
            KeyActionHandler keyActionHandler = new KeyActionHandler(1, locals, CompositionLocals.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 17);
            receiver.d0(keyActionHandler);
            handlerSlot = keyActionHandler;
        }
        KeyExtractor onKeyEvent = (KeyExtractor) handlerSlot;
        sq1 keyInputModifier = androidx.compose.ui.input.key.a.a(ModifierCompanion.instance, onKeyEvent);
        receiver.q(false);
        return keyInputModifier;
    }
}
