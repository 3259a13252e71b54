package unnamed;

import kotlin.coroutines.Continuation;

/** A Continuation that resume(result) resumes with a result in its raw form (a value or a Result failure). */
public interface ResumeTarget extends Continuation<Object> {
	default void resume(Object result) {
		resumeWith(result);
	}
}
