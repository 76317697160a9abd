package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;

/**
 * Puts a selection read before an edit back onto the editable; a negative bound is left out.
 */
final class SelectionUpdater {
    private SelectionUpdater() {
    }

    static void updateSelection(Editable editable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(editable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(editable, start);
        } else if (end >= 0) {
            Selection.setSelection(editable, end);
        }
    }
}
