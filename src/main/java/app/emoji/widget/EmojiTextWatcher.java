package app.emoji.widget;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Watcher for changes to an EditText for the purposes of processing emojis.
 *
 */
final class EmojiTextWatcher implements TextWatcher {

    /**
     * Held strongly, so the watcher keeps this EditText alive; only the load callback uses a weak
     * reference.
     */
    private final EditText mEditText;
    private final boolean mUseEmojiAsDefaultStyle;
    private boolean mEnabled;
    private androidx.emoji2.text.EmojiCompat.InitCallback mInitCallback;
    /**
     * Passed unchanged into every range processing call; no shown path changes it.
     */
    private int mMaxEmojiCount = Integer.MAX_VALUE;
    private int mReplaceStrategy = 0;

    /**
     * @param editText               {@link EditText} that is being watched and will be processed for emojis.
     * @param useEmojiAsDefaultStyle whether to process even when the emoji instance's own check fails
     */
    EmojiTextWatcher(final EditText editText, final boolean useEmojiAsDefaultStyle) {
        mEditText = editText;
        mUseEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        mEnabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only ranges where inserted text is at least as long as removed text are processed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In the layout editor preview no processing or callback registration happens.
        if (mEditText.isInEditMode()) {
            return;
        }

        if (shouldSkipProcessing()) {
            return;
        }

        // Pure or net deletions (for example 3 removed, 1 inserted) are skipped.
        if (before > count) return;
        // The later cast requires a Spannable; other CharSequence types are left untouched.
        if (!(s instanceof Spannable)) return;

        // Covers only the newly inserted text, for example start 4 and count 3 give end 7.
        final int end = start + count;

        final int loadState = androidx.emoji2.text.EmojiCompat.get().getLoadState();
        // Values other than 0, 1 and 3 do nothing, so the text stays unprocessed until another
        // edit or re-enable.
        switch (loadState) {
            case 1:
                final Spannable spannable = (Spannable) s;

                androidx.emoji2.text.EmojiCompat.get()
                        .process(
                                spannable,
                                start,
                                end,
                                mMaxEmojiCount,
                                mReplaceStrategy
                        );
                break;
            // The same lazily created callback is registered each time, so repeated edits before
            // loading do not create new callback objects.
            case 0:
            case 3:
                // process later, once the callback reports that loading completed
                androidx.emoji2.text.EmojiCompat.get().registerInitCallback(getInitCallback());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Processes the Editable of the EditText and restores its selection.
     */
    static void processEditable(final EditText editText, int loadState) {
        // A detached view or a state other than 1 leaves the text as is; the null check also
        // covers a cleared weak reference from run().
        if (loadState == 1
                && editText != null
                && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();

            // The selection is read before process() touches the editable and is handed to
            // SelectionUpdater afterwards with the old bounds.
            final int start = Selection.getSelectionStart(editable);
            final int end = Selection.getSelectionEnd(editable);

            androidx.emoji2.text.EmojiCompat.get().process(editable);

            SelectionUpdater.updateSelection(editable, start, end);
        }
    }

    private boolean shouldSkipProcessing() {
        // Disabled always skips; when enabled, processing also requires either the default style
        // flag or EmojiCompat.isConfigured() returning true.
        return !mEnabled || (!mUseEmojiAsDefaultStyle && !androidx.emoji2.text.EmojiCompat.isConfigured());
    }

    /**
     * Create a new instance of the load callback, if not present.
     */
    androidx.emoji2.text.EmojiCompat.InitCallback getInitCallback() {
        // Created at most once per watcher and reused for every registration and for removal in
        // setEnabled.
        if (mInitCallback == null) {
            mInitCallback = new ProcessOnLoadCallback(mEditText);
        }

        return mInitCallback;
    }

    /**
     * Set whether the emojis should be processed or not,
     *
     * @param enabled processing should be enabled or not
     */
    public void setEnabled(final boolean enabled) {
        // Repeating the current value is a no-op, so no callback is removed and nothing is
        // reprocessed.
        if (mEnabled != enabled) {
            // A pending callback is removed before the flag flips, so a disabled watcher is not
            // processed later by it.
            if (mInitCallback != null) {
                androidx.emoji2.text.EmojiCompat.get().unregisterInitCallback(mInitCallback);
            }

            mEnabled = enabled;
            // Enabling reprocesses the whole editable, not just a changed range, using the current
            // state value.
            if (enabled) {
                processEditable(
                        mEditText,
                        androidx.emoji2.text.EmojiCompat.get().getLoadState()
                );
            }
        }
    }

    /**
     * Load callback that processes the EditText once loading completes.
     */
    static class ProcessOnLoadCallback extends androidx.emoji2.text.EmojiCompat.InitCallback implements Runnable {
        /**
         * Weak so a registered callback does not keep the EditText, and its window, reachable
         * after the view is dropped.
         */
        private final Reference<EditText> mEditTextRef;

        ProcessOnLoadCallback(EditText editText) {
            super();
            mEditTextRef = new WeakReference<>(editText);
        }

        /**
         * Posts processing of the EditText to its handler.
         */
        @Override
        public void onInitialized() {
            super.onInitialized();
            final EditText editText = mEditTextRef.get();
            if (editText == null) {
                return;
            }
            // A view that is not attached returns no handler, so nothing is posted and the text
            // stays unprocessed.
            final Handler handler = editText.getHandler();
            if (handler == null) {
                return;
            }
            // Processing runs later on the view's handler thread, not inside this callback.
            handler.post(this);
        }

        @Override
        public void run() {
            // Passes 1 so the state check in processEditable passes; attachment and null checks
            // still apply.
            processEditable(mEditTextRef.get(),
                    1);
        }
    }

}
