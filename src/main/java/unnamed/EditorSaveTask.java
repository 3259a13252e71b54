/*
 * A single suspend lambda whose state picks one of five jobs. State 0 completes transitions for
 * dialog entries that are neither in the navigator's back stack nor being disposed. States 1 and 2
 * each launch two child coroutines. State 3 copies a Uri into a new file under a document's assets
 * folder and returns its path. Any other state writes or deletes the document's edits.json. invoke
 * gets a fresh copy from p and runs invokeSuspend on it.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditorSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Fixed at construction and passed on by p to every copy; 4 and any other value fall into the
	 * default branch.
	 */
	public final int state;
	/**
	 * Not final, because p fills it with the CoroutineScope given to invoke for states 1 and 2;
	 * for the other states it holds the first constructor argument.
	 */
	public Object scope;
	public final Object arg1;
	public final Object arg2;

	@Override
	public final Object invoke(Object value, Object continuation) {
		CoroutineScope coroutineScope = (CoroutineScope) value;
		Continuation completion = (Continuation) continuation;
		switch (state) {
			case 0 -> {
				((EditorSaveTask) p(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 1 -> {
				return ((EditorSaveTask) p(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
			}
			case 2 -> {
				return ((EditorSaveTask) p(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
			}
			case 3 -> {
				return ((EditorSaveTask) p(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
			}
			default -> {
				return ((EditorSaveTask) p(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Continuation p(Continuation completion, Object value) {
		switch (state) {
			case 0 -> {
				return new EditorSaveTask((State) scope, (DialogNavigator) arg1, (SnapshotStateList) arg2, completion, 0);
			}
			case 1 -> {
				EditorSaveTask task = new EditorSaveTask((Animatable) arg1, (Animatable) arg2, completion, 1);
				task.scope = value;
				return task;
			}
			case 2 -> {
				EditorSaveTask task = new EditorSaveTask((SuspendingPointerInputModifierNode) arg1, (PointerInputScope) arg2, completion, 2);
				task.scope = value;
				return task;
			}
			case 3 -> {
				return new EditorSaveTask((ThumbnailManager) scope, (String) arg1, (Uri) arg2, completion, 3);
			}
			default -> {
				return new EditorSaveTask((ThumbnailManager) scope, (String) arg1, (List) arg2, completion, 4);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			switch (state) {
				case 0: {
					ResultKt.throwOnFailure(result);
					// Hands every entry to the navigator's onTransitionComplete unless the navigator's
					// current list or disposing already contains it.
					Iterable entries = (Iterable) (Set) ((State) this.scope).getValue();
					DialogNavigator navigator = (DialogNavigator) arg1;
					SnapshotStateList disposing = (SnapshotStateList) arg2;

					for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) entries) {
						// The back stack value is read again for each entry, so every check sees
						// its current list.
						if (!((List) navigator.getBackStack$navigation_compose_release().getValue()).contains(entry) && !disposing.contains(entry)) {
							navigator.onTransitionComplete$navigation_compose_release(entry);
						}
					}

					return Unit.INSTANCE;
				}
				case 1: {
					final CoroutineScope launchScope = (CoroutineScope) this.scope;
					ResultKt.throwOnFailure(result);
					CornerRadiusSpec.launch(launchScope, null, new r21(0, (Animatable) this.arg1, null), 3);
					// Both children are launched into the same scope, and the second launch's
					// return value becomes the task's result.
					return CornerRadiusSpec.launch(launchScope, null, new r21(1, (Animatable) this.arg2, null), 3);
				}
				case 2: {
					ResultKt.throwOnFailure(result);
					final CoroutineScope launchScope = (CoroutineScope) this.scope;
					CornerRadiusSpec.launch(launchScope, null, new i70((SuspendingPointerInputModifierNode) this.arg1, (PointerInputScope) this.arg2, null, 1), 1);
					return CornerRadiusSpec.launch(launchScope, null, new i70((SuspendingPointerInputModifierNode) this.arg1, (PointerInputScope) this.arg2, null, 2), 1);
				}
				case 3: {
					ResultKt.throwOnFailure(result);
					FileHolder store = (FileHolder) ((ThumbnailManager) this.scope).store;
					// The mkdirs result is not checked; an existing assets folder is simply
					// reused.
					final File assetsDir = new File(store.documentDir((String) this.arg1), "assets");
					assetsDir.mkdirs();
					// A random UUID file name keeps repeated copies into the same folder apart.
					File file = new File(assetsDir, UUID.randomUUID() + ".img");
					store.copyInto((Uri) this.arg2, file);
					return file.getPath();
				}
				default: {
					ResultKt.throwOnFailure(result);
					File file = new File(((FileHolder) ((ThumbnailManager) this.scope).store).documentDir((String) this.arg1), "edits.json");
					List editList = (List) this.arg2;
					// An empty edit list removes the file, and the Boolean from delete is returned
					// instead of Unit.
					if (editList.isEmpty()) {
						return file.delete();
					}

					JSONArray edits = new JSONArray();
					for (EditElement e : (List<EditElement>) editList) {
						JSONObject j = new JSONObject();
						j.put("id", e.getId());
						j.put("page", e.getPage());
						if (e instanceof InkEdit) {
							j.put("type", "ink");
							InkEdit ink = (InkEdit) e;
							j.put("color", ink.color);
							j.put("width", ink.width);
							j.put("highlighter", ink.highlighter);
							JSONArray pts = new JSONArray();

							// Points are flattened into alternating x and y values: (1,2) then
							// (3,4) becomes [1,2,3,4].
							for (Corner pt : (List<Corner>) ink.points) {
								pts.put(pt.x);
								pts.put(pt.y);
							}

							j.put("points", pts);
						} else if (e instanceof ShapeEdit) {
							j.put("type", "shape");
							ShapeEdit shape = (ShapeEdit) e;
							Corner end = shape.end;
							Corner start = shape.start;
							j.put("kind", shape.kind.name());
							j.put("color", shape.color);
							j.put("width", shape.width);
							j.put("x1", start.x);
							j.put("y1", start.y);
							j.put("x2", end.x);
							j.put("y2", end.y);
						} else {
							if (!(e instanceof BoxEdit)) {
								// Any other edit type goes to throwUnexpected; the null return is
								// reached only if that call returns.
								ErrorReporter.throwUnexpected();
								return null;
							}

							j.put("type", "box");
							BoxEdit box = (BoxEdit) e;
							j.put("kind", box.kind.name());
							j.put("x", box.x);
							j.put("y", box.y);
							j.put("w", box.w);
							j.put("h", box.h);
							j.put("text", box.text);
							j.put("color", box.color);
							j.put("textSize", box.textSize);
							j.put("bold", box.bold);
							String image = box.imagePath;
							// imagePath is written only when present, so boxes without an image
							// have no such key.
							if (image != null) {
								j.put("imagePath", image);
							}
						}

						edits.put(j);
					}

					hu0.U(file, edits.toString());
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Used by p for states 0, 3 and 4, where scope comes from the caller rather than from invoke.
	 */
	public EditorSaveTask(Object scope, Object arg1, Object arg2, Continuation completion, int state) {
		super(2, completion);
		this.state = state;
		this.scope = scope;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	/**
	 * Leaves scope null; p assigns it right after construction for states 1 and 2.
	 */
	public EditorSaveTask(Object arg1, Object arg2, Continuation completion, int state) {
		super(2, completion);
		this.state = state;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	// Rethrows checked exceptions (such as JSONException) without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
