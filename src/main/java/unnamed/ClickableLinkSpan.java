/*
 * Clickable text span that stores the LinkTarget passed in as its listener and references it in
 * onClick.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final LinkTarget listener;

    public ClickableLinkSpan(LinkTarget linkTarget) {
        this.listener = linkTarget;
    }

    @Override
    public final void onClick(View view) {
        this.listener.getClass();
    }
}
