/*
 * Reports whether one second has passed since the previous call. Every call restarts the window,
 * so taps less than a second apart keep returning false.
 */
package app.common.util;

public class ClickThrottle {
  public static long lastCallTime;

  public static boolean isIntervalElapsed() {
    long currentTime = System.currentTimeMillis();
    boolean result = currentTime - lastCallTime >= 1000;
    lastCallTime = currentTime;
    return result;
  }
}
