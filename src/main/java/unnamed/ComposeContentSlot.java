/*
 * Holds many composable lambdas in one class, and the kind field picks which one runs when invoke
 * is called. Kinds 0 to 15 emit UI and return Unit. Most of them show one localized label with
 * Text, kinds 11 to 13 put an icon before the label, and kind 10 shows an optional item. Kinds 16
 * to 18 and every other value instead return a String built inside a replaceable group: a
 * formatted duration, a degree label, a template with sample numbers filled in, or the localized
 * name of a page-number position. obj carries the data argument, obj2 the Composer and obj3 the
 * changed-flags mask.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.scanmate.app.R;

import kotlin.Unit;

public final class ComposeContentSlot implements ComposeLambda {
    /**
     * Fixed at construction and read on every invoke. Values 0 to 18 each have their own case, and
     * any other value, negative ones included, takes the page-number-position branch.
     */
    public final int kind;

    public ComposeContentSlot(int i) {
        this.kind = i;
    }

    /**
     * Every branch casts obj2 to Composer. obj and obj3 are cast only in the branches that use
     * them, so a value of the wrong type fails there with a ClassCastException.
     */
    @Override // unnamed.ComposeLambda
    public final Object invoke(final Object obj, final Object obj2, Object obj3) {
        int i = this.kind;
        // Kinds 0 to 15 return this Unit on every path, early skips included. Kinds 16 and up
        // return their computed string instead.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer $composer = (Composer) obj2;
                int i2 = ((Integer) obj3).intValue();
                // Skips only when the changed mask has bit 4 set and bit 0 clear and the composer
                // reports it may skip. For example, changed 16 gives 16 & 17 = 16 and may skip,
                // while 17 gives 17 and always emits the text again.
                if ((i2 & 17) == 16 && $composer.skipping()) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                // Unlike the plain labels of kinds 1 to 9, this text takes its style from the
                // local typography's body style and its color from the local color scheme's
                // onSurfaceVariant.
                String searchText = MutableStateFactory.stringResource(R.string.search_none, $composer);
                TextStyleData style = ((Typography) $composer.consume(ThemeStyles.localTypography)).bodyStyle;
                long j = ((ColorScheme) $composer.consume(LocalColors.current)).onSurfaceVariant;
                TextKt.text(searchText, androidx.compose.foundation.layout.a.k(Modifier.Companion, 0.0f, 24.0f, 1), j, 0L, 0L, null, 0L, 0, false, 0, 0, style, $composer, 48, 0, 65528);
                return unit;
            // Kinds 1 to 9 each emit only one localized label, with the same skip test as kind 0.
            // Kinds 4 and 6 show the same action_cancel string.
            case 1:
                Composer $composer2 = (Composer) obj2;
                int i3 = ((Integer) obj3).intValue();
                if ((i3 & 17) == 16 && $composer2.skipping()) {
                    $composer2.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.action_scan, $composer2), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 131070);
                return unit;
            case 2:
                Composer $composer3 = (Composer) obj2;
                int i4 = ((Integer) obj3).intValue();
                if ((i4 & 17) == 16 && $composer3.skipping()) {
                    $composer3.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.action_import, $composer3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer3, 0, 0, 131070);
                return unit;
            case 3:
                Composer $composer4 = (Composer) obj2;
                int i5 = ((Integer) obj3).intValue();
                if ((i5 & 17) == 16 && $composer4.skipping()) {
                    $composer4.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.action_save, $composer4), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer4, 0, 0, 131070);
                return unit;
            case 4:
                Composer $composer5 = (Composer) obj2;
                int i6 = ((Integer) obj3).intValue();
                if ((i6 & 17) == 16 && $composer5.skipping()) {
                    $composer5.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.action_cancel, $composer5), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer5, 0, 0, 131070);
                return unit;
            case 5:
                Composer $composer6 = (Composer) obj2;
                int i7 = ((Integer) obj3).intValue();
                if ((i7 & 17) == 16 && $composer6.skipping()) {
                    $composer6.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.ocr_start, $composer6), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer6, 0, 0, 131070);
                return unit;
            case 6:
                Composer $composer7 = (Composer) obj2;
                int i8 = ((Integer) obj3).intValue();
                if ((i8 & 17) == 16 && $composer7.skipping()) {
                    $composer7.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.action_cancel, $composer7), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer7, 0, 0, 131070);
                return unit;
            case 7:
                Composer $composer8 = (Composer) obj2;
                int i9 = ((Integer) obj3).intValue();
                if ((i9 & 17) == 16 && $composer8.skipping()) {
                    $composer8.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.action_share, $composer8), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer8, 0, 0, 131070);
                return unit;
            case 8:
                Composer $composer9 = (Composer) obj2;
                int i10 = ((Integer) obj3).intValue();
                if ((i10 & 17) == 16 && $composer9.skipping()) {
                    $composer9.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.ocr_copy_all, $composer9), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer9, 0, 0, 131070);
                return unit;
            case 9:
                Composer $composer10 = (Composer) obj2;
                int i11 = ((Integer) obj3).intValue();
                if ((i11 & 17) == 16 && $composer10.skipping()) {
                    $composer10.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.onboarding_start, $composer10), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer10, 0, 0, 131070);
                return unit;
            case 10:
                // Kind 10 reads a nullable item from obj and never tries to skip. Its two group
                // keys differ, so the composer tells the shown and empty branches apart, and
                // endGroup closes whichever group was opened.
                ComposeItem composeItem = (ComposeItem) obj;
                final Composer $composer11 = (Composer) obj2;
                final int changed = ((Integer) obj3).intValue();
                if (composeItem != null) {
                    $composer11.startReplaceableGroup(534808003);
                    // Keeps bits 1 to 3 of the caller's flags and adds fixed bits. For example,
                    // changed 6 gives (6 & 14) | 0x61b0 = 0x61b6.
                    ComparisonUtils.show(composeItem, null, androidx.compose.foundation.layout.c.b, $composer11, (changed & 14) | 0x61b0, 232);
                } else {
                    $composer11.startReplaceableGroup(529040918);
                }
                $composer11.endGroup(false);
                return unit;
            case 11:
                Composer $composer12 = (Composer) obj2;
                int i12 = ((Integer) obj3).intValue();
                if ((i12 & 17) == 16 && $composer12.skipping()) {
                    $composer12.skipToGroupEnd();
                    return unit;
                }
                // Build the save icon once and cache it.
                TextStyleHolder saveIcon = SaveIconHolder.icon;
                // A null holder means first use. After this block stores the result, later
                // compositions reuse the same icon and do not rebuild the path.
                if (saveIcon == null) {
                    IconBuilder saveBuilder = new IconBuilder("Outlined.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int saveFillType = VectorDefaults.defaultFillType;
                    SolidBrush saveFill = new SolidBrush(ColorValues.ICON_FILL);
                    VectorPathBuilder savePath = new VectorPathBuilder(0);
                    // The first subpath traces the outer outline: from (17,3) left to (5,3), a
                    // rounded corner to (3,5), down to (3,19), a corner to (5,21), right to
                    // (19,21), a corner to (21,19), up to (21,7), and a 4-unit diagonal back to
                    // (17,3).
                    savePath.moveTo(17.0f, 3.0f);
                    savePath.lineTo(5.0f, 3.0f);
                    savePath.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    savePath.verticalLineToRelative(14.0f);
                    savePath.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    savePath.horizontalLineToRelative(14.0f);
                    savePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    savePath.lineTo(21.0f, 7.0f);
                    savePath.lineToRelative(-4.0f, -4.0f);
                    savePath.close();
                    // The second subpath is the inner outline from (5,5) to (19,19). Its top-right
                    // corner is cut between (16.17,5) and (19,7.83), since 5 + 11.17 = 16.17.
                    savePath.moveTo(19.0f, 19.0f);
                    savePath.lineTo(5.0f, 19.0f);
                    savePath.lineTo(5.0f, 5.0f);
                    savePath.horizontalLineToRelative(11.17f);
                    savePath.lineTo(19.0f, 7.83f);
                    savePath.lineTo(19.0f, 19.0f);
                    savePath.close();
                    // Starting at (12,12), the four quarter curves form a circle of radius 3
                    // centred on (12,15).
                    savePath.moveTo(12.0f, 12.0f);
                    savePath.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                    savePath.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                    savePath.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                    savePath.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                    savePath.close();
                    // The last subpath is a 9-by-4 rectangle with corners (6,6) and (15,10).
                    savePath.moveTo(6.0f, 6.0f);
                    savePath.horizontalLineToRelative(9.0f);
                    savePath.verticalLineToRelative(4.0f);
                    savePath.lineTo(6.0f, 10.0f);
                    savePath.close();
                    // All four subpaths are added as one path with the solid fill, so the icon is
                    // built with these same nodes every time.
                    IconBuilder.addPath(saveBuilder, savePath.nodes, 0, saveFill);
                    saveIcon = saveBuilder.build();
                    SaveIconHolder.icon = saveIcon;
                }
                IconComposables.icon(saveIcon, null, androidx.compose.foundation.layout.a.m(Modifier.Companion, 0.0f, 0.0f, 8, 0.0f, 11), 0L, $composer12, 432, 8);
                TextKt.text(MutableStateFactory.stringResource(R.string.export_save_device, $composer12), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer12, 0, 0, 131070);
                return unit;
            case 12:
                Composer $composer13 = (Composer) obj2;
                int i13 = ((Integer) obj3).intValue();
                if ((i13 & 17) == 16 && $composer13.skipping()) {
                    $composer13.skipToGroupEnd();
                    return unit;
                }
                // Kind 12 takes its icon from ShareIcons instead of building and caching one here
                // as kinds 11 and 13 do.
                IconComposables.icon(ShareIcons.share(), null, androidx.compose.foundation.layout.a.m(Modifier.Companion, 0.0f, 0.0f, 8, 0.0f, 11), 0L, $composer13, 432, 8);
                TextKt.text(MutableStateFactory.stringResource(R.string.action_share, $composer13), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer13, 0, 0, 131070);
                return unit;
            case 13:
                Composer $composer14 = (Composer) obj2;
                int i14 = ((Integer) obj3).intValue();
                if ((i14 & 17) == 16 && $composer14.skipping()) {
                    $composer14.skipToGroupEnd();
                    return unit;
                }
                // Build the add icon once and cache it.
                TextStyleHolder addIcon = AddIconHolder.icon;
                // Same build-once pattern as kind 11, with its own holder, so the two cached icons
                // never overwrite each other.
                if (addIcon == null) {
                    IconBuilder addBuilder = new IconBuilder("Outlined.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int addFillType = VectorDefaults.defaultFillType;
                    SolidBrush addFill = new SolidBrush(ColorValues.ICON_FILL);
                    VectorPathBuilder addPath = new VectorPathBuilder(0);
                    // Traces the plus sign as a single closed outline starting at (19,13). Arms 2
                    // units wide run from 5 to 19 on both axes around the centre square from
                    // (11,11) to (13,13).
                    addPath.moveTo(19.0f, 13.0f);
                    addPath.horizontalLineToRelative(-6.0f);
                    addPath.verticalLineToRelative(6.0f);
                    addPath.horizontalLineToRelative(-2.0f);
                    addPath.verticalLineToRelative(-6.0f);
                    addPath.horizontalLineTo(5.0f);
                    addPath.verticalLineToRelative(-2.0f);
                    addPath.horizontalLineToRelative(6.0f);
                    addPath.verticalLineTo(5.0f);
                    addPath.horizontalLineToRelative(2.0f);
                    addPath.verticalLineToRelative(6.0f);
                    addPath.horizontalLineToRelative(6.0f);
                    addPath.verticalLineToRelative(2.0f);
                    addPath.close();
                    IconBuilder.addPath(addBuilder, addPath.nodes, 0, addFill);
                    addIcon = addBuilder.build();
                    AddIconHolder.icon = addIcon;
                }
                IconComposables.icon(addIcon, null, androidx.compose.foundation.layout.a.m(Modifier.Companion, 0.0f, 0.0f, 8, 0.0f, 11), 0L, $composer14, 432, 8);
                TextKt.text(MutableStateFactory.stringResource(R.string.review_add_page, $composer14), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer14, 0, 0, 131070);
                return unit;
            // Kinds 14 and 15 return to plain labels, with the same skip test as kind 0.
            case 14:
                Composer $composer15 = (Composer) obj2;
                int i15 = ((Integer) obj3).intValue();
                if ((i15 & 17) == 16 && $composer15.skipping()) {
                    $composer15.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.review_save_pdf, $composer15), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer15, 0, 0, 131070);
                return unit;
            case 15:
                Composer $composer16 = (Composer) obj2;
                int i16 = ((Integer) obj3).intValue();
                if ((i16 & 17) == 16 && $composer16.skipping()) {
                    $composer16.skipToGroupEnd();
                    return unit;
                }
                TextKt.text(MutableStateFactory.stringResource(R.string.action_save, $composer16), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer16, 0, 0, 131070);
                return unit;
            case 16:
                // From here on, branches never read obj3 and never skip. Each one opens a
                // replaceable group with its own key and closes it before returning its string.
                // obj must be a Long here.
                long ms = ((Long) obj).longValue();
                final Composer $composer17 = (Composer) obj2;
                $composer17.startReplaceableGroup(1014157617);
                DurationStyle style2 = DurationFormat.style;
                String formatDuration = DurationFormat.format(ms);
                $composer17.endGroup(false);
                return formatDuration;
            case 17:
                float angle = ((Float) obj).floatValue();
                Composer $composer18 = (Composer) obj2;
                $composer18.startReplaceableGroup(-341712071);
                // The int cast truncates toward zero, so 89.7 becomes "89°" and -0.5 becomes "0°".
                String label = (int) angle + "\u00b0";
                $composer18.endGroup(false);
                return label;
            case 18:
                String count = (String) obj;
                Composer $composer19 = (Composer) obj2;
                $composer19.startReplaceableGroup(-1215350685);
                // The placeholders get fixed values, so a template "Page {n} of {total}" yields
                // "Page 3 of 10".
                String text = StringReplacer.replace(StringReplacer.replace(count, "{n}", "3"), "{total}", "10");
                $composer19.endGroup(false);
                return text;
            default:
                // Every kind not matched above lands here and expects a PageNumberPosition in obj.
                PageNumberPosition position = (PageNumberPosition) obj;
                Composer $composer20 = (Composer) obj2;
                $composer20.startReplaceableGroup(734500827);
                int resId;
                // Maps by ordinal, so the first six Position constants must keep this order. Any
                // ordinal above 5 reaches BranchFailures.noWhenBranchMatched().
                switch (position.ordinal()) {
                    case 0:
                        resId = R.string.pos_top_left;
                        break;
                    case 1:
                        resId = R.string.pos_top_center;
                        break;
                    case 2:
                        resId = R.string.pos_top_right;
                        break;
                    case 3:
                        resId = R.string.pos_bottom_left;
                        break;
                    case 4:
                        resId = R.string.pos_bottom_center;
                        break;
                    case 5:
                        resId = R.string.pos_bottom_right;
                        break;
                    default:
                        BranchFailures.noWhenBranchMatched();
                        return null;
                }
                // The chosen resource id is looked up through the composer, the same way the
                // labels in kinds 0 to 15 are.
                String stringResource = MutableStateFactory.stringResource(resId, $composer20);
                $composer20.endGroup(false);
                return stringResource;
        }
    }
}
