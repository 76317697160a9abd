package app.accessibility;

import android.os.Bundle;

/**
 * Runs an accessibility action on the node that owns a clickable span.
 */
public interface AccessibilityActionHandler {
    boolean performAction(int actionId, Bundle arguments);
}
