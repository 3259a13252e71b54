package unnamed;

/** The icons ComposeContentSlot builds once and keeps: Outlined.Save. */
final class SaveIconHolder {
    static TextStyleHolder icon;
}

/** Outlined.Add, built once by ComposeContentSlot. */
final class AddIconHolder {
    static TextStyleHolder icon;
}

/** Outlined.FileOpen, built once by ComposeBlock. */
final class IconCache {
    static TextStyleHolder fileOpen;
}

/** AutoMirrored.Filled.Sort, built once by ComposeBlock; and `Int.sp`, which FontCatalog reads from the same holder. */
final class KernelFilter {
    static TextStyleHolder sortIcon;

    static long toTextUnit(int sp) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(sp);
    }
}
