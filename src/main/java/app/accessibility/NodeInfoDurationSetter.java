package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class NodeInfoDurationSetter
    {
    /**
     * Stores the minimum duration between content changes on the node.
     */
    public static void setMinDuration(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration)
        {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(duration);
        }
    }
