/*
 * Backs several small composable and callback lambdas with one Function3 whose kind, fixed at
 * construction, picks both the branch invoke runs and the type its payload is cast to. The
 * composable kinds take the composer as the second argument and the changed flags as the third,
 * and either skip to the group end or emit their content. Kind 6 instead returns a transformed
 * Modifier built from its first argument. Kinds 1, 8 and the default ignore the composer and act
 * on the payload directly: forwarding a Throwable, unlocking a LockState or releasing a Semaphore
 * permit.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import com.scanmate.app.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.sync.Semaphore;

/**
 * Three-argument lambda that switches on kind. The payload type depends on kind: 0 link handler, 1
 * failure sink (Function1), 2 File, 3 ConversionKind, 4 EntryLabel, 5 MutableValueState, 6
 * MutableInteractionSource, 7 SortOrder, 8 LockState, any other Semaphore.
 */
public final class ComposeBlock implements Function3<Object, Object, Object, Object> {
    /**
     * Builds the kind 8 block, so invoke clears the owner of lockState and then unlocks it.
     */
    public ComposeBlock(LockState lockState, CancellableContinuation<?> waiter) {
        this.kind = 8;
        this.payload = lockState;
    }

    public final int kind;
    public final Object payload;

    public ComposeBlock(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch returns this Unit except kind 6, which returns the scaled modifier, and
        // kind 7 when the ordinal has no label, which returns null.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Function1 onLink = (Function1) this.payload;
                PaddingValues padding = (PaddingValues) obj;
                // As in every composable kind, the second argument is the composer and the third
                // the changed flags.
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // When the value-2 and value-4 bits of changed are both clear the padding's state
                // is unknown, so the composer is asked and 4 (changed) or 2 (unchanged) is OR-ed
                // in; otherwise changed is used as given. Example: changed 16 with unchanged
                // padding gives flags 18.
                int flags = (changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed;
                // Skips only when the value-2 and value-16 bits are set, the value-1 bit is clear
                // and the composer allows skipping: flags 18 skips, while flags 20 (padding
                // changed) gives 20 & 0x13 = 16 and recomposes.
                if ((flags & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiModifier modifier = androidx.compose.foundation.layout.a.j(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a.h(Modifier.Companion, padding), ScrollModifiers.rememberScroll(composer)), 24.0f, 16.0f);
                    // The measure policy lays children out as a column using a SpacedArrangement
                    // of 20 with start alignment.
                    ColumnMeasurePolicy measurePolicy = ColumnFactory.columnMeasurePolicy(new SpacedArrangement(20.0f, true, LayoutLambda.HORIZONTAL_ALIGN), Alignments.START, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    LocalValueMap locals = composer.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeFactory constructor = UiNodeSetters.constructor;
                    // A node is created on first insertion and reused on later passes; the setters
                    // below apply to that node, so they must come after this step.
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(constructor); else composer.useNode();
                    NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer, UiNodeSetters.setLocalMap, locals);
                    Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from keyHash, so passes where it is unchanged skip the write.
                    if (composer.inserting || !ComposeSupport.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeKeys.setKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, UiNodeSetters.setModifier, materialized);
                    // Content order is fixed: header, two link rows, a divider, then the licenses
                    // row; onLink reaches the link rows through AboutRowContent with index 0 or 1.
                    AboutRows.header(0, composer);
                    // Each rememberLambda call uses its own constant key, so the two link rows
                    // keep separate lambdas across passes.
                    AboutRows.row(MutableStateFactory.stringResource(R.string.about_product_of, composer), ComposableLambdas.rememberLambda(-1207002419, new AboutRowContent(onLink, 0), composer), composer, 48);
                    AboutRows.row(MutableStateFactory.stringResource(R.string.about_made_by, composer), ComposableLambdas.rememberLambda(-861365066, new AboutRowContent(onLink, 1), composer), composer, 48);
                    ComposeUtil.divider(null, 0.0f, 0L, composer, 0);
                    AboutRows.row(MutableStateFactory.stringResource(R.string.about_licenses, composer), AboutRows.licensesContent, composer, 48);
                    // Ends the node started by startReusableNode above, closing the pair.
                    composer.end(true);
                }
                return unit;
            }
            // Passes the Throwable from the first argument to the sink; the second and third
            // arguments are not read.
            case 1: {
                Function1 sink = (Function1) this.payload;
                Throwable th = (Throwable) obj;
                sink.invoke(th);
                return unit;
            }
            case 2: {
                File file = (File) this.payload;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // Skips only when the value-1 bit is clear, the value-16 bit is set and the
                // composer can skip: changed 16 skips, while changed 17 or 0 draws.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconComposables.icon(VectorCatalog.chainIcon(), null, androidx.compose.foundation.layout.a.m(Modifier.Companion, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer, 432, 8);
                    // The file's name, not its full path, is formatted into the chain_using
                    // string.
                    TextKt.text(MutableStateFactory.stringResource(R.string.chain_using, new Object[]{file.getName()}, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 3: {
                ConversionKind convertKind = (ConversionKind) this.payload;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon is built once and stored in IconCache.fileOpen; later calls reuse
                    // the cached value instead of rebuilding the path.
                    TextStyleHolder icon = IconCache.fileOpen;
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.FileOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush fill = new SolidBrush(ColorValues.ICON_FILL);
                        // Path coordinates are in the 24 by 24 viewport given to IconBuilder, and
                        // the glyph is made of two closed subpaths.
                        VectorPathBuilder path = new VectorPathBuilder(0);
                        path.moveTo(15.0f, 22.0f);
                        path.horizontalLineTo(6.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        path.verticalLineTo(4.0f);
                        path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.lineToRelative(6.0f, 6.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineTo(9.0f);
                        path.horizontalLineToRelative(-5.0f);
                        path.verticalLineTo(4.0f);
                        path.horizontalLineTo(6.0f);
                        path.verticalLineToRelative(16.0f);
                        path.horizontalLineToRelative(9.0f);
                        path.verticalLineTo(22.0f);
                        path.close();
                        path.moveTo(19.0f, 21.66f);
                        path.lineToRelative(0.0f, -2.24f);
                        path.lineToRelative(2.95f, 2.95f);
                        path.lineToRelative(1.41f, -1.41f);
                        path.lineTo(20.41f, 18.0f);
                        path.horizontalLineToRelative(2.24f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineTo(17.0f);
                        path.verticalLineToRelative(5.66f);
                        path.horizontalLineTo(19.0f);
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        IconCache.fileOpen = icon;
                    }
                    IconComposables.icon(icon, null, androidx.compose.foundation.layout.a.m(Modifier.Companion, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer, 432, 8);
                    // ID_CARD gets the convert_choose_two prompt; every other ConversionKind, or
                    // null, gets convert_choose_file.
                    TextKt.text(MutableStateFactory.stringResource(convertKind == ConversionKind.ID_CARD ? R.string.convert_choose_two : R.string.convert_choose_file, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 4: {
                EntryLabel entry = (EntryLabel) this.payload;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Name and detail are joined with two spaces into one string; a null field
                    // appears as the text null, by Java string concatenation.
                    TextKt.text(entry.name + "  " + entry.detail, androidx.compose.foundation.layout.c.a, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, composer, 48, 3072, 122876);
                }
                return unit;
            }
            case 5: {
                ValueState hasLogo = (MutableValueState) this.payload;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label follows the Boolean held in hasLogo: true shows cover_change_logo,
                    // false shows cover_add_logo.
                    TextKt.text(MutableStateFactory.stringResource(((Boolean) hasLogo.getValue()).booleanValue() ? R.string.cover_change_logo : R.string.cover_add_logo, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 6: {
                MutableInteractionSource dispatcher = (MutableInteractionSource) this.payload;
                // Unlike the other composable kinds, this one transforms the Modifier from the
                // first argument and does not read the changed flags.
                Modifier modifier = (Modifier) obj;
                UiComposer composer = (UiComposer) obj2;
                // The replace group opened here is closed by composer.end(false) just before
                // returning; the rememberedValue calls in between read slots in order, so their
                // sequence must stay the same on every pass.
                composer.startReplaceGroup(616579100);
                boolean scaleDisabled = (Boolean) composer.consume(PressLocals.SCALE_DISABLED);
                Object pressedValue = composer.rememberedValue();
                EmptyMarker empty = EmptyMarker.INSTANCE;
                // EmptyMarker marks a slot that was never written, so the pressed state is created
                // as false on first composition and kept on later passes.
                if (pressedValue == empty) {
                    pressedValue = ResourceHelpers.mutableState(Boolean.FALSE, EqualityPolicy.STRUCTURAL);
                    composer.updateRememberedValue(pressedValue);
                }
                MutableValueState pressed = (MutableValueState) pressedValue;
                boolean dispatcherChanged = composer.changed(dispatcher);
                Object collector = composer.rememberedValue();
                // The collector is rebuilt when the interaction source changes, and the effect
                // below is keyed on dispatcher, so presses are always gathered from the current
                // source.
                if (dispatcherChanged || collector == empty) {
                    collector = new PressCollector(dispatcher, pressed, null, 1);
                    composer.updateRememberedValue(collector);
                }
                ComposeStateUtils.launchedEffect(composer, (Function2) collector, dispatcher);
                // shrink slightly while pressed unless scaling is disabled
                float target;
                if ((Boolean) pressed.getValue() && !scaleDisabled) {
                    target = 0.96f;
                } else {
                    target = 1.0f;
                }
                Object animatedValueHolder = composer.rememberedValue();
                if (animatedValueHolder == empty) {
                    // The animatable starts at 1.0 and is kept across passes.
                    animatedValueHolder = ComposeUtils.animatable(1.0f);
                    composer.updateRememberedValue(animatedValueHolder);
                }
                Animatable animatedValue = (Animatable) animatedValueHolder;
                Float targetKey = target;
                // The non-short-circuit | makes both changed checks run every pass, so each one
                // reads its own slot even when the first is already true.
                boolean targetChanged = composer.changedInstance(animatedValue) | composer.changedFloat(target);
                Object animation = composer.rememberedValue();
                // Example: pressing with scaling enabled moves target from 1.0 to 0.96, so a new
                // AnimateToTarget is remembered and the effect keyed on targetKey restarts toward
                // 0.96.
                if (targetChanged || animation == empty) {
                    animation = new AnimateToTarget(animatedValue, target, null, 1);
                    composer.updateRememberedValue(animation);
                }
                ComposeStateUtils.launchedEffect(composer, (Function2) animation, targetKey);
                boolean valueChanged = composer.changedInstance(animatedValue);
                Object layerBlock = composer.rememberedValue();
                // The layer block is rebuilt only when the animatable instance changes, not on
                // every change of target.
                if (valueChanged || layerBlock == empty) {
                    layerBlock = new ScaleLayerBlock(animatedValue, 1);
                    composer.updateRememberedValue(layerBlock);
                }
                UiModifier scaled = androidx.compose.ui.graphics.a.a(modifier, (Function1) layerBlock);
                composer.end(false);
                // Returns the modifier itself rather than Unit, so the caller receives the scaled
                // chain.
                return scaled;
            }
            case 7: {
                SortOrder sortOrder = (SortOrder) this.payload;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the same build-once cache as the file-open icon, here stored in
                    // KernelFilter.sortIcon.
                    TextStyleHolder icon = KernelFilter.sortIcon;
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("AutoMirrored.Filled.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        SolidBrush fill = new SolidBrush(ColorValues.ICON_FILL);
                        VectorPathBuilder path = new VectorPathBuilder(0);
                        path.moveTo(3.0f, 18.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 16.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 6.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.lineTo(21.0f, 6.0f);
                        path.lineTo(3.0f, 6.0f);
                        path.close();
                        path.moveTo(3.0f, 13.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        KernelFilter.sortIcon = icon;
                    }
                    IconComposables.icon(icon, null, androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.a.m(Modifier.Companion, 0.0f, 0.0f, 6.0f, 0.0f, 11), 18.0f), 0L, composer, 432, 8);
                    int label;
                    // Ordinal 0 maps to sort_recent, 1 to sort_name and 2 to sort_size; any other
                    // ordinal calls noWhenBranchMatched and returns null without drawing text.
                    switch (sortOrder.ordinal()) {
                        case 0:
                            label = R.string.sort_recent;
                            break;
                        case 1:
                            label = R.string.sort_name;
                            break;
                        case 2:
                            label = R.string.sort_size;
                            break;
                        default:
                            BranchFailures.noWhenBranchMatched();
                            return null;
                    }
                    TextKt.text(MutableStateFactory.stringResource(label, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 8: {
                LockState lockState = (LockState) this.payload;
                // The owner is reset to null before unlock runs, and unlock itself receives null
                // as its owner argument.
                LockState.OWNER.set(lockState, null);
                lockState.unlock(null);
                return unit;
            }
            default: {
                Semaphore pool = (Semaphore) this.payload;
                // Releases exactly one permit, whatever arguments invoke received.
                pool.release();
                return unit;
            }
        }
    }
}
