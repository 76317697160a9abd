/*
 * A clickable text span that, when clicked, calls its handler with a fixed action id and a Bundle
 * holding this span's id, so one handler can serve many spans and still tell them apart.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan
    {
    private final int spanId;
    private final AccessibilityActionHandler callback;
    private final int actionId;

    public AccessibilityClickableSpan(int spanId, AccessibilityActionHandler callback, int actionId)
        {
        this.spanId = spanId;
        this.callback = callback;
        this.actionId = actionId;
        }

    @Override
    public void onClick(View widget)
        {
        // A new Bundle is built on each click, so the arguments never carry values over between
        // clicks.
        final Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        callback.performAction(actionId, arguments);
        }

    }
