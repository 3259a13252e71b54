/*
 * Returns the content-capture session of a view through a static helper.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureCompat {
	public static ContentCaptureSession contentCaptureSession(View view) {
		return view.getContentCaptureSession();
	}
}
