/*
 * Unit tests for TimedValue: parsing from "time,value" text and the rule for taking a newer value.
 */
package com.appsflyer.internal;

import com.appsflyer.internal.DeviceHashGenerator.DeviceInfoMap.TimedValue;

import org.junit.Test;

import static org.junit.Assert.*;

public class TimedValueTest {
    @Test
    public void parseNeedsTimeAndValue() {
        // Null, or text without a comma, parses to time 0 with an empty value, printed as "0,".
        assertEquals("0,", TimedValue.parse(null).toString());
        assertEquals("0,", TimedValue.parse("5").toString());
        TimedValue v = TimedValue.parse("5,x");
        assertEquals(5, v.timestamp);
        assertEquals("x", v.value);
    }

    @Test
    public void updateTakesOnlyANewValueMoreThan2sLater() {
        TimedValue v = new TimedValue(1000, "x");
        // A null or unchanged value is refused even long after the stored time.
        assertFalse(v.updateIfNewer(9000, null));
        assertFalse(v.updateIfNewer(9000, "x"));
        // 3000 is exactly 2000 ms after 1000 and is refused; 3001 is the first time accepted, so
        // the gap must be more than 2000 ms.
        assertFalse(v.updateIfNewer(3000, "y"));
        assertEquals("1000,x", v.toString());
        assertTrue(v.updateIfNewer(3001, "y"));
        assertEquals(3001, v.timestamp);
        assertEquals("y", v.value);
    }
}
