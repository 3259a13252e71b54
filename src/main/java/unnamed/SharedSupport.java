package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobSupportKt;

/** Library helpers under one name (compose-runtime lambdas, kotlinx job states) and the OCR dialog's title. */
public final class SharedSupport {
    /** kotlinx's COMPLETING_WAITING_CHILDREN: the coroutine completes once its children do. */
    public static final Object WAITING_CHILDREN = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    /** The title of AppUtils.OcrLanguageDialog. */
    public static final Function2 fixedContent = AppUtilsContentKt.getOcrDialogTitle();

    private SharedSupport() {
    }

    /** kotlinx's unboxState: the value of a completed job's state. */
    public static Object unboxState(Object state) {
        return JobSupportKt.unboxState(state);
    }

    /** rememberComposableLambda(key, tracked = true, block): a composable lambda kept across recompositions. */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
