package unnamed;

/** The icons ComposeContentSlot builds once and keeps: Outlined.Save. */
final class SaveIconHolder {
    static TextStyleHolder icon;
}

/** Outlined.Add, built once by ComposeContentSlot. */
final class AddIconHolder {
    static TextStyleHolder icon;
}
