/*
 * Static one-call wrappers over platform APIs: async Handler creation, a view's
 * first-baseline-to-top height, a display cutout's safe insets, the scaled hover slop, Icon
 * type/Uri/resource accessors, and a notification action's semantic action.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;

public abstract class PlatformCompat {
	public static Handler createAsyncHandler(Looper looper) {
		return Handler.createAsync(looper);
	}

	public static void applyFirstBaselineToTop(jf view, int firstBaselineToTopHeight) {
		view.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
	}

	public static int safeRightInset(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetRight();
	}

	public static int safeTopInset(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetTop();
	}

	public static int safeLeftInset(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetLeft();
	}

	public static int safeBottomInset(DisplayCutout displayCutout) {
		return displayCutout.getSafeInsetBottom();
	}

	public static int scaledHoverSlop(ViewConfiguration configuration) {
		return configuration.getScaledHoverSlop();
	}

	/**
	 * The Icon accessors take Object and cast it, so passing anything other than an Icon throws
	 * ClassCastException.
	 */
	public static int getIconType(Object icon) {
		return ((Icon) icon).getType();
	}

	public static Uri getIconUri(Object icon) {
		return ((Icon) icon).getUri();
	}

	public static int getIconResId(Object icon) {
		return ((Icon) icon).getResId();
	}

	public static String getIconResPackage(Object icon) {
		return ((Icon) icon).getResPackage();
	}

	public static void applyDefaultSemanticAction(Notification.Action.Builder builder) {
		// 0 is Notification.Action.SEMANTIC_ACTION_NONE.
		builder.setSemanticAction(0);
	}
}
