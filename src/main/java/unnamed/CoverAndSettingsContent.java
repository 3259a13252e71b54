/*
 * Renders, as one three-argument composable body, either a cover-page form (kind 0) or an app
 * settings screen (kind 1). invoke receives the scaffold padding, the composer and change flags,
 * then branches on kind. Each constructor fixes kind and stores its inputs in one shared set of
 * loosely typed fields, which invoke casts back to their real types for its branch. Both branches
 * build a scrolling column of rows and fields by hand through the composer's node calls. Every
 * event callback is cached in the composer's remembered slots and rebuilt only when the values it
 * captures change. Edits leave through those callbacks into the passed state holders, task scope,
 * repository or host objects.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.scanmate.app.R;
import com.scanmate.app.core.database.PageFilter;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final and set only by a constructor, so one instance can be invoked on every
 * recomposition; it reads the current values from the state holders it was given each time.
 */
public final class CoverAndSettingsContent implements ComposeLambda {
    // 0 = cover page editor, 1 = settings screen
    public final int kind;
    /**
     * Kind 0 stores the mutable holder of the CoverInfo being edited here; kind 1 stores the
     * SettingsRepository passed as the view model. The field is typed Object so both fit, and
     * invoke casts it for its branch, so putting the wrong type here fails with ClassCastException
     * at composition time.
     */
    public final Object coverState;
    /**
     * Kind 0: the cover output File, whose existence decides whether the open-file button is
     * drawn. Kind 1: the state holding the current history limit as a Number.
     */
    public final Object fileOrState;
    /**
     * Kind 0 hands it to the secondary export action and to the open-file action. Kind 1 passes it
     * into the about row's modifier. It is also part of the remember keys of the callbacks that
     * capture it, so a new instance rebuilds them.
     */
    public final Function0 onDismiss;
    /**
     * Kind 0: the list of university suggestions, which must always hold a List; an empty list
     * hides the suggestions block. Kind 1: the AppearanceSettings state read for theme, accent
     * colour and the dynamic colour flag.
     */
    public final ValueState valueState;
    /**
     * Kind 0: the ResultLauncher that the pick button's LauncherAction wraps. Kind 1: the state
     * holding the UserProfile, where null means no profile editor is drawn.
     */
    public final Object settingsHolder;
    /**
     * Kind 0: the asset File given to the remove button and to both export actions. Kind 1: the
     * state holding the stored folder string that seeds the folder draft.
     */
    public final Object fileRef;
    /**
     * Kind 0 stores the asset-present flag here, stateO the busy flag and stateP the preview
     * image. Kind 1 stores the default PageFilter here, stateO the option string and stateP the
     * haptics Boolean.
     */
    public final ValueState stateN;
    public final ValueState stateO;
    public final ValueState stateP;
    /**
     * The TaskScope handed to every action object that takes one in both branches. It is compared
     * by instance in their remember keys, so a new scope object rebuilds those callbacks.
     */
    public final TaskScope settingsStore;
    /**
     * Passed to both export actions in kind 0 and to the profile save action in kind 1. It is
     * compared by instance when deciding whether those callbacks must be rebuilt.
     */
    public final Context context;
    /**
     * Kind 0: the CoverActionHost given to both export actions. Kind 1: the HostState given to the
     * profile save action.
     */
    public final Object coverData;

    /**
     * Builds the cover editor with kind 0. The parameter order does not follow the field order:
     * launcher goes into settingsHolder and assetFile into fileRef. A new input must therefore be
     * added both to this mapping and to the casts at the top of case 0.
     */
    public CoverAndSettingsContent(MutableValueState detailsState, File coverFile, Function0 onDismiss, MutableValueState suggestionsState, ResultLauncher launcher, File assetFile, MutableValueState assetState, MutableValueState busyState, MutableValueState previewState, TaskScope scope, Context context, CoverActionHost actionHost) {
        this.kind = 0;
        this.coverState = detailsState;
        this.fileOrState = coverFile;
        this.onDismiss = onDismiss;
        this.valueState = suggestionsState;
        this.settingsHolder = launcher;
        this.fileRef = assetFile;
        this.stateN = assetState;
        this.stateO = busyState;
        this.stateP = previewState;
        this.settingsStore = scope;
        this.context = context;
        this.coverData = actionHost;
    }

    /**
     * Builds the settings screen with kind 1. historyLimitState lands in fileOrState, folderState
     * in fileRef and profileState in settingsHolder. The default branch of invoke reads these
     * values back from exactly those fields.
     */
    public CoverAndSettingsContent(TaskScope scope, SettingsRepository viewModel, Function0 onDismiss, MutableValueState appearanceState, MutableValueState filterState, MutableValueState optionState, MutableValueState hapticsState, MutableValueState historyLimitState, MutableValueState folderState, MutableValueState profileState, Context context, HostState host) {
        this.kind = 1;
        this.settingsStore = scope;
        this.coverState = viewModel;
        this.onDismiss = onDismiss;
        this.valueState = appearanceState;
        this.stateN = filterState;
        this.stateO = optionState;
        this.stateP = hapticsState;
        this.fileOrState = historyLimitState;
        this.fileRef = folderState;
        this.settingsHolder = profileState;
        this.context = context;
        this.coverData = host;
    }

    /**
     * Draws the branch chosen by kind and returns Unit.INSTANCE on every path. p0 must be
     * PaddingValues, p1 the UiComposer and p2 a boxed Integer of change flags; any other types
     * fail the casts. A kind other than 0 falls to the default branch, which draws the settings
     * screen.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // This sentinel is held by a remembered slot that has never been written. Comparing
        // against it makes each callback get created on first composition even when no input
        // reports a change.
        EmptyMarker empty = Composers.EMPTY;
        // The bare starting modifier. Rows that need no decoration of their own materialize it
        // directly.
        BaseModifier modifier = BaseModifier.INSTANCE;

        switch (this.kind) {
            case 0:
                {
                    // These casts only hold because the kind 0 constructor put exactly these types
                    // into the shared fields.
                    MutableValueState detailsState = (MutableValueState) this.coverState;
                    File coverFile = (File) this.fileOrState;
                    ResultLauncher launcher = (ResultLauncher) this.settingsHolder;
                    File assetFile = (File) this.fileRef;
                    MutableValueState assetState = (MutableValueState) this.stateN;
                    MutableValueState busyState = (MutableValueState) this.stateO;
                    MutableValueState previewState = (MutableValueState) this.stateP;
                    CoverActionHost actionHost = (CoverActionHost) this.coverData;
                    ValueState suggestionsState = this.valueState;
                    PaddingValues padding = (PaddingValues) p0;
                    UiComposer composer = (UiComposer) p1;
                    int changedFlags = (Integer) p2;
                    VerticalAlign top = Alignments.TOP;
                    Function2 centered = NodeFunction.arrangementAlignment;
                    // Calling getClass on padding throws NullPointerException at once if the
                    // scaffold passed null, before any node is emitted.
                    padding.getClass();
                    // The whole body is skipped only when padding is known unchanged and the
                    // composer allows skipping. Example: flags 16 with padding unchanged become
                    // 16|2 = 18, and 18 & 0x13 is 18, so skipToGroupEnd runs. If padding changed,
                    // 16|4 = 20 masks to 16 and the form is rebuilt. If bit 1 is set in the flags,
                    // the masked value can never equal 18.
                    if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(padding) ? 4 : 2) : changedFlags) & 0x13) == 18 && composer.skipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        CoverInfo details = (CoverInfo) detailsState.getValue();
                        // With no CoverInfo loaded, this branch emits nothing, not even the
                        // column, and still returns Unit.
                        if (details != null) {
                            // The scaffold padding and insets are folded into the modifier before
                            // verticalScroll, so the entire form scrolls as one column. The scroll
                            // state comes from rememberScroll on the composer.
                            UiModifier scrollModifier = androidx.compose.foundation.layout.a.i(ScrollModifiers.verticalScroll(InsetModifiers.applyInsets(androidx.compose.foundation.layout.a.h(modifier,
                                    padding)), ScrollModifiers.rememberScroll(composer)), 16.0F);
                            // Children are stacked with 10-unit spacing and start alignment. This
                            // policy becomes the column node's measure policy just below.
                            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(10.0F, true, centered), Alignments.START, composer, 6);
                            int columnKey = composer.compoundKeyHash;
                            LocalValueMap columnLocals = composer.currentLocalMap();
                            UiModifier columnContent = ComposeHelpers.materialize(composer, scrollModifier);
                            UiNodes.COMPANION.getClass();
                            NodeFactory constructor = UiNodeSetters.constructor;
                            // Every column, row and box here is emitted the same way. First
                            // startNode, then createNode on first insertion or useNode to reuse
                            // the existing node. Next come the measure policy, local map, key hash
                            // and modifier setters, and finally a matching end(true). Dropping or
                            // reordering any of these calls leaves the composer's node stack
                            // unbalanced.
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                            Function2 setLocalMap = UiNodeSetters.setLocalMap;
                            NodeUpdater.set(composer, setLocalMap, columnLocals);
                            Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
                            // The key hash is written only on insertion or when the remembered
                            // hash differs. This avoids a redundant node update on ordinary
                            // recompositions.
                            if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), columnKey)) {
                                NodeKeys.setKeyHash(columnKey, composer, columnKey, setKeyHash);
                            }
                            Function2 setModifier = UiNodeSetters.setModifier;
                            NodeUpdater.set(composer, setModifier, columnContent);
                            // The section heading for the university part uses titleSmall from the
                            // typography local.
                            TextViews.text(ResourceHelpers.string(R.string.cover_university, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypeScale) composer.consume(TypographyLocals.LOCAL)).titleSmall, composer, 0, 0, 65534);

                            // Template chips
                            UiModifier chipRowModifier = ScrollModifiers.horizontalScroll(ScrollModifiers.rememberScroll(composer));
                            // The chips sit in a horizontally scrolling row with 8-unit gaps, so
                            // templates beyond the screen width stay reachable.
                            RowPolicy chipRowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(8.0F, true, centered), top, composer, 6);
                            int chipRowKey = composer.compoundKeyHash;
                            LocalValueMap chipRowLocals = composer.currentLocalMap();
                            UiModifier chipRowContent = ComposeHelpers.materialize(composer, chipRowModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, chipRowPolicy);
                            NodeUpdater.set(composer, setLocalMap, chipRowLocals);
                            if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), chipRowKey)) {
                                NodeKeys.setKeyHash(chipRowKey, composer, chipRowKey, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, chipRowContent);
                            // This group wraps the loop so the chip count can change between
                            // compositions while the slots after it keep their positions.
                            composer.startGroup(-1579721147);
                            // One filter chip is drawn per entry in CoverTemplates.ALL. A chip is
                            // selected when details.universityId equals the template id, so no
                            // chip is selected if the id matches none.
                            for (CoverTemplate template : (List<CoverTemplate>) CoverTemplates.ALL) {
                                boolean selected = ComposeSupport.areEqual(details.universityId, template.id);
                                // The remember pattern used for every callback below: the cached
                                // lambda in the next slot is reused unless an input changed or the
                                // slot still holds the sentinel. The checks are joined with |
                                // rather than ||, so both changed calls always run and consume
                                // their slots in the same order each time.
                                boolean templateChanged = composer.changed(details) | composer.changed(template);
                                Object onSelect = composer.rememberedValue();
                                if (templateChanged || onSelect == empty) {
                                    // Choosing a chip runs ClickLambda with the current details,
                                    // the template and detailsState.
                                    onSelect = new ClickLambda(details, template, detailsState, 8);
                                    composer.updateRememberedValue(onSelect);
                                }
                                Chips.filterChip(selected, (Function0) onSelect, ComposeUtil.composableLambda(2042540609, new LabelContent(template, 0), composer), null, false, null, null, null,
                                        null, composer, 384);
                            }
                            // end(false) closes the loop group and end(true) closes the chip row
                            // node, in that order.
                            composer.end(false);
                            composer.end(true);

                            String university = details.universityName;
                            // Each text field shows one CoverInfo value and gets a
                            // CoverFieldUpdater carrying details, detailsState and a distinct
                            // index. Keying on details rebuilds the updater whenever a new
                            // CoverInfo arrives, so it never holds a stale one.
                            boolean universityChanged = composer.changed(details);
                            Object onUniversityChange = composer.rememberedValue();
                            if (universityChanged || onUniversityChange == empty) {
                                onUniversityChange = new CoverFieldUpdater(details, detailsState, 6);
                                composer.updateRememberedValue(onUniversityChange);
                            }
                            FormWidgets.textField(R.string.cover_university_name, university, (Function1) onUniversityChange, composer, 0);
                            UiModifier fillWidth = androidx.compose.foundation.layout.c.a;
                            // A full-width option box whose content is FieldContent, built with
                            // the same details and detailsState.
                            FormSections.optionBox(fillWidth, 0.0F, ComposeUtil.composableLambda(2091235320, new FieldContent(1, details, detailsState), composer), composer, 390);
                            // Either branch opens a group with its own key, and the shared
                            // end(false) after the if closes it. This lets the composer tell the
                            // shown and hidden states apart; an empty list leaves an empty group.
                            if (!((List) suggestionsState.getValue()).isEmpty()) {
                                composer.startGroup(-358423115);
                                List suggestions = (List) suggestionsState.getValue();
                                boolean suggestionChanged = composer.changed(details);
                                Object onSuggestion = composer.rememberedValue();
                                if (suggestionChanged || onSuggestion == empty) {
                                    onSuggestion = new CoverFieldUpdater(details, detailsState, 7);
                                    composer.updateRememberedValue(onSuggestion);
                                }
                                FormWidgets.suggestions(suggestions, (Function1) onSuggestion, composer, 0);
                            } else {
                                composer.startGroup(1765797183);
                            }
                            composer.end(false);

                            String courseCode = details.courseCode;
                            boolean courseCodeChanged = composer.changed(details);
                            Object onCourseCodeChange = composer.rememberedValue();
                            if (courseCodeChanged || onCourseCodeChange == empty) {
                                onCourseCodeChange = new CoverFieldUpdater(details, detailsState, 8);
                                composer.updateRememberedValue(onCourseCodeChange);
                            }
                            FormWidgets.textField(R.string.course_code, courseCode, (Function1) onCourseCodeChange, composer, 0);
                            String courseTitle = details.courseTitle;
                            boolean courseTitleChanged = composer.changed(details);
                            Object onCourseTitleChange = composer.rememberedValue();
                            if (courseTitleChanged || onCourseTitleChange == empty) {
                                onCourseTitleChange = new CoverFieldUpdater(details, detailsState, 9);
                                composer.updateRememberedValue(onCourseTitleChange);
                            }
                            FormWidgets.textField(R.string.course_title, courseTitle, (Function1) onCourseTitleChange, composer, 0);
                            // The topic field label depends on details.kind: ASSIGNMENT shows
                            // cover_topic, and any other kind shows cover_experiment. The stored
                            // value is details.topic in both cases.
                            int topicLabel = details.kind == CoverKind.ASSIGNMENT ? R.string.cover_topic : R.string.cover_experiment;
                            String topic = details.topic;
                            boolean topicChanged = composer.changed(details);
                            Object onTopicChange = composer.rememberedValue();
                            if (topicChanged || onTopicChange == empty) {
                                onTopicChange = new CoverFieldUpdater(details, detailsState, 10);
                                composer.updateRememberedValue(onTopicChange);
                            }
                            FormWidgets.textField(topicLabel, topic, (Function1) onTopicChange, composer, 0);
                            String number = details.number;
                            boolean numberChanged = composer.changed(details);
                            Object onNumberChange = composer.rememberedValue();
                            if (numberChanged || onNumberChange == empty) {
                                onNumberChange = new CoverFieldUpdater(details, detailsState, 11);
                                composer.updateRememberedValue(onNumberChange);
                            }
                            FormWidgets.textField(R.string.cover_number, number, (Function1) onNumberChange, composer, 0);

                            // The "submitted to" heading. The typography local is saved so the
                            // "submitted by" heading below can reuse it.
                            String submittedTo = ResourceHelpers.string(R.string.cover_submitted_to, composer);
                            ProvidableLocal typographyLocal = TypographyLocals.LOCAL;
                            TextViews.text(submittedTo, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typographyLocal)).titleSmall, composer, 0, 0, 65534);
                            String teacher = details.teacherName;
                            boolean teacherChanged = composer.changed(details);
                            Object onTeacherChange = composer.rememberedValue();
                            if (teacherChanged || onTeacherChange == empty) {
                                onTeacherChange = new CoverFieldUpdater(details, detailsState, 12);
                                composer.updateRememberedValue(onTeacherChange);
                            }
                            FormWidgets.textField(R.string.course_teacher, teacher, (Function1) onTeacherChange, composer, 0);
                            String designation = details.teacherDesignation;
                            boolean designationChanged = composer.changed(details);
                            Object onDesignationChange = composer.rememberedValue();
                            if (designationChanged || onDesignationChange == empty) {
                                onDesignationChange = new CoverFieldUpdater(details, detailsState, 13);
                                composer.updateRememberedValue(onDesignationChange);
                            }
                            FormWidgets.textField(R.string.course_designation, designation, (Function1) onDesignationChange, composer, 0);
                            String teacherDepartment = details.teacherDepartment;
                            boolean teacherDepartmentChanged = composer.changed(details);
                            Object onTeacherDepartmentChange = composer.rememberedValue();
                            if (teacherDepartmentChanged || onTeacherDepartmentChange == empty) {
                                onTeacherDepartmentChange = new CoverFieldUpdater(details, detailsState, 14);
                                composer.updateRememberedValue(onTeacherDepartmentChange);
                            }
                            FormWidgets.textField(R.string.cover_teacher_department, teacherDepartment, (Function1) onTeacherDepartmentChange, composer, 0);

                            TextViews.text(ResourceHelpers.string(R.string.cover_submitted_by, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypeScale) composer.consume(typographyLocal)).titleSmall, composer, 0, 0, 65534);
                            String studentName = details.studentName;
                            boolean studentNameChanged = composer.changed(details);
                            Object onStudentNameChange = composer.rememberedValue();
                            if (studentNameChanged || onStudentNameChange == empty) {
                                onStudentNameChange = new CoverFieldUpdater(details, detailsState, 15);
                                composer.updateRememberedValue(onStudentNameChange);
                            }
                            FormWidgets.textField(R.string.profile_name, studentName, (Function1) onStudentNameChange, composer, 0);
                            String studentId = details.studentId;
                            boolean studentIdChanged = composer.changed(details);
                            Object onStudentIdChange = composer.rememberedValue();
                            if (studentIdChanged || onStudentIdChange == empty) {
                                onStudentIdChange = new CoverFieldUpdater(details, detailsState, 16);
                                composer.updateRememberedValue(onStudentIdChange);
                            }
                            FormWidgets.textField(R.string.profile_id, studentId, (Function1) onStudentIdChange, composer, 0);

                            // Section and batch side by side
                            RowPolicy splitRowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(8.0F, true, centered), top, composer, 6);
                            int splitRowKey = composer.compoundKeyHash;
                            LocalValueMap splitRowLocals = composer.currentLocalMap();
                            UiModifier splitRowContent = ComposeHelpers.materialize(composer, modifier);
                            UiNodes.COMPANION.getClass();
                            NodeFactory rowConstructor = UiNodeSetters.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            Function2 rowSetMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                            NodeUpdater.set(composer, rowSetMeasurePolicy, splitRowPolicy);
                            Function2 rowSetLocalMap = UiNodeSetters.setLocalMap;
                            NodeUpdater.set(composer, rowSetLocalMap, splitRowLocals);
                            Function2 rowSetKeyHash = UiNodeSetters.setCompositeKeyHash;
                            if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), splitRowKey)) {
                                NodeKeys.setKeyHash(splitRowKey, composer, splitRowKey, rowSetKeyHash);
                            }
                            Function2 rowSetModifier = UiNodeSetters.setModifier;
                            NodeUpdater.set(composer, rowSetModifier, splitRowContent);
                            // Each box gets LayoutWeightElement with weight 1 and fill true. The
                            // section and batch fields therefore split the row width equally,
                            // whatever their text length.
                            LayoutWeightElement sectionWeight = new LayoutWeightElement(1.0F, true);
                            BoxAlignment topStart = Alignments.TOP_START;
                            // A top-start box policy without propagating minimum constraints holds
                            // a single text field.
                            MeasurePolicyRef sectionBoxPolicy = BoxLayouts.boxPolicy(topStart, false);
                            int sectionBoxKey = composer.compoundKeyHash;
                            LocalValueMap sectionBoxLocals = composer.currentLocalMap();
                            UiModifier sectionBoxContent = ComposeHelpers.materialize(composer, sectionWeight);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, rowSetMeasurePolicy, sectionBoxPolicy);
                            NodeUpdater.set(composer, rowSetLocalMap, sectionBoxLocals);
                            if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), sectionBoxKey)) {
                                NodeKeys.setKeyHash(sectionBoxKey, composer, sectionBoxKey, rowSetKeyHash);
                            }
                            NodeUpdater.set(composer, rowSetModifier, sectionBoxContent);
                            String section = details.section;
                            boolean sectionChanged = composer.changed(details);
                            Object onSectionChange = composer.rememberedValue();
                            if (sectionChanged || onSectionChange == empty) {
                                onSectionChange = new CoverFieldUpdater(details, detailsState, 0);
                                composer.updateRememberedValue(onSectionChange);
                            }
                            FormWidgets.textField(R.string.cover_section, section, (Function1) onSectionChange, composer, 0);
                            // Closes the section box. The batch box below is its sibling in the
                            // same row.
                            composer.end(true);
                            LayoutWeightElement batchWeight = new LayoutWeightElement(1.0F, true);
                            MeasurePolicyRef batchBoxPolicy = BoxLayouts.boxPolicy(topStart, false);
                            int batchBoxKey = composer.compoundKeyHash;
                            LocalValueMap batchBoxLocals = composer.currentLocalMap();
                            UiModifier batchBoxContent = ComposeHelpers.materialize(composer, batchWeight);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, rowSetMeasurePolicy, batchBoxPolicy);
                            NodeUpdater.set(composer, rowSetLocalMap, batchBoxLocals);
                            if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), batchBoxKey)) {
                                NodeKeys.setKeyHash(batchBoxKey, composer, batchBoxKey, rowSetKeyHash);
                            }
                            NodeUpdater.set(composer, rowSetModifier, batchBoxContent);
                            String batch = details.batch;
                            boolean batchChanged = composer.changed(details);
                            Object onBatchChange = composer.rememberedValue();
                            if (batchChanged || onBatchChange == empty) {
                                onBatchChange = new CoverFieldUpdater(details, detailsState, 1);
                                composer.updateRememberedValue(onBatchChange);
                            }
                            FormWidgets.textField(R.string.cover_batch, batch, (Function1) onBatchChange, composer, 0);
                            composer.end(true);
                            // The first end(true) closes the batch box and the second closes the
                            // section/batch row.
                            composer.end(true);

                            String department = details.department;
                            boolean departmentChanged = composer.changed(details);
                            Object onDepartmentChange = composer.rememberedValue();
                            if (departmentChanged || onDepartmentChange == empty) {
                                onDepartmentChange = new CoverFieldUpdater(details, detailsState, 2);
                                composer.updateRememberedValue(onDepartmentChange);
                            }
                            FormWidgets.textField(R.string.profile_department, department, (Function1) onDepartmentChange, composer, 0);
                            String date = details.date;
                            boolean dateChanged = composer.changed(details);
                            Object onDateChange = composer.rememberedValue();
                            if (dateChanged || onDateChange == empty) {
                                onDateChange = new CoverFieldUpdater(details, detailsState, 3);
                                composer.updateRememberedValue(onDateChange);
                            }
                            FormWidgets.textField(R.string.cover_date, date, (Function1) onDateChange, composer, 0);
                            // The serif and border switches use the same updater pattern as the
                            // text fields, with indices 4 and 5.
                            boolean serif = details.serif;
                            boolean serifChanged = composer.changed(details);
                            Object onSerifChange = composer.rememberedValue();
                            if (serifChanged || onSerifChange == empty) {
                                onSerifChange = new CoverFieldUpdater(details, detailsState, 4);
                                composer.updateRememberedValue(onSerifChange);
                            }
                            FormWidgets.switchRow(R.string.cover_serif, serif, (Function1) onSerifChange, composer, 0);
                            boolean border = details.border;
                            boolean borderChanged = composer.changed(details);
                            Object onBorderChange = composer.rememberedValue();
                            if (borderChanged || onBorderChange == empty) {
                                onBorderChange = new CoverFieldUpdater(details, detailsState, 5);
                                composer.updateRememberedValue(onBorderChange);
                            }
                            FormWidgets.switchRow(R.string.cover_border, border, (Function1) onBorderChange, composer, 0);

                            // Asset picker row
                            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                            // Space-between with vertical centring puts the pick button at the
                            // start and, when an asset is present, the remove button at the far
                            // end.
                            RowPolicy assetRowPolicy = RowLayouts.rowPolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 48);
                            int assetRowKey = composer.compoundKeyHash;
                            LocalValueMap assetRowLocals = composer.currentLocalMap();
                            UiModifier assetRowContent = ComposeHelpers.materialize(composer, modifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, rowSetMeasurePolicy, assetRowPolicy);
                            NodeUpdater.set(composer, rowSetLocalMap, assetRowLocals);
                            if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), assetRowKey)) {
                                NodeKeys.setKeyHash(assetRowKey, composer, assetRowKey, rowSetKeyHash);
                            }
                            NodeUpdater.set(composer, rowSetModifier, assetRowContent);
                            // changedInstance compares the launcher by instance, so a different
                            // ResultLauncher object rebuilds the pick callback.
                            boolean launcherChanged = composer.changedInstance(launcher);
                            Object onPick = composer.rememberedValue();
                            if (launcherChanged || onPick == empty) {
                                onPick = new LauncherAction(launcher, 0);
                                composer.updateRememberedValue(onPick);
                            }
                            // The pick button's label content is built from assetState, so it can
                            // follow whether an asset is present.
                            FormWidgets.textButton((Function0) onPick, null, false, null, null, null, ComposeUtil.composableLambda(-1420682436, new StateContent(assetState, 5), composer),
                                    composer, 805306368, 510);
                            // The remove button is drawn only while assetState is true. Its
                            // FileAction captures assetFile and assetState and is rebuilt when the
                            // file instance changes.
                            if ((Boolean) assetState.getValue()) {
                                composer.startGroup(-628719920);
                                boolean assetFileChanged = composer.changedInstance(assetFile);
                                Object onRemove = composer.rememberedValue();
                                if (assetFileChanged || onRemove == empty) {
                                    onRemove = new FileAction(3, assetFile, assetState);
                                    composer.updateRememberedValue(onRemove);
                                }
                                FormWidgets.textButton((Function0) onRemove, null, false, null, null, null, ComposeSupport.removeAssetLabel, composer, 805306368, 510);
                            } else {
                                composer.startGroup(1974026051);
                            }
                            composer.end(false);
                            composer.end(true);
                            // While busyState is true, a full-width linear progress bar appears
                            // between the asset row and the preview.
                            if ((Boolean) busyState.getValue()) {
                                composer.startGroup(-358337485);
                                Progress.linear(0.0F, 0, 6, 0L, 0L, composer, fillWidth);
                            } else {
                                composer.startGroup(1765797183);
                            }
                            composer.end(false);
                            PreviewImage preview = (PreviewImage) previewState.getValue();
                            // No preview image means an empty group under its own key. Otherwise
                            // the image is drawn with the content description from cover_preview.
                            if (preview == null) {
                                composer.startGroup(1776518098);
                            } else {
                                composer.startGroup(1776518099);
                                String previewDescription = ResourceHelpers.string(R.string.cover_preview, composer);
                                UiModifier previewSize = androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.c.l(220.0F),
                                        0.707F, false);
                                long background = ColorValues.BACKGROUND;
                                ShapeRef shape = ComposeHelpers.defaultShape;
                                // The preview gets the background colour and the default shape,
                                // then a 1-unit border in the palette's border colour clipped to
                                // that same shape.
                                Images.image(preview, previewDescription,
                                        ComposeSupport.border(androidx.compose.foundation.a.a(previewSize, background, shape), 1.0F, ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).borderColor,
                                        shape), composer, 24576, 232);
                            }
                            composer.end(false);

                            // Action buttons
                            RowPolicy buttonRowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(12.0F, true, centered), top, composer, 6);
                            int buttonRowKey = composer.compoundKeyHash;
                            LocalValueMap buttonRowLocals = composer.currentLocalMap();
                            UiModifier buttonRowContent = ComposeHelpers.materialize(composer, modifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, rowSetMeasurePolicy, buttonRowPolicy);
                            NodeUpdater.set(composer, rowSetLocalMap, buttonRowLocals);
                            if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), buttonRowKey)) {
                                NodeKeys.setKeyHash(buttonRowKey, composer, buttonRowKey, rowSetKeyHash);
                            }
                            NodeUpdater.set(composer, rowSetModifier, buttonRowContent);
                            // Both buttons read busyState and are disabled while it is true, so
                            // neither can be pressed while the flag is set.
                            boolean primaryEnabled = !(Boolean) busyState.getValue();
                            LayoutWeightElement primaryWeight = new LayoutWeightElement(1.0F, true);
                            TaskScope scope = this.settingsStore;
                            boolean scopeChanged = composer.changedInstance(scope);
                            Context appContext = this.context;
                            // The primary CoverExportAction is rebuilt when the scope, context,
                            // details, either File or the action host changes. busyState,
                            // assetState and previewState are also handed over, but they are not
                            // compared.
                            boolean primaryChanged = scopeChanged | composer.changedInstance(appContext) | composer.changed(details) | composer.changedInstance(assetFile) | composer.changedInstance(coverFile) | composer.changedInstance(actionHost);
                            Object onPrimary = composer.rememberedValue();
                            if (primaryChanged || onPrimary == empty) {
                                onPrimary = new CoverExportAction(scope, appContext, details, assetFile, coverFile, busyState, assetState, actionHost, previewState);
                                composer.updateRememberedValue(onPrimary);
                            }
                            FormWidgets.button((Function0) onPrimary, primaryWeight, primaryEnabled, null, null, null, null, ComposeSupport.primaryActionLabel, composer, 805306368, 504);
                            boolean secondaryEnabled = !(Boolean) busyState.getValue();
                            LayoutWeightElement secondaryWeight = new LayoutWeightElement(1.0F, true);
                            boolean secondaryInputsChanged = composer.changedInstance(scope) | composer.changedInstance(appContext) | composer.changed(details) | composer.changedInstance(assetFile) | composer.changedInstance(coverFile) | composer.changedInstance(actionHost);
                            Function0 onDone = this.onDismiss;
                            boolean secondaryChanged = secondaryInputsChanged | composer.changed(onDone);
                            Object onSecondary = composer.rememberedValue();
                            if (secondaryChanged || onSecondary == empty) {
                                // The secondary action uses the other CoverExportAction
                                // constructor, which takes onDone in place of previewState. A
                                // change of onDismiss therefore also rebuilds it.
                                onSecondary = new CoverExportAction(scope, appContext, details, assetFile, coverFile, onDone, busyState, assetState, actionHost);
                                composer.updateRememberedValue(onSecondary);
                            }
                            FormWidgets.outlinedButton((Function0) onSecondary, secondaryWeight, secondaryEnabled, null, null, null, null, null, ComposeSupport.secondaryActionLabel, composer, 805306368, 504);
                            composer.end(true);
                            // File.exists() is checked each time this composes. The open button
                            // shows only if the cover file is on disk at that moment.
                            if (coverFile.exists()) {
                                composer.startGroup(1778073865);
                                boolean openChanged = composer.changedInstance(coverFile) | composer.changed(onDone);
                                Object onOpen = composer.rememberedValue();
                                if (openChanged || onOpen == empty) {
                                    // The open action captures coverFile, onDone and previewState.
                                    // It is rebuilt when the file instance or onDone changes.
                                    onOpen = new ClickLambda(coverFile, onDone, previewState);
                                    composer.updateRememberedValue(onOpen);
                                }
                                FormWidgets.textButton((Function0) onOpen, null, false, null, null, null, ComposeSupport.openFileLabel, composer, 805306368, 510);
                            } else {
                                composer.startGroup(1765797183);
                            }
                            composer.end(false);
                            // Closes the outer column opened at the start of the branch.
                            composer.end(true);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Drafts created with this policy compare values structurally, so setting an
                    // equal value is not treated as a change.
                    EqualityPolicy structural = EqualityPolicy.STRUCTURAL;
                    SettingsRepository viewModel = (SettingsRepository) this.coverState;
                    // These casts match where the kind 1 constructor stored each holder. The
                    // remaining holders are read straight from valueState, stateN, stateO and
                    // stateP below.
                    ValueState historyLimitState = (ValueState) this.fileOrState;
                    ValueState folderState = (ValueState) this.fileRef;
                    ValueState profileState = (ValueState) this.settingsHolder;
                    HostState host = (HostState) this.coverData;
                    PaddingValues padding = (PaddingValues) p0;
                    UiComposer composer = (UiComposer) p1;
                    int changedFlags = (Integer) p2;
                    Function2 centered = NodeFunction.arrangementAlignment;
                    padding.getClass();
                    // Same skip rule as the cover branch: the body is skipped only when padding is
                    // known unchanged and the composer permits skipping.
                    if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(padding) ? 4 : 2) : changedFlags) & 0x13) == 18 && composer.skipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        UiModifier paddedModifier = androidx.compose.foundation.layout.a.h(modifier, padding);
                        LocalRef uiLocal = UiLocals.LOCAL;
                        // The modifier chain is built from the scaffold padding, a padding-based
                        // decoration, insets and vertical scroll, so the settings page scrolls as
                        // one column.
                        UiModifier scrollModifier = androidx.compose.foundation.layout.a.i(ScrollModifiers.verticalScroll(InsetModifiers.applyInsets(ComposeHelpers.decorate(paddedModifier, new PaddingLambda(padding, 9))),
                                ScrollModifiers.rememberScroll(composer)), 16.0F);
                        // The settings column uses 16-unit spacing between sections.
                        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(16.0F, true, centered), Alignments.START, composer, 6);
                        int columnKey = composer.compoundKeyHash;
                        LocalValueMap columnLocals = composer.currentLocalMap();
                        UiModifier columnContent = ComposeHelpers.materialize(composer, scrollModifier);
                        UiNodes.COMPANION.getClass();
                        NodeFactory constructor = UiNodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocalMap = UiNodeSetters.setLocalMap;
                        NodeUpdater.set(composer, setLocalMap, columnLocals);
                        Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
                        if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), columnKey)) {
                            NodeKeys.setKeyHash(columnKey, composer, columnKey, setKeyHash);
                        }
                        Function2 setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(composer, setModifier, columnContent);

                        FormSections.sectionHeader(R.string.settings_theme, composer, 0);
                        ThemeMode theme = ((AppearanceSettings) this.valueState.getValue()).theme;
                        TaskScope scope = this.settingsStore;
                        // Every settings callback is keyed only on the scope and repository
                        // instances, since SettingsUpdate captures nothing else. Each picker
                        // passes a different index: 1 for theme, 2 for colour, 3 for dynamic
                        // colour, 4 for filter, 5 for option and 0 for haptics.
                        boolean themeChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onThemeChange = composer.rememberedValue();
                        if (themeChanged || onThemeChange == empty) {
                            onThemeChange = new SettingsUpdate(scope, viewModel, 1);
                            composer.updateRememberedValue(onThemeChange);
                        }
                        FormSections.themePicker(theme, (Function1) onThemeChange, composer, 0);
                        FormSections.sectionHeader(R.string.settings_colour, composer, 0);
                        AccentColor colour = ((AppearanceSettings) this.valueState.getValue()).colour;
                        // The accent colour picker is disabled while dynamic colour is on, because
                        // the picker's enabled flag is the negation of dynamicColour.
                        boolean colourEnabled = !((AppearanceSettings) this.valueState.getValue()).dynamicColour;
                        boolean colourChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onColourChange = composer.rememberedValue();
                        if (colourChanged || onColourChange == empty) {
                            onColourChange = new SettingsUpdate(scope, viewModel, 2);
                            composer.updateRememberedValue(onColourChange);
                        }
                        FormSections.colourPicker(colour, colourEnabled, (Function1) onColourChange, composer, 0);
                        // The dynamic colour switch is drawn only on API level 31 and above. Older
                        // devices get an empty group under a different key, so the switch never
                        // appears there even if dynamicColour is true.
                        if (Build.VERSION.SDK_INT >= 31) {
                            composer.startGroup(-1889486901);
                            boolean dynamicColour = ((AppearanceSettings) this.valueState.getValue()).dynamicColour;
                            boolean dynamicChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                            Object onDynamicChange = composer.rememberedValue();
                            if (dynamicChanged || onDynamicChange == empty) {
                                onDynamicChange = new SettingsUpdate(scope, viewModel, 3);
                                composer.updateRememberedValue(onDynamicChange);
                            }
                            FormSections.switchSetting(R.string.settings_dynamic, dynamicColour, (Function1) onDynamicChange, composer, 0);
                        } else {
                            composer.startGroup(-1894696544);
                        }
                        composer.end(false);
                        ComposeUtil.divider(null, 0.0F, 0L, composer, 0);
                        FormSections.sectionHeader(R.string.settings_default_filter, composer, 0);
                        PageFilter filter = (PageFilter) this.stateN.getValue();
                        boolean filterChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onFilterChange = composer.rememberedValue();
                        if (filterChanged || onFilterChange == empty) {
                            onFilterChange = new SettingsUpdate(scope, viewModel, 4);
                            composer.updateRememberedValue(onFilterChange);
                        }
                        FormSections.filterPicker(filter, (Function1) onFilterChange, composer, 0);
                        ComposeUtil.divider(null, 0.0F, 0L, composer, 0);
                        // extraSection sits between two dividers and takes no inputs from this
                        // screen's state.
                        MiscWidgets.extraSection(0, composer);
                        ComposeUtil.divider(null, 0.0F, 0L, composer, 0);
                        String option = (String) this.stateO.getValue();
                        boolean optionChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onOptionChange = composer.rememberedValue();
                        if (optionChanged || onOptionChange == empty) {
                            onOptionChange = new SettingsUpdate(scope, viewModel, 5);
                            composer.updateRememberedValue(onOptionChange);
                        }
                        MiscWidgets.optionPicker(option, (Function1) onOptionChange, composer, 0);
                        ComposeUtil.divider(null, 0.0F, 0L, composer, 0);
                        // This unboxes to a primitive boolean, so the haptics state must never
                        // hold null.
                        boolean haptics = (Boolean) this.stateP.getValue();
                        boolean hapticsChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onHapticsChange = composer.rememberedValue();
                        if (hapticsChanged || onHapticsChange == empty) {
                            onHapticsChange = new SettingsUpdate(scope, viewModel, 0);
                            composer.updateRememberedValue(onHapticsChange);
                        }
                        FormSections.switchSetting(R.string.settings_haptics, haptics, (Function1) onHapticsChange, composer, 0);

                        // History limit choices
                        FormSections.sectionHeader(R.string.settings_history_limit, composer, 0);
                        // The history limit chips share one row with 8-unit spacing and no extra
                        // modifier.
                        RowPolicy limitRowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(8.0F, true, centered), Alignments.TOP, composer, 6);
                        int limitRowKey = composer.compoundKeyHash;
                        LocalValueMap limitRowLocals = composer.currentLocalMap();
                        UiModifier limitRowContent = ComposeHelpers.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, limitRowPolicy);
                        NodeUpdater.set(composer, setLocalMap, limitRowLocals);
                        if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), limitRowKey)) {
                            NodeKeys.setKeyHash(limitRowKey, composer, limitRowKey, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, limitRowContent);
                        composer.startGroup(1115690199);
                        // The fixed choices are 10, 30 and 100. A chip is selected when the stored
                        // limit equals its value, so a stored 30 selects only the middle chip and
                        // a stored 50 selects none.
                        Iterator iterator = ComposeSupport.listOf(new Integer[]{10, 30, 100}).iterator();
                        while (iterator.hasNext()) {
                            int limit = ((Number) iterator.next()).intValue();
                            boolean selected = ((Number) historyLimitState.getValue()).intValue() == limit;
                            // changedInt(limit) is part of the key, so each chip's LimitUpdate
                            // keeps the limit it was built for.
                            boolean limitChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel) | composer.changedInt(limit);
                            Object onLimitSelect = composer.rememberedValue();
                            if (limitChanged || onLimitSelect == empty) {
                                onLimitSelect = new LimitUpdate(scope, limit, 1, viewModel);
                                composer.updateRememberedValue(onLimitSelect);
                            }
                            Chips.filterChip(selected, (Function0) onLimitSelect, ComposeUtil.composableLambda(-1132894415, new NumberLabel(limit, 5), composer), null, false, null, null,
                                    null, null, composer, 384);
                        }
                        composer.end(false);
                        composer.end(true);

                        // Folder text field keeps a local draft of the stored value
                        boolean folderChanged = composer.changed((String) folderState.getValue());
                        Object folderDraft = composer.rememberedValue();
                        if (folderChanged || folderDraft == empty) {
                            folderDraft = ResourceHelpers.mutableState((String) folderState.getValue(), structural);
                            composer.updateRememberedValue(folderDraft);
                        }
                        ValueState folderDraftState = (MutableValueState) folderDraft;
                        String folderText = (String) folderDraftState.getValue();
                        UiModifier fillWidth = androidx.compose.foundation.layout.c.a;
                        boolean folderInputsChanged = composer.changed(folderDraftState) | composer.changedInstance(scope) | composer.changedInstance(viewModel);
                        Object onFolderChange = composer.rememberedValue();
                        if (folderInputsChanged || onFolderChange == empty) {
                            onFolderChange = new TextStateUpdate(scope, folderDraftState, viewModel, 6);
                            composer.updateRememberedValue(onFolderChange);
                        }
                        // The field spans the full width, shows the draft text and uses
                        // pathFieldLabel as its label.
                        TextFields.outlined(folderText, (Function1) onFolderChange, fillWidth, false, null, ComposeSupport.pathFieldLabel, null, null, null, null, null, null, null, true,
                                0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        ComposeUtil.divider(null, 0.0F, 0L, composer, 0);

                        FormSections.sectionHeader(R.string.settings_profile, composer, 0);
                        UserProfile profile = (UserProfile) profileState.getValue();
                        // Without a profile only the section header shows. An empty group keeps
                        // the slot layout consistent with the non-null branch.
                        if (profile == null) {
                            composer.startGroup(-1887902833);
                            composer.end(false);
                        } else {
                            composer.startGroup(-1887902832);
                            // The profile draft is reset to the stored profile whenever that
                            // profile changes, with the same structural policy as the folder
                            // draft.
                            boolean profileChanged = composer.changed(profile);
                            Object profileDraft = composer.rememberedValue();
                            if (profileChanged || profileDraft == empty) {
                                profileDraft = ResourceHelpers.mutableState(profile, structural);
                                composer.updateRememberedValue(profileDraft);
                            }
                            MutableValueState profileDraftState = (MutableValueState) profileDraft;
                            UserProfile editedProfile = (UserProfile) profileDraftState.getValue();
                            boolean draftChanged = composer.changed(profileDraftState);
                            Object onProfileEdit = composer.rememberedValue();
                            if (draftChanged || onProfileEdit == empty) {
                                // Editor changes go through StateSetter into the draft only. The
                                // repository is reached only through the save button's action.
                                onProfileEdit = new StateSetter(profileDraftState, 22);
                                composer.updateRememberedValue(onProfileEdit);
                            }
                            FormSections.profileEditor(editedProfile, (Function1) onProfileEdit, composer, 0);
                            // The save action is rebuilt when the scope, repository, draft or
                            // context changes. host is captured but not compared.
                            boolean saveInputsChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel) | composer.changed(profileDraftState);
                            Context appContext = this.context;
                            boolean saveChanged = saveInputsChanged | composer.changedInstance(appContext);
                            Object onSaveProfile = composer.rememberedValue();
                            if (saveChanged || onSaveProfile == empty) {
                                onSaveProfile = new ProfileSaveAction(scope, viewModel, host, appContext, profileDraftState);
                                composer.updateRememberedValue(onSaveProfile);
                            }
                            FormWidgets.outlinedButton((Function0) onSaveProfile, null, false, null, null, null, null, null, ComposeSupport.profileActionLabel, composer, 805306368, 510);
                            composer.end(false);
                        }
                        ComposeUtil.divider(null, 0.0F, 0L, composer, 0);

                        // Clickable "about" row
                        UiModifier aboutModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.d(fillWidth, false,
                                null, new RoleValue(0), this.onDismiss, 3), 0.0F, 12.0F, 1);
                        VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                        RowPolicy aboutRowPolicy = RowLayouts.rowPolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 48);
                        int aboutKey = composer.compoundKeyHash;
                        LocalValueMap aboutLocals = composer.currentLocalMap();
                        UiModifier aboutContent = ComposeHelpers.materialize(composer, aboutModifier);
                        UiNodes.COMPANION.getClass();
                        NodeFactory aboutConstructor = UiNodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(aboutConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, aboutRowPolicy);
                        NodeUpdater.set(composer, UiNodeSetters.setLocalMap, aboutLocals);
                        Function2 aboutSetKeyHash = UiNodeSetters.setCompositeKeyHash;
                        if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), aboutKey)) {
                            NodeKeys.setKeyHash(aboutKey, composer, aboutKey, aboutSetKeyHash);
                        }
                        NodeUpdater.set(composer, UiNodeSetters.setModifier, aboutContent);
                        String aboutLabel = ResourceHelpers.string(R.string.about_open, composer);
                        TextStyleRef aboutStyle = ((TypeScale) composer.consume(TypographyLocals.LOCAL)).titleMedium;
                        // A weight of 1 on the label takes all spare width, pushing the trailing
                        // icon to the row's end.
                        TextViews.text(aboutLabel, new LayoutWeightElement(1.0F, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, aboutStyle, composer, 0,
                                0, 65532);
                        IconViews.icon(MiscWidgets.openIcon(), null, null, 0L, composer, 48, 12);
                        // end(true) first closes the about row, then the settings column.
                        composer.end(true);
                        composer.end(true);
                    }
                    // Both the skipped and the drawn paths of the settings branch end here with
                    // Unit.
                    return Unit.INSTANCE;
                }
        }
    }
}
