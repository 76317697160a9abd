/*
 * Holds three integer ID constants, each assigned once in a static initializer.
 */
package app.ids2;

public final class ViewIds {

    public static final int idFirst;
    public static final int idSecond;
    public static final int idThird;

    static {
        idFirst = 2131362580;
        idSecond = 2131363596;
        idThird = 2131363946;
    }
}
