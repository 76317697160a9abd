/*
 * Static entry points that narrow long, double and float values to int by delegating each one to
 * its matching NumberConversions helper.
 */
package app.util3;

public final class NumberUtils extends NumberConversions {
    /**
     * Private, so the class serves only as a holder for its static methods.
     */
    private NumberUtils() {
    }

    public static int longToInt(long value) {
        return NumberConversions.convertLong(value);
    }

    public static int doubleToInt(double value) {
        return NumberConversions.convertDouble(value);
    }

    public static int floatToInt(float value) {
        return NumberConversions.convertFloat(value);
    }
}
