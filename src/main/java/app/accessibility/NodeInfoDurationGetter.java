package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class NodeInfoDurationGetter
    {
    /**
     * Converts the node's platform Duration back to the j$.time type used by callers.
     */
    public static Duration getMinDuration(AccessibilityNodeInfo accessibilityNodeInfo)
        {
        return TimeConversions.convert(accessibilityNodeInfo.getMinDurationBetweenContentChanges());
        }
    }
