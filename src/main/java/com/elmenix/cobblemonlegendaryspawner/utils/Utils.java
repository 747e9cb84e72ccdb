/*
 * Formats a game tick count as a minutes-and-seconds text with Russian unit labels.
 */
package com.elmenix.cobblemonlegendaryspawner.utils;

public class Utils {
    public static String parseTicksToTime(int ticks) {
        if (ticks < 0) {
            throw new IllegalArgumentException("The number of ticks cannot be negative.");
        } else {
            // 20 game ticks make one second
            int totalSeconds = ticks / 20;
            // Leftover ticks below 20 are dropped, so 2519 ticks give 125 seconds, which is 2
            // minutes and 5 seconds.
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            StringBuilder result = new StringBuilder();
            if (minutes > 0) {
                result.append(minutes).append(" мин");
            }

            // Zero parts are skipped, so 1200 ticks yield minutes only and under 20 ticks yields
            // an empty string.
            if (seconds > 0) {
                if (minutes > 0) {
                    result.append(" и ");
                }

                result.append(seconds).append(" сек");
            }

            return result.toString();
        }
    }
}
