package unnamed;

import kotlin.Unit;

/** kotlin.Unit as CoverAndSettingsContent names it. */
public final class UnitValue {

    private UnitValue() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
