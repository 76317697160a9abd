package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class NodeInfoDurationSetter
    {
    /**
     * Converts the j$.time Duration to the platform Duration before storing it on the node.
     */
    public static void setMinDuration(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration)
        {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(TimeConversions.convert(duration));
        }
    }
