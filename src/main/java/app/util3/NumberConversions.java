package app.util3;

/**
 * Narrowing of numbers to int, as a Java cast does it.
 */
public class NumberConversions {
    NumberConversions() {
    }

    public static int convertLong(long value) {
        return (int) value;
    }

    public static int convertDouble(double value) {
        return (int) value;
    }

    public static int convertFloat(float value) {
        return (int) value;
    }
}
