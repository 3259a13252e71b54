package unnamed

/** `Role(value)` as CoverAndSettingsContent names it. */
class RoleValue(value: Int) : SemanticsRole(value)
