/*
 * Three more fixed int constants, so callers use names rather than literal numbers.
 */
package app.resources2;

public final class LayoutRes {
    public static final int layoutId1 = 2131558486;

    public static final int layoutId2 = 2131558586;

    public static final int layoutId3 = 2131558587;
}
