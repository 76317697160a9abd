/*
 * Three fixed int constants, referred to by name instead of as literals.
 */
package app.resources2;

public final class DrawableRes {
    public static final int drawableId1 = 2131230946;

    public static final int drawableId2 = 2131231059;

    public static final int drawableId3 = 2131231123;
}
