package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Room's performSuspending(database, readOnly, inTransaction, block) in the compiled form, continuation first. */
public final class RoomSuspending {
	public static Object Y(Object continuation, Function1 block, RoomDatabase database, boolean readOnly, boolean inTransaction) {
		return DBUtil.performSuspending(database, readOnly, inTransaction, block, (Continuation) continuation);
	}

	/** The highlight tool's icon, also the signature button's. */
	public static IconVector I() {
		return EditorNames.INSTANCE.getStar();
	}
}
