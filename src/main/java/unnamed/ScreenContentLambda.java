/*
 * Packs up to five captured values and a switch number into one two-argument function, so a single
 * class can serve as several composable content bodies and as a pointer-drag step. The
 * constructors store the captures in arg1 to arg5; invoke reads them back, casts them to the types
 * of the chosen case, and treats p1 and p2 as the composer and its changed flags, or in case 1 as
 * a pointer change and a drag amount. Every case returns Unit. Remembered callbacks are rebuilt
 * only when their keys change or their slot still holds the empty marker.
 */
package unnamed;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.Modifier;

import com.scanmate.app.R;
import com.scanmate.app.core.database.CourseEntity;
import com.scanmate.app.core.database.PageFilter;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable lambda bodies, chosen by switchId.
 */
public final class ScreenContentLambda implements Function2<Object, Object, Object> {
    /**
     * switchId 0 to 3 picks the matching case in invoke. Any other value runs the default body, which
     * the five-argument constructor sets up with 4.
     */
    public final int switchId;
    /**
     * Captured values, stored by the constructors and recast per case in invoke; their types
     * differ from case to case, so captures paired with the wrong switchId fail with
     * ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Sets up case 0, storing the five captures in parameter order for the ConvertScreen call.
     */
    public ScreenContentLambda(ConversionKind geoConstraint, String targetCrs, Function0 sourceCrsProvider, Function1 statusCallback, Function2 content, int dummy) {
        this.switchId = 0;
        this.arg1 = geoConstraint;
        this.arg2 = targetCrs;
        this.arg3 = sourceCrsProvider;
        this.arg4 = statusCallback;
        this.arg5 = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.switchId;
        // zgVar is the value rememberedValue returns for a slot that has never been filled; each
        // remembered callback below is built and stored when it sees this marker.
        EmptyMarker zgVar = Composers.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object elem = this.arg5;
        Object source = this.arg4;
        Object targetCrs = this.arg3;
        Object geoConstraint = this.arg2;
        // These locals alias the fields under names that match no case: modifier is arg1,
        // geoConstraint arg2, targetCrs arg3, source arg4 and elem arg5. Each case recasts them to
        // its own types.
        Object modifier = this.arg1;
        switch (i) {
            case 0: {
                ConversionKind geoConstraint2 = (ConversionKind) modifier;
                String targetCrs2 = (String) geoConstraint;
                Function0 sourceCrsProvider = (Function0) targetCrs;
                Function1 statusCallback = (Function1) source;
                Function2 content = (Function2) elem;
                UiComposer composer = (UiComposer) p1;
                ((Integer) p2).intValue();
                // The flags in p2 are unboxed, but ConvertScreen receives
                // AppUtils.updateChangedFlags(1) instead, together with composer.real rather than
                // the wrapper in p1.
                ConvertScreenKt.ConvertScreen(geoConstraint2, targetCrs2, sourceCrsProvider, statusCallback, content, composer.real, AppUtils.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                kotlin.jvm.internal.Ref.BooleanRef tool = (kotlin.jvm.internal.Ref.BooleanRef) modifier;
                PagePointerNode shape = (PagePointerNode) geoConstraint;
                kotlin.jvm.internal.Ref.LongRef settings = (kotlin.jvm.internal.Ref.LongRef) targetCrs;
                bt1 activeToolState = (bt1) source;
                androidx.compose.runtime.State scale = (bt1) elem;
                // p1 is one pointer change in a drag; positions come from it and from
                // settings.element, the packed offset saved by the previous step.
                PointerChange drawScope = (PointerChange) p1;
                OffsetBits dragAmount = (OffsetBits) p2;
                // With no active item the drag step does nothing, and settings.element keeps its last
                // position.
                EditElement activeTool = (EditElement) activeToolState.getValue();
                if (activeTool != null) {
                    // Consuming the change first marks the drag as handled before the item is
                    // updated.
                    drawScope.consume();
                    long currentPosition = drawScope.getPosition().packedValue;
                    // tool.element chooses resize over move; when it is false every item type
                    // takes the final translate branch.
                    boolean maintainAspectRatio = tool.element;
                    BoxEdit textTool;
                    EditElement succ;
                    // A TEXT box in resize mode gets a new text size, computed from how far the
                    // pointer sits below the box's top edge, measured in box heights.
                    if (maintainAspectRatio && (activeTool instanceof BoxEdit) && (textTool = (BoxEdit) activeTool).kind == ElementType.TEXT) {
                        // shape.D holds two 32-bit halves: the low half divides y coordinates and
                        // the high half x coordinates, bringing pointer pixels into the units of
                        // the box's x and y. Example: height 1000, pointer y 600 and box y 0.4
                        // give dW 0.2.
                        float dW = (OffsetBits.f(currentPosition) / (int) (shape.D & 4294967295L)) - textTool.y;
                        float baseScale = textTool.h;
                        // Flooring the height at 0.01 keeps the ratio bounded for a nearly flat
                        // box. Continuing the example, h 0.1 gives a ratio of 2, so text size 0.03
                        // becomes 0.06 before dh1.u receives it along with 0.008 and 0.12.
                        if (baseScale < 0.01f) {
                            baseScale = 0.01f;
                        }
                        succ = BoxEdit.copy(textTool, 0.0f, 0.0f, 0.0f, 0.0f, null, 0, dh1.u((textTool.textSize * (dW / baseScale)), 0.008f, 0.12f), 3583).withText(textTool.text, ((EditorState) scale.getValue()).scale());
                    } else if (maintainAspectRatio && (activeTool instanceof BoxEdit)) {
                        BoxEdit signatureTool = (BoxEdit) activeTool;
                        // Any other box in resize mode keeps its origin and takes its width and
                        // height from the pointer's distance to that origin, each floored at 0.02.
                        // Example: width 1000, pointer x 500 and box x 0.45 give width 0.05; a
                        // pointer left of the box gives 0.02.
                        float dW2 = OffsetBits.e(currentPosition) / (int) (shape.D >> 32);
                        float dH = OffsetBits.f(currentPosition) / (int) (shape.D & 4294967295L);
                        float boundedWidth = dW2 - signatureTool.x;
                        if (boundedWidth < 0.02f) {
                            boundedWidth = 0.02f;
                        }
                        float boundedHeight = dH - signatureTool.y;
                        if (boundedHeight < 0.02f) {
                            boundedHeight = 0.02f;
                        }
                        succ = BoxEdit.copy(signatureTool, 0.0f, 0.0f, boundedWidth, boundedHeight, null, 0, 0.0f, 3999);
                    } else {
                        // Moving divides the pointer's pixel change since the last step by the
                        // matching half of shape.D. Example: width 1000 and x going from 300 to
                        // 350 give dx 0.05.
                        float dx = (OffsetBits.e(currentPosition) - OffsetBits.e(settings.element)) / (int) (shape.D >> 32);
                        float dy = (OffsetBits.f(currentPosition) - OffsetBits.f(settings.element)) / (int) (shape.D & 4294967295L);
                        succ = activeTool.translate(dx, dy);
                    }
                    activeToolState.setValue(succ);
                    // Saving the position makes each move delta relative to the previous step, not
                    // to where the drag began; the resize branches read only the current position.
                    settings.element = currentPosition;
                }
                return unit;
            }
            case 2: {
                Function4 totals = (Function4) modifier;
                MutableValueState usePdfReader = (MutableValueState) geoConstraint;
                MutableValueState pdfUri = (MutableValueState) targetCrs;
                MutableValueState password = (MutableValueState) source;
                MutableValueState context = (MutableValueState) elem;
                UiComposer composer2 = (UiComposer) p1;
                // The body is skipped when the low two bits of the flags equal 2 and the composer
                // allows skipping, keeping the last output.
                if ((((Integer) p2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The click callback is rebuilt only when totals changes or the slot is still
                    // empty; the four states it also captures are not part of that check.
                    boolean invalidate = composer2.changed(totals);
                    Object value = composer2.rememberedValue();
                    if (invalidate || value == zgVar) {
                        Object prefillBoxes = new ButtonClickLambda(totals, usePdfReader, pdfUri, password, context, 1);
                        composer2.updateRememberedValue(prefillBoxes);
                        value = prefillBoxes;
                    }
                    // The button gets the remembered callback and the shared buttonContent lambda
                    // for its label.
                    FormWidgets.textButton((Function0) value, null, false, null, null, null, ScreenSingletons.buttonContent, composer2, 805306368, 510);
                }
                return unit;
            }
            case 3: {
                List courses = (List) modifier;
                MutableValueState title = (MutableValueState) geoConstraint;
                ValueState docType = (MutableValueState) targetCrs;
                MutableValueState question = (MutableValueState) source;
                MutableValueState selectedCourse = (MutableValueState) elem;
                // Lays out a column spaced by 10: a title field, a document-type label, a
                // scrolling row of type chips, a question field only for QUESTION, a course label,
                // a hint only when courses is empty, and a scrolling row with a no-course chip
                // followed by one chip per course.
                UiComposer composer3 = (UiComposer) p1;
                int changed = ((Integer) p2).intValue();
                VerticalAlign topBias = Alignments.TOP;
                LayoutLambda l2 = LayoutLambda.HORIZONTAL_ALIGN;
                // Runs the body unless the low two flag bits equal 2 while skipping is allowed;
                // that case falls through to skipToGroupEnd instead.
                if ((changed & 3) != 2 || !composer3.getSkipping()) {
                    ColumnMeasurePolicy columnMeasure = ColumnFactory.columnMeasurePolicy(new SpacedArrangement(10.0f, true, l2), Alignments.START, composer3, 6);
                    int hash2 = composer3.compoundKeyHash;
                    LocalValueMap current2 = composer3.currentLocalMap();
                    UiModifier local3 = ModifierMaterializer.materialize(composer3, Modifier.Companion);
                    UiNodeSetters.INSTANCE.getClass();
                    NodeFactory MergedRuntimeClass = UiNodeSetters.constructor;
                    // Each layout node opens with startReusableNode and then either creates a node
                    // while inserting or reuses the current one; the setters after it write the
                    // measure policy, local map, key hash and modifier into that node, and a
                    // matching end(true) closes it.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(MergedRuntimeClass);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, UiNodeSetters.setMeasurePolicy, columnMeasure);
                    NodeUpdater.set(composer3, UiNodeSetters.setLocalMap, current2);
                    Function2 zg2 = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is written on insertion or when it differs from the value
                    // stored before, so unchanged recompositions skip the setter.
                    if (composer3.inserting || !ComposeSupport.areEqual(composer3.rememberedValue(), hash2)) {
                        NodeKeys.setKeyHash(hash2, composer3, hash2, zg2);
                    }
                    NodeUpdater.set(composer3, UiNodeSetters.setModifier, local3);
                    String titleValue = (String) title.getValue();
                    Object value2 = composer3.rememberedValue();
                    // The title setter captures only the title state, so it is built once, when
                    // the slot is empty, and never rebuilt.
                    if (value2 == zgVar) {
                        value2 = new TextChangeLambda(title, 13);
                        composer3.updateRememberedValue(value2);
                    }
                    TextFields.outlined(titleValue, (Function1) value2, null, false, null, ScreenSingletons.titleLabel, null, null, null, null, null, null, null, true, 0, 0, null, null, composer3, 1572912, 12582912, 8257468);
                    TextViews.text(MutableStateFactory.stringResource(R.string.doc_type, composer3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer3.consume(TypographyLocals.LOCAL)).titleSmall, composer3, 0, 0, 65534);
                    UiModifier local4 = ScrollKit.horizontalScroll(ScrollKit.rememberScrollState(composer3));
                    RowMeasurePolicy rowPolicy = RowFactory.rowMeasurePolicy(new SpacedArrangement(6.0f, true, l2), topBias, composer3, 6);
                    int hash3 = composer3.compoundKeyHash;
                    LocalValueMap current3 = composer3.currentLocalMap();
                    UiModifier local5 = ModifierMaterializer.materialize(composer3, local4);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(MergedRuntimeClass);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, UiNodeSetters.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer3, UiNodeSetters.setLocalMap, current3);
                    if (composer3.inserting || !ComposeSupport.areEqual(composer3.rememberedValue(), hash3)) {
                        NodeKeys.setKeyHash(hash3, composer3, hash3, zg2);
                    }
                    NodeUpdater.set(composer3, UiNodeSetters.setModifier, local5);
                    // A replace group wraps the chip loop and is closed by end(false) after it;
                    // end(true) then closes the row node.
                    composer3.startReplaceGroup(-701507698);
                    List<DocumentType> entries = DocumentType.getEntries();
                    entries.getClass();
                    Iterator<DocumentType> entryIterator = entries.iterator();
                    while (entryIterator.hasNext()) {
                        DocumentType it = (DocumentType) entryIterator.next();
                        // A chip is selected when its entry is the current document type; enum
                        // entries compare by identity.
                        boolean selected = ((DocumentType) docType.getValue()) == it;
                        // Each chip's callback is keyed by the entry's ordinal, so it is rebuilt
                        // when a different entry reaches this slot.
                        boolean invalidate2 = composer3.changedInt(it.ordinal());
                        Object value3 = composer3.rememberedValue();
                        if (invalidate2 || value3 == zgVar) {
                            Object myFunction = new SelectLambda(9, it, docType);
                            composer3.updateRememberedValue(myFunction);
                            value3 = myFunction;
                        }
                        Chips.filterChip(selected, (Function0) value3, ComposableLambdas.rememberLambda(1459096771, new DocTypeLabelLambda(it, 4), composer3), null, false, null, null, null, null, composer3, 384);
                    }
                    composer3.end(false);
                    composer3.end(true);
                    // Both branches open a replace group under different keys, and the single
                    // end(false) after them closes whichever was opened, so the question field can
                    // appear or vanish without shifting later slots.
                    if (((DocumentType) docType.getValue()) == DocumentType.QUESTION) {
                        composer3.startReplaceGroup(1907098748);
                        String question2 = (String) question.getValue();
                        Object value4 = composer3.rememberedValue();
                        if (value4 == zgVar) {
                            value4 = new TextChangeLambda(question, 14);
                            composer3.updateRememberedValue(value4);
                        }
                        TextFields.outlined(question2, (Function1) value4, null, false, null, ScreenSingletons.questionLabel, null, null, null, null, null, null, null, true, 0, 0, null, null, composer3, 1572912, 12582912, 8257468);
                    } else {
                        composer3.startReplaceGroup(1902467441);
                    }
                    composer3.end(false);
                    String docCourse = MutableStateFactory.stringResource(R.string.doc_course, composer3);
                    ProvidableLocal k23Var = TypographyLocals.LOCAL;
                    TextViews.text(docCourse, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer3.consume(k23Var)).titleSmall, composer3, 0, 0, 65534);
                    // The empty-courses hint follows the same pattern: a group holding the hint,
                    // or an empty group under the key used for the absent question field.
                    if (courses.isEmpty()) {
                        composer3.startReplaceGroup(1907420280);
                        String courses_empty_hint = MutableStateFactory.stringResource(R.string.courses_empty_hint, composer3);
                        TextStyleRef b93Var = ((TypeScale) composer3.consume(k23Var)).caption;
                        // The hint is drawn in the theme's onSurfaceVariant color with the caption
                        // style.
                        long j = ((ColorScheme) composer3.consume(LocalColors.current)).onSurfaceVariant;
                        TextViews.text(courses_empty_hint, null, j, 0L, 0L, null, 0L, 0, false, 0, 0, b93Var, composer3, 0, 0, 65530);
                    } else {
                        composer3.startReplaceGroup(1902467441);
                    }
                    composer3.end(false);
                    UiModifier local6 = ScrollKit.horizontalScroll(ScrollKit.rememberScrollState(composer3));
                    RowMeasurePolicy rowPolicy2 = RowFactory.rowMeasurePolicy(new SpacedArrangement(6.0f, true, l2), topBias, composer3, 6);
                    int hash4 = composer3.compoundKeyHash;
                    LocalValueMap current4 = composer3.currentLocalMap();
                    UiModifier local7 = ModifierMaterializer.materialize(composer3, local6);
                    UiNodeSetters.INSTANCE.getClass();
                    NodeFactory zg3 = UiNodeSetters.constructor;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(zg3);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, UiNodeSetters.setMeasurePolicy, rowPolicy2);
                    NodeUpdater.set(composer3, UiNodeSetters.setLocalMap, current4);
                    Function2 zg4 = UiNodeSetters.setCompositeKeyHash;
                    if (composer3.inserting || !ComposeSupport.areEqual(composer3.rememberedValue(), hash4)) {
                        NodeKeys.setKeyHash(hash4, composer3, hash4, zg4);
                    }
                    NodeUpdater.set(composer3, UiNodeSetters.setModifier, local7);
                    // A null selected course means none is chosen, which selects the no-course
                    // chip.
                    boolean selected2 = ((String) selectedCourse.getValue()) == null;
                    Object value5 = composer3.rememberedValue();
                    MutableValueState selectedCourse2 = selectedCourse;
                    // The no-course callback captures only the selection state, so it is built
                    // once.
                    if (value5 == zgVar) {
                        value5 = new NoCourseClickLambda(selectedCourse2, 27);
                        composer3.updateRememberedValue(value5);
                    }
                    Chips.filterChip(selected2, (Function0) value5, ScreenSingletons.noCourseLabel, null, false, null, null, null, null, composer3, 432);
                    composer3.startReplaceGroup(-841485283);
                    for (CourseEntity course : (List<CourseEntity>) courses) {
                        // A course chip is selected when the stored id equals the course's id.
                        boolean selected3 = ComposeSupport.areEqual((String) selectedCourse2.getValue(), course.id);
                        // Its callback is rebuilt whenever the course object at this position
                        // changes.
                        boolean invalidate4 = composer3.changed(course);
                        Object value6 = composer3.rememberedValue();
                        if (invalidate4 || value6 == zgVar) {
                            Object myFunction2 = new CourseClickLambda(course, selectedCourse2, 1);
                            composer3.updateRememberedValue(myFunction2);
                            value6 = myFunction2;
                        }
                        Chips.filterChip(selected3, (Function0) value6, ComposableLambdas.rememberLambda(-1528374826, new CourseLabelLambda(course, 1), composer3), null, false, null, null, null, null, composer3, 384);
                    }
                    // These three ends close, in order, the course loop group, the course row node
                    // and the outer column node.
                    composer3.end(false);
                    composer3.end(true);
                    composer3.end(true);
                } else {
                    // Skipping leaves the whole column as it was last composed.
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                DocumentDetailViewModel viewModel = (DocumentDetailViewModel) modifier;
                ValueState pageConfig = (ValueState) geoConstraint;
                Function1 providePassword = (Function1) source;
                ReviewScope qualityPreset = (ReviewScope) targetCrs;
                MutableValueState password2 = (MutableValueState) elem;
                UiComposer composer4 = (UiComposer) p1;
                // Same skip rule as the other cases, returning before any slot is read.
                if ((((Integer) p2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                // The state is read once, and that value is what DocumentDetailPane receives.
                DocumentDetailState config = (DocumentDetailState) pageConfig.getValue();
                // Each callback bound to viewModel sits in its own remembered slot and is rebuilt
                // when changedInstance sees a different viewModel. Slots are matched by call
                // order, so reordering, adding or dropping one of these blocks shifts every slot
                // after it.
                boolean changedFilter = composer4.changedInstance(viewModel);
                Object setFilter = composer4.rememberedValue();
                if (changedFilter || setFilter == zgVar) {
                    // setFilter is wrapped as a one-argument bound method reference on viewModel
                    // that takes a PageFilter.
                    setFilter = new KeyActionHandler(1, viewModel, DocumentDetailViewModel.class, "setFilter", "setFilter(Lcom/scanmate/app/core/database/PageFilter;)V", 0, 0, 13);
                    composer4.updateRememberedValue(setFilter);
                }
                KeyExtractor onSetFilter = (KeyExtractor) (i01) setFilter;
                boolean changedPageOnly = composer4.changedInstance(viewModel);
                Object setThisPageOnly = composer4.rememberedValue();
                if (changedPageOnly || setThisPageOnly == zgVar) {
                    // setThisPageOnly takes a boolean, per its descriptor.
                    KeyActionHandler handler = new KeyActionHandler(1, viewModel, DocumentDetailViewModel.class, "setThisPageOnly", "setThisPageOnly(Z)V", 0, 0, 14);
                    composer4.updateRememberedValue(handler);
                    setThisPageOnly = handler;
                }
                KeyExtractor onSetThisPageOnly = (KeyExtractor) (i01) setThisPageOnly;
                boolean changedViewModel = composer4.changedInstance(viewModel);
                Object viewModelAction = composer4.rememberedValue();
                if (changedViewModel || viewModelAction == zgVar) {
                    viewModelAction = new ViewModelLambda(viewModel, 8);
                    composer4.updateRememberedValue(viewModelAction);
                }
                Function0 onViewModelAction = (Function0) viewModelAction;
                // Using | rather than || makes both changed calls run every time, so each still
                // records its value even when the first already reports a change.
                boolean changedPassword = composer4.changed(pageConfig) | composer4.changed(providePassword);
                Object passwordAction = composer4.rememberedValue();
                if (changedPassword || passwordAction == zgVar) {
                    passwordAction = new SelectLambda(pageConfig, providePassword);
                    composer4.updateRememberedValue(passwordAction);
                }
                Function0 onPasswordAction = (Function0) passwordAction;
                boolean changedSplit = composer4.changedInstance(viewModel);
                Object splitSelected = composer4.rememberedValue();
                if (changedSplit || splitSelected == zgVar) {
                    // splitSelected takes no argument, so it is wrapped as a zero-argument
                    // reference.
                    splitSelected = new BoundMethodReference0(0, viewModel, DocumentDetailViewModel.class, "splitSelected", "splitSelected()V", 0, 0, 15);
                    composer4.updateRememberedValue(splitSelected);
                }
                Function0 onSplitSelected = (Function0) (i01) splitSelected;
                boolean changedMove = composer4.changedInstance(viewModel);
                Object moveSelected = composer4.rememberedValue();
                if (changedMove || moveSelected == zgVar) {
                    // moveSelected takes an int, per its descriptor.
                    KeyActionHandler handler = new KeyActionHandler(1, viewModel, DocumentDetailViewModel.class, "moveSelected", "moveSelected(I)V", 0, 0, 15);
                    composer4.updateRememberedValue(handler);
                    moveSelected = handler;
                }
                KeyExtractor onMoveSelected = (KeyExtractor) (i01) moveSelected;
                boolean changedDelete = composer4.changedInstance(viewModel);
                Object deleteSelected = composer4.rememberedValue();
                if (changedDelete || deleteSelected == zgVar) {
                    BoundMethodReference0 handler = new BoundMethodReference0(0, viewModel, DocumentDetailViewModel.class, "deleteSelected", "deleteSelected()V", 0, 0, 16);
                    composer4.updateRememberedValue(handler);
                    deleteSelected = handler;
                }
                Function0 onDeleteSelected = (Function0) (i01) deleteSelected;
                // DocumentDetailPane gets the coroutine scope held in field a of qualityPreset.
                CoroutineScope presetValue = qualityPreset.a;
                Object stateAction = composer4.rememberedValue();
                // This callback captures only the password state, so it is built once.
                if (stateAction == zgVar) {
                    stateAction = new DetailStateLambda(password2, 1);
                    composer4.updateRememberedValue(stateAction);
                }
                DocumentDetailPane.show(config, onSetFilter, onSetThisPageOnly, onViewModelAction, onPasswordAction, onSplitSelected, onMoveSelected, onDeleteSelected, presetValue, (Function0) stateAction, composer4, 805306368);
                return unit;
            }
        }
    }

    /**
     * Sets up the default case. providePassword goes to arg4 and qualityPreset to arg3, the
     * reverse of their parameter order, which matches how the default case reads them.
     */
    public ScreenContentLambda(DocumentDetailViewModel viewModel, MutableValueState pageConfig, Function1 providePassword, ReviewScope qualityPreset, MutableValueState password) {
        this.switchId = 4;
        this.arg1 = viewModel;
        this.arg2 = pageConfig;
        this.arg4 = providePassword;
        this.arg3 = qualityPreset;
        this.arg5 = password;
    }

    /**
     * Stores switchId as given and the captures in parameter order, so the caller picks the case.
     */
    public ScreenContentLambda(Object arg1, Object arg2, Object arg3, MutableValueState arg4, MutableValueState arg5, int switchId) {
        this.switchId = switchId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }
}
