/*
 * Tracing hooks that do nothing: every method ignores its arguments, and getTraceId always returns
 * -1.
 */
package app.pooling;

public final class Trace {

  public static void logTriple(String eventTitle, Object arg1, Object arg2, Object arg3) {
  }

  public static void logPair(String eventTitle, Object arg1, Object arg2) {
  }

  public static void beginCountedSection(String caller, int ordinal) {
  }

  public static void beginSection(String caller) {
  }

  public static int getTraceId(String caller) {
    return -1;
  }

  public static void endSection() {
  }
}
