package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class NodeInfoDurationGetter
    {
    /**
     * Returns the node's minimum duration between content changes.
     */
    public static Duration getMinDuration(AccessibilityNodeInfo accessibilityNodeInfo)
        {
        return accessibilityNodeInfo.getMinDurationBetweenContentChanges();
        }
    }
