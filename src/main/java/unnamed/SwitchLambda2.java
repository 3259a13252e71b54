/*
 * A two-argument function whose id picks one of nine bodies, each reading the four stored objects
 * in its own way. Most cases cast the first argument to the composer and forward the stored
 * objects to a composable with a fixed changed-flags value. Case 1 instead turns a pointer change
 * into a draft edit stored in a MutableState, and case 2 builds the editor screen with remembered
 * callbacks bound to the view model. Each constructor fixes which field holds which object, and
 * that placement must match the casts in the chosen case, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchLambda2 implements Function2 {
    public final int id;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds case 5: the title function goes into fourth, the dismiss callback into first,
     * the change handler into second and the content into third, matching what that case reads.
     */
    public SwitchLambda2(Function2 function2, Function0 zeroArgFunction, KeyExtractor keyExtractor, Function2 function22, int i) {
        this.id = 5;
        this.fourth = function2;
        this.first = zeroArgFunction;
        this.second = keyExtractor;
        this.third = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Object second = this.second;
        Object unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        switch (id) {
            // Cases 0 and 3 to 7 and the default use only the first argument, as the composer;
            // only case 2 reads the second argument.
            case 0: {
                TextStyleHolder holder = (TextStyleHolder) first;
                String text = (String) second;
                Function1 callback = (Function1) third;
                Function2 content = (Function2) fourth;
                UiComposer composer = (UiComposer) obj;
                TextStyleComposables.textStyleSection(holder, text, callback, content, composer, ComposeFlags.updateChangedFlags(385));
                return unit;
            }
            case 1: {
                EditorState state = (EditorState) first;
                ValueRef startRef = (ValueRef) second;
                SceneNode node = (SceneNode) third;
                MutableState draft = (MutableState) fourth;
                // Here the first argument is the pointer change, not a composer.
                PointerChange change = (PointerChange) obj;
                // The drag start comes from the shared ValueRef. The current pointer position is
                // converted to page coordinates through the scene node.
                Corner start = (Corner) startRef.value;
                Corner end = CoordinateUtils.toPagePoint(node, change.getPosition());
                float endX = end.x;
                ToolType tool = state.tool;
                Object annotation;
                // The branch is picked through a lookup table indexed by the tool's ordinal. Only
                // a table value of 4 makes a whiteout box; every other value makes a shape.
                switch (EditorToolMappings.TOOL_MAPPING[tool.ordinal()]) {
                    case 4: {
                        String annotationId = UUID.randomUUID().toString();
                        int color = state.color;
                        float startX = start.x;
                        float startY = start.y;
                        float endY = end.y;
                        // The box is normalised so it spans from its top-left corner whatever the
                        // drag direction. A drag from (50, 80) to (20, 100) gives left 20, top 80,
                        // width 30 and height 20.
                        float left = Math.min(startX, endX);
                        float top = Math.min(startY, endY);
                        float width = Math.abs(endX - start.x);
                        float height = Math.abs(endY - startY);
                        ElementType type = ElementType.WHITEOUT;
                        // The whiteout box records the page index, type and rectangle; the
                        // remaining arguments are fixed values.
                        annotation = new BoxEdit(annotationId, state.pageIndex, type, left, top, width, height, null, 0, 0.0F, null, 3968);
                        break;
                    }
                    default: {
                        // This id is "draft" followed by a random UUID, unlike the whiteout id,
                        // which is a bare UUID.
                        String annotationId = "draft" + UUID.randomUUID();
                        int color = state.color;
                        int ordinal = tool.ordinal();
                        // Ordinal 6 gives an arrow, 7 a rectangle, 8 an ellipse and any other
                        // ordinal a line.
                        ShapeType shape = ordinal != 6 ? ordinal != 7 ? ordinal != 8 ? ShapeType.LINE : ShapeType.ELLIPSE : ShapeType.RECT
                                : ShapeType.ARROW;
                        int pageIndex = state.pageIndex;
                        float strokeWidth = state.strokeWidth;
                        annotation = new ShapeEdit(annotationId, color, shape, start, end, pageIndex, strokeWidth);
                        break;
                    }
                }
                // Each pointer change replaces the whole draft value, so the draft holds only the
                // latest edit built from the fixed start point.
                draft.setValue(annotation);
                return unit;
            }
            case 2: {
                PdfEditorViewModel viewModel = (PdfEditorViewModel) first;
                ActivityLauncher navigator = (ActivityLauncher) second;
                State uiState = (State) third;
                MutableState draftState = (MutableState) fourth;
                UiComposer composer = (UiComposer) obj;
                // When the low two bits of the changed flags are 2 and the composer says it can
                // skip, the screen is not rebuilt and the composer jumps to the end of this group.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EditorState value = (EditorState) uiState.getValue();
                    // Each callback below is cached in the composer's slots and rebuilt only when
                    // its receiver changed or the slot is still empty, so the screen keeps getting
                    // the same callback objects across recompositions. The rememberedValue calls
                    // read slots in order, so their order and count must stay the same.
                    boolean viewModelChanged = composer.changed(viewModel);
                    Object rememberedSelect = composer.rememberedValue();
                    EmptyMarker empty = ComposeConstants.EMPTY;
                    if (viewModelChanged || rememberedSelect == empty) {
                        rememberedSelect = new ViewModelCallback(viewModel, 1);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    KeyExtractor onSelect = (KeyExtractor) rememberedSelect;
                    boolean navigatorChanged = composer.changed(navigator);
                    Object rememberedBack = composer.rememberedValue();
                    if (navigatorChanged || rememberedBack == empty) {
                        rememberedBack = new NavigatorCallback(navigator, 2);
                        composer.updateRememberedValue(rememberedBack);
                    }
                    Function0 onBack = (Function0) rememberedBack;
                    // The dismiss callback depends only on draftState, which is not checked for
                    // change, so it is created once and then kept.
                    Object rememberedDismiss = composer.rememberedValue();
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = new MutableStateCallback(draftState, 8);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    Function0 onDismiss = (Function0) rememberedDismiss;
                    boolean colorChanged = composer.changed(viewModel);
                    Object rememberedSetColor = composer.rememberedValue();
                    if (colorChanged || rememberedSetColor == empty) {
                        // Method references to the view model's setters are cached the same way
                        // and passed on as one-argument handlers.
                        KeyActionHandler reference = new KeyActionHandler(1, viewModel, PdfEditorViewModel.class, "setColor", "setColor(I)V", 0, 0, 2);
                        composer.updateRememberedValue(reference);
                        rememberedSetColor = reference;
                    }
                    KeyExtractor onSetColor = (KeyExtractor) (MethodReference) rememberedSetColor;
                    boolean strokeChanged = composer.changed(viewModel);
                    Object rememberedSetStrokeWidth = composer.rememberedValue();
                    if (strokeChanged || rememberedSetStrokeWidth == empty) {
                        KeyActionHandler reference = new KeyActionHandler(1, viewModel, PdfEditorViewModel.class, "setStrokeWidth", "setStrokeWidth(F)V", 0, 0, 3);
                        composer.updateRememberedValue(reference);
                        rememberedSetStrokeWidth = reference;
                    }
                    KeyExtractor onSetStrokeWidth = (KeyExtractor) (MethodReference) rememberedSetStrokeWidth;
                    boolean textSizeChanged = composer.changed(viewModel);
                    Object rememberedSetTextSize = composer.rememberedValue();
                    if (textSizeChanged || rememberedSetTextSize == empty) {
                        KeyActionHandler reference = new KeyActionHandler(1, viewModel, PdfEditorViewModel.class, "setTextSize", "setTextSize(F)V", 0, 0, 4);
                        composer.updateRememberedValue(reference);
                        rememberedSetTextSize = reference;
                    }
                    KeyExtractor onSetTextSize = (KeyExtractor) (MethodReference) rememberedSetTextSize;
                    boolean deleteChanged = composer.changed(viewModel);
                    Object rememberedDelete = composer.rememberedValue();
                    if (deleteChanged || rememberedDelete == empty) {
                        // The delete and edit-text actions take no argument, so they are wrapped
                        // as zero-argument references.
                        BoundMethodReference0 reference = new BoundMethodReference0(0, viewModel, PdfEditorViewModel.class, "deleteSelected", "deleteSelected()V", 0, 0, 8);
                        composer.updateRememberedValue(reference);
                        rememberedDelete = reference;
                    }
                    Function0 onDelete = (Function0) (MethodReference) rememberedDelete;
                    boolean editTextChanged = composer.changed(viewModel);
                    Object rememberedEditText = composer.rememberedValue();
                    if (editTextChanged || rememberedEditText == empty) {
                        BoundMethodReference0 reference = new BoundMethodReference0(0, viewModel, PdfEditorViewModel.class, "requestEditSelectedText", "requestEditSelectedText()V", 0,
                                0, 9);
                        composer.updateRememberedValue(reference);
                        rememberedEditText = reference;
                    }
                    Function0 onEditText = (Function0) (MethodReference) rememberedEditText;
                    boolean pageChanged = composer.changed(viewModel);
                    Object rememberedGoToPage = composer.rememberedValue();
                    if (pageChanged || rememberedGoToPage == empty) {
                        KeyActionHandler reference = new KeyActionHandler(1, viewModel, PdfEditorViewModel.class, "goToPage", "goToPage(I)V", 0, 0, 5);
                        composer.updateRememberedValue(reference);
                        rememberedGoToPage = reference;
                    }
                    // The editor state is read from uiState each time this body runs, so the
                    // screen gets the current value.
                    EditorComposables.editorScreen(value, onSelect, onBack, onDismiss, onSetColor, onSetStrokeWidth, onSetTextSize, onDelete, onEditText, (KeyExtractor) (MethodReference) rememberedGoToPage, composer, 3072);
                }
                return unit;
            }
            case 3: {
                SectionModel section = (SectionModel) first;
                List list = (List) second;
                Function0 onClick = (Function0) third;
                Function3 content = (Function3) fourth;
                UiComposer composer = (UiComposer) obj;
                ListComposables.sectionList(section, list, onClick, content, composer, ComposeFlags.updateChangedFlags(385));
                return unit;
            }
            case 4: {
                PageModel page = (PageModel) first;
                KeyExtractor onChange = (KeyExtractor) second;
                LayoutStyle style = (LayoutStyle) third;
                Function0 onDismiss = (Function0) fourth;
                UiComposer composer = (UiComposer) obj;
                DialogComposables.dialogContent(page, onChange, style, onDismiss, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                Function2 title = (Function2) fourth;
                Function0 onDismiss = (Function0) first;
                KeyExtractor onChange = (KeyExtractor) second;
                Function2 content = (Function2) third;
                UiComposer composer = (UiComposer) obj;
                DialogComposables.dialogFrame(title, onDismiss, onChange, content, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 6: {
                List list = (List) first;
                KeyExtractor labelOf = (KeyExtractor) third;
                KeyExtractor onSelect = (KeyExtractor) fourth;
                UiComposer composer = (UiComposer) obj;
                int flags = ComposeFlags.updateChangedFlags(3457);
                // Case 6 passes the second stored object on without a cast.
                ListComposables.optionPicker(list, this.second, labelOf, onSelect, composer, flags);
                return unit;
            }
            case 7: {
                List list = (List) first;
                Integer selected = (Integer) second;
                // The label extractor is read from fourth and the callback from third, matching
                // where the last constructor stores them.
                KeyExtractor labelOf = (KeyExtractor) fourth;
                Function1 callback = (Function1) third;
                UiComposer composer = (UiComposer) obj;
                ScreenComposables.screenTabs(list, selected, labelOf, callback, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            // Any id outside 0 to 7 runs this body.
            default: {
                Function0 onClose = (Function0) first;
                KeyExtractor firstAction = (KeyExtractor) second;
                KeyExtractor secondAction = (KeyExtractor) third;
                KeyExtractor thirdAction = (KeyExtractor) fourth;
                UiComposer composer = (UiComposer) obj;
                ScreenComposables.screenActions(onClose, firstAction, secondAction, thirdAction, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
        }
    }

    /**
     * i2 selects the case, and the objects fill first to fourth in order.
     */
    public SwitchLambda2(Object obj, Object obj2, Object obj3, BaseFunction function, int i, int i2) {
        this.id = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = function;
    }

    /**
     * The same layout as the constructor above, but the fourth slot holds a MutableState, which is
     * the type cases 1 and 2 cast it to.
     */
    public SwitchLambda2(Object obj, Object obj2, Object obj3, MutableState mutableState, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = mutableState;
    }

    /**
     * Always builds case 7.
     */
    public SwitchLambda2(List list, Integer num, KeyExtractor keyExtractor, Function1 callback, int i) {
        this.id = 7;
        this.first = list;
        this.second = num;
        this.fourth = keyExtractor;
        this.third = callback;
    }
}
