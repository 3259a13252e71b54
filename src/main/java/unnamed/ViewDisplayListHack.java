package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The hidden View members that MixedUtils.invalidateDisplayList looks up once (compose-ui ViewLayer's). */
public final class ViewDisplayListHack {

    private ViewDisplayListHack() {
    }

    public static boolean initialized;

    public static Method updateDisplayListMethod;

    public static Field recreateDisplayListField;

    public static boolean failed;
}
