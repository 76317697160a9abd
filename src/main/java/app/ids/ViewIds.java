/*
 * Declares one public int constant, named as a view identifier.
 */
package app.ids;

public final class ViewIds {
    public static final int viewId = 2131362288;
}
