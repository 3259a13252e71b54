/*
 * Routes one invoked argument to the receiver held by the AbstractFunction base, with caseId
 * selecting the work: focus queueing and directional focus moves for a view, setting values in the
 * editor state and page navigation, title and subscriber updates, selection and loading in the
 * document detail model, and, in the default branch, turning hardware key events into text edits.
 * Editor state writes read the current value, then call h with the old and the new state,
 * repeating until h returns true. apply only forwards to invoke.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.scanmate.app.core.database.PageEntity;
import com.scanmate.app.core.database.PageFilter;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * One function object that serves several receivers, chosen by caseId. Each case casts receiver
 * and argument to its own types and returns either Unit.INSTANCE or a Boolean. Case 17 and any other
 * unmatched id fall into the key-event branch.
 */
public final class KeyActionHandler extends AbstractFunction implements KeyExtractor {
    /**
     * Fixed at construction; selects the switch branch that invoke runs.
     */
    public final int caseId;

    /**
     * The first seven arguments go to the base constructor; only i4 is kept here, as caseId.
     */
    public KeyActionHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.caseId = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        int i2 = this.caseId;
        // z stays false, and is returned as such, whenever the focus or key branch does not handle
        // its input.
        boolean z = false;
        Rect rect = null;
        BoxEdit el = null;
        Object out = null;
        Object receiver = this.receiver;
        switch (i2) {
            case 0:
                Function0 action = (Function0) obj;
                ActionQueue actions = ((FocusAwareView) receiver).actions;
                // An action already in the queue is not added a second time.
                if (!actions.contains(action)) {
                    actions.add(action);
                }
                return Unit.INSTANCE;
            case 1:
                int d = ((FocusDirectionEvent) obj).direction;
                FocusAwareView fv = (FocusAwareView) receiver;
                fv.getClass();
                // Directions 7 and 8 skip the focus search and return false.
                if (d != 7 && d != 8) {
                    Number g = PdfUiUtils.directionToFocusCode(d);
                    // A direction with no focus code is reported, and the branch returns out,
                    // which is still null at this point.
                    if (g == null) {
                        ErrorReporter.report("Invalid focus direction");
                        return out;
                    }
                    i = g.intValue();
                    // When the view reports focus bounds, the search starts from that rectangle;
                    // otherwise it starts from the currently focused child.
                    FloatRect fr = fv.getFocusBounds();
                    if (fr != null) {
                        rect = MixedUtils.toIntRect(fr);
                        out = rect;
                    }
                    FocusFinder ff = FocusFinder.getInstance();
                    View next;
                    if (out == null) {
                        next = ff.findNextFocus(fv, fv.findFocus(), i);
                    } else {
                        next = ff.findNextFocusFromRect(fv, rect, i);
                    }
                    if (next != null) {
                        z = PdfUiUtils.requestFocusInView(next, i, rect);
                    }
                }
                out = Boolean.valueOf(z);
                return out;
            case 2:
                i = ((Number) obj).intValue();
                PdfEditorViewModel vm = (PdfEditorViewModel) receiver;
                MutableFlowHolder msf = vm.stateFlow;
                // Stores i in the editor state using the retry loop; the value is then copied into
                // the active element only if that element is a TEXT BoxEdit.
                while (true) {
                    Object current = msf.getValue();
                    EditorState state = (EditorState) current;
                    if (msf.h(current, EditorState.copy(state, null, 0, 0, null, null, null, null, i, 0.0f, 0.0f, false, false, false, 8063))) {
                        break;
                    }
                }
                // Reads the updated state back through uiState; an absent or non-text active
                // element leaves the elements unchanged.
                EditElement el2 = ((EditorState) vm.uiState.flow.getValue()).activeElement();
                if (el2 != null) {
                    if (el2 instanceof BoxEdit) {
                        BoxEdit te = (BoxEdit) el2;
                        if (te.kind == ElementType.TEXT) {
                            el = BoxEdit.copy(te, 0.0f, 0.0f, 0.0f, 0.0f, null, i, 0.0f, 3839);
                            out = el;
                        }
                    }
                    // out is set only when a text copy was made, so replaceElement runs only for
                    // text boxes.
                    if (out != null) {
                        vm.replaceElement(el);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                float f = ((Number) obj).floatValue();
                MutableFlowHolder msf2 = ((PdfEditorViewModel) receiver).stateFlow;
                Object current3;
                // Uses the same retry loop as case 2, but for a float field, and leaves the active
                // element as it is.
                while (!msf2.h(current3 = msf2.getValue(), EditorState.copy((EditorState) current3, null, 0, 0, null, null, null, null, 0, f, 0.0f, false, false, false, 7935))) {
                }
                return Unit.INSTANCE;
            case 4:
                float f8 = ((Number) obj).floatValue();
                PdfEditorViewModel vm2 = (PdfEditorViewModel) receiver;
                MutableFlowHolder msf3 = vm2.stateFlow;
                while (true) {
                    Object value = msf3.getValue();
                    if (msf3.h(value, EditorState.copy((EditorState) value, null, 0, 0, null, null, null, null, 0, 0.0f, f8, false, false, false, 7679))) {
                        break;
                    }
                }
                EditorState state2 = (EditorState) vm2.uiState.flow.getValue();
                EditElement el3 = state2.activeElement();
                if (el3 != null) {
                    if (el3 instanceof BoxEdit) {
                        BoxEdit te2 = (BoxEdit) el3;
                        if (te2.kind == ElementType.TEXT) {
                            el = BoxEdit.copy(te2, 0.0f, 0.0f, 0.0f, 0.0f, null, 0, f8, 3583);
                            // After the new float is copied into the text box, the layout is
                            // rebuilt from the old layout and the current scale before the element
                            // is replaced.
                            el = el.withLayout(te2.layout, ((EditorState) vm2.uiState.flow.getValue()).scale());
                            out = el;
                        }
                    }
                    if (out != null) {
                        vm2.replaceElement(el);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                i = ((Number) obj).intValue();
                ((PdfEditorViewModel) receiver).setPage(i);
                return Unit.INSTANCE;
            // Cases 6, 7 and 8 differ only in the last PageChange argument (2, 0 and 1); each
            // wraps its change in a LoadPagesFunction and calls loadDocumentPages with true.
            case 6:
                i = ((Number) obj).intValue();
                PdfEditorViewModel vm3 = (PdfEditorViewModel) receiver;
                PageChange pc2 = new PageChange(vm3, i, null, 2);
                vm3.loadDocumentPages(new LoadPagesFunction(vm3, pc2, null, 7), true);
                return Unit.INSTANCE;
            case 7:
                i = ((Number) obj).intValue();
                PdfEditorViewModel vm4 = (PdfEditorViewModel) receiver;
                PageChange pc = new PageChange(vm4, i, null, 0);
                vm4.loadDocumentPages(new LoadPagesFunction(vm4, pc, null, 7), true);
                return Unit.INSTANCE;
            case 8:
                i = ((Number) obj).intValue();
                PdfEditorViewModel vm5 = (PdfEditorViewModel) receiver;
                PageChange pc3 = new PageChange(vm5, i, null, 1);
                vm5.loadDocumentPages(new LoadPagesFunction(vm5, pc3, null, 7), true);
                return Unit.INSTANCE;
            case 9:
                TitleValue tv = (TitleValue) obj;
                tv.getClass();
                TitleHolder th = (TitleHolder) receiver;
                th.getClass();
                MutableFlowHolder flow = th.titleState;
                flow.getClass();
                flow.j(null, tv);
                return Unit.INSTANCE;
            case 10:
                ((Set) obj).getClass();
                SubscriberRegistry r = (SubscriberRegistry) receiver;
                ReentrantLock lock = r.lock;
                // The lock covers only the read of subscribers, and finally releases it even if
                // flatten throws.
                lock.lock();
                Iterable flatten;
                try {
                    flatten = JoinUtil.flatten((Iterable) r.subscribers.values());
                } finally {
                    lock.unlock();
                }
                Iterator it = flatten.iterator();
                if (it.hasNext()) {
                    ((Subscriber) it.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            case 11:
                Throwable th2 = (Throwable) obj;
                ((ErrorHandler) receiver).handle(th2);
                return Unit.INSTANCE;
            case 12:
                String name = (String) obj;
                name.getClass();
                ((TitleHolder) receiver).rename(name);
                return Unit.INSTANCE;
            case 13:
                PageFilter mode = (PageFilter) obj;
                mode.getClass();
                DocumentDetailViewModel receiver2 = (DocumentDetailViewModel) receiver;
                receiver2.getClass();
                DocumentDetailState groupSourceValue = (DocumentDetailState) receiver2.documentFlow.flow.getValue();
                List items;
                // In single mode the list holds the one current item, or is np0.h_2 when
                // singleItem is null; otherwise it is every item in the state.
                if (groupSourceValue.singleMode) {
                    PageEntity entry = groupSourceValue.singleItem();
                    items = entry != null ? NullSafeObjects.singletonList(entry) : np0.h_2;
                } else {
                    items = groupSourceValue.items;
                }
                // With no items, nothing is loaded and any running job is left alone; otherwise
                // the previous job is cancelled before the new launch is stored, so loadJob always
                // refers to the newest launch.
                if (!items.isEmpty()) {
                    Job loadJob = receiver2.loadJob;
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }
                    receiver2.loadJob = CornerRadiusSpec.launch(PdfUiUtils.getOrCreateJob(receiver2), null, new DocumentLoadBlock(receiver2, items, mode, groupSourceValue, null, 13), 3);
                }
                return Unit.INSTANCE;
            case 14:
                boolean showDetail = ((Boolean) obj).booleanValue();
                MutableFlowHolder flow2 = ((DocumentDetailViewModel) receiver).uiState;
                flow2.j(null, DocumentActionState.copy((DocumentActionState) flow2.getValue(), false, false, showDetail, 3));
                return Unit.INSTANCE;
            case 15:
                int delta = ((Number) obj).intValue();
                DocumentDetailViewModel receiver3 = (DocumentDetailViewModel) receiver;
                FlowHolder flow3 = receiver3.documentFlow;
                Integer num = ((DocumentDetailState) flow3.flow.getValue()).selectedIndex;
                // Nothing happens when there is no selection or when current + delta falls outside
                // the item list; for example, selected 2, delta -1 and 5 items give target 1,
                // which is written to courseState before loadDocument moves from 2 to 1.
                if (num != null) {
                    int currentIndex = num.intValue();
                    int targetIndex = currentIndex + delta;
                    if (targetIndex >= 0 && targetIndex < ((DocumentDetailState) flow3.flow.getValue()).items.size()) {
                        MutableFlowHolder flow4 = receiver3.courseState;
                        Integer val = targetIndex;
                        flow4.getClass();
                        flow4.j(null, val);
                        receiver3.loadDocument(new MoveAction(receiver3, currentIndex, targetIndex, null, 1));
                    }
                }
                return Unit.INSTANCE;
            case 16:
                int index = ((Number) obj).intValue();
                MutableFlowHolder flow5 = ((DocumentDetailViewModel) receiver).courseState;
                Integer old = (Integer) flow5.getValue();
                // Selecting the already selected index clears the selection.
                flow5.i(old == null || old.intValue() != index ? Integer.valueOf(index) : null);
                return Unit.INSTANCE;
            default:
                // Returns true only when typed text is committed in a single-line field, or when a
                // mapped command leaves its handled flag set.
                KeyEvent keyEvent = ((KeyEventHolder) obj).event;
                CompositionLocals locals = (CompositionLocals) receiver;
                TransformState transformState = locals.transform;
                boolean oneLine = locals.singleLine;
                CommitText commitText;
                // Only key-down events (action 0) that carry a printable Unicode character are
                // treated as typed text; everything else goes to key mapping.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState dk = locals.clipboard;
                    dk.getClass();
                    int ch = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The high bit marks a dead key; it is kept until the next character arrives.
                    if ((ch & Integer.MIN_VALUE) != 0) {
                        dk.pendingDeadKey = Integer.valueOf(ch & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        // A pending dead key is consumed by the next character:
                        // KeyCharacterMap.getDeadChar combines the two, and when they do not
                        // combine (result 0) the plain character is used. In both cases the
                        // pending state is cleared.
                        Integer i3 = dk.pendingDeadKey;
                        if (i3 != null) {
                            dk.pendingDeadKey = null;
                            int deadChar = KeyCharacterMap.getDeadChar(i3.intValue(), ch);
                            codePoint = deadChar != 0 ? Integer.valueOf(deadChar) : null;
                            if (codePoint == null) {
                                codePoint = ch;
                            }
                        } else {
                            codePoint = ch;
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint turns a code point outside the Basic Multilingual Plane
                        // into a two-char surrogate pair.
                        String s = new StringBuilder().appendCodePoint(codePoint.intValue()).toString();
                        commitText = new CommitText(s, 1);
                    } else {
                        commitText = null;
                    }
                } else {
                    commitText = null;
                }
                // When commitText exists, the command path below is skipped even if oneLine is
                // false, so the event is then returned as not handled.
                if (commitText != null) {
                    if (oneLine) {
                        locals.applyEdits(NullSafeObjects.singletonList(commitText));
                        transformState.pending = null;
                        z = true;
                    }
                } else if (PdfUiUtils.getKeyActionType(keyEvent) == 2) {
                    int mappedKey = locals.decoration.mapKey(keyEvent);
                    if (mappedKey != 0) {
                        int editsText;
                        // Mapped codes 1 to 17 and 26 to 43 form group 0; codes 18 to 25 and 44 to
                        // 48 form group 1.
                        switch (mappedKey) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                editsText = 0;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                editsText = 1;
                                break;
                            default:
                                throw null;
                        }
                        // Group 0 commands always run; group 1 commands run only when oneLine is
                        // set.
                        if (editsText == 0 || oneLine) {
                            // ref starts as handled and is passed to the command; the value of
                            // handled after the command runs becomes the result.
                            Completion ref = new Completion();
                            ref.handled = true;
                            KeyCommand command = new KeyCommand(mappedKey, locals, ref);
                            TextFieldValueState oldValue = locals.value;
                            // The command works on an EditSession built from the current value,
                            // the keyboard, the manager state and transformState, never on
                            // locals.value directly.
                            EditSession session = new EditSession(oldValue, locals.keyboard, locals.manager.currentState(), transformState);
                            command.apply(session);
                            boolean sameSelection = PackedTextRanges.a(session.selection, oldValue.selection);
                            AnnotatedText newText = session.text;
                            // callbacks fires only if the selection or the text actually changed,
                            // and receives a copy of the old value with the session's text and
                            // selection.
                            if (!sameSelection || !NullSafeObjects.isEqualTo(newText, oldValue.text)) {
                                locals.callbacks.invoke(TextFieldValueState.copy(oldValue, newText, session.selection, 4));
                            }
                            TapHandler fm = locals.tapBehavior;
                            // tapBehavior may be null; when it is present, its e flag is set after
                            // any command runs.
                            if (fm != null) {
                                fm.e = true;
                            }
                            z = ref.handled;
                        }
                    }
                }
                return Boolean.valueOf(z);
        }
    }

    @Override
    public Object apply(Object input) {
        return invoke(input);
    }
}
