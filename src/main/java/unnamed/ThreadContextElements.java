package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ThreadContextKt;

/** kotlinx's threadContextElements(context) (internal there): what withContextUndispatched installs in the thread. */
public final class ThreadContextElements {
	public static Object U(CoroutineContext context) {
		return ThreadContextKt.threadContextElements(context);
	}

	/** Throws IllegalStateException with the message. */
	public static void X(String message) {
		throw new IllegalStateException(message);
	}

	/** The edit-text tool's icon. */
	public static IconVector F() {
		return EditorNames.INSTANCE.getEdit();
	}

	/** AlertDialog(onDismissRequest, confirmButton, dismissButton, title, text); the other arguments are the defaults' placeholders. */
	public static void a(Function0 onDismiss, Object confirm, Object modifier, Object dismiss, Object title, Object text, Object shape, long containerColor,
			long iconColor, long titleColor, long textColor, Object properties, EditorComposer composer, int changed) {
		EditorNames.alertDialog(onDismiss, confirm, dismiss, title, text, composer);
	}

	/** LaunchedEffect(key, block). */
	public static void h(EditorComposer composer, Function2 block, Object key) {
		EditorNames.launchedEffect(key, block, composer);
	}

	/** The context rememberCoroutineScope adds: none. */
	public static CoroutineContext y(EditorComposer composer) {
		return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
	}
}
