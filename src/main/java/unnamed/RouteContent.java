/*
 * Adapts a navigation destination's four-argument content lambda to RouteScreen. The scope and
 * changed arguments are ignored; the back-stack entry and composer are cast and passed on with
 * this route kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of route [kind] (0 onboarding, 1 convert, 2 crop, 3 main, 4 settings, 5 about, 6 review, 7 cover, 8 editor). */
public final class RouteContent implements Function4<Object, Object, Object, Object, Object> {

    public final NavController navController;
    public final int kind;

    public RouteContent(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Passes 0 as the changed flags instead of forwarding the caller's.
        RouteScreensKt.RouteScreen(navController, kind, (NavBackStackEntry) entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
