package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;

/** kotlinx's withContextUndispatched (internal there): block(value) in context, started in the caller's thread. */
public final class UndispatchedContext {
	public static Object U(CoroutineContext context, Object value, Object countOrElement, Object block, Continuation continuation) {
		return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, (Function2) block, continuation);
	}

	public static IconVector B;

	/** rememberComposableLambda(key, true, block). */
	public static Object K(int key, Object block, EditorComposer composer) {
		return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, ComposerBridge.of(block), composer.real, 0);
	}

	/** rememberLauncherForActivityResult(contract, onResult). */
	public static ActivityLauncher L(androidx.activity.result.contract.ActivityResultContract contract, Function1 onResult, EditorComposer composer) {
		return EditorNames.launcher(contract, onResult, composer);
	}

	/** Coil's awaitStarted, which Kotlin calls as the suspend `UndispatchedContext.g(lifecycle)`: until the lifecycle is at least STARTED. */
	public static final LifecycleAwait g = new LifecycleAwait();

	public static final class LifecycleAwait {
		public Object invoke(androidx.lifecycle.Lifecycle lifecycle, Continuation<Object> continuation) {
			return CoilTypesKt.awaitLifecycleStarted(lifecycle, continuation);
		}
	}
}
