/*
 * Checks Utils.parseTicksToTime at 20 ticks a second: 1250 ticks is 62 s, "1 мин и 2 сек". A zero
 * part is dropped, less than one second gives an empty string, and a negative count throws.
 */
package com.elmenix.cobblemonlegendaryspawner.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class UtilsTest {
    @Test
    void parsesTicksToMinutesAndSeconds() {
        assertEquals("1 мин и 2 сек", Utils.parseTicksToTime(1250));
        assertEquals("2 мин", Utils.parseTicksToTime(2400));
        assertEquals("5 сек", Utils.parseTicksToTime(100));
        assertEquals("", Utils.parseTicksToTime(19));
        assertThrows(IllegalArgumentException.class, () -> Utils.parseTicksToTime(-1));
    }
}
