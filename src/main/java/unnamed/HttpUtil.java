package unnamed;

public final class HttpUtil {
	/** "OkHttp", as OkHttp names its threads. */
	public static final String clientName = okhttp3.internal.Util.okHttpName;
}
