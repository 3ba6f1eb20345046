/*
 * Thin wrappers over android.util.Log that prefix every tag. The debug and warning variants first
 * pass the message through String.format with the given arguments.
 */
package logging;

import android.util.Log;

/** Logging helpers that prefix every tag with "TransportRuntime.". */
public final class TransportLogger {

  private TransportLogger() {}

  /** Logs a message to the console to be used for debugging purposes. */
  public static void logDebug(String tag, String message, Object arg) {
    // The message is a format pattern, so a literal percent sign must be written as %%. A pattern
    // that does not match its arguments throws from String.format before anything is logged.
    Log.d(prefixTag(tag), String.format(message, arg));
  }

  /** Logs a message to the console to be used for debugging purposes. */
  public static void logDebugVarargs(String tag, String message, Object... args) {
    Log.d(prefixTag(tag), String.format(message, args));
  }

  /** Logs an error to the console. */
  public static void logError(String tag, String message, Throwable error) {
    Log.e(prefixTag(tag), message, error);
  }

  private static String prefixTag(String tag) {
    return "TransportRuntime." + tag;
  }

  /** Logs a message to the console to be used for info purposes. */
  public static void logInfo(String tag, String message) {
    // logInfo and logError pass the message without formatting, so percent signs there are logged
    // as written.
    Log.i(prefixTag(tag), message);
  }

  /** Logs a message to the console to be used for warning purposes. */
  public static void logWarning(String tag, String message, Object arg) {
    Log.w(prefixTag(tag), String.format(message, arg));
  }
}
