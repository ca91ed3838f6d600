/*
 * Checks that settings saved by the mod come back from the config file at the next load, and that
 * values outside their ranges in the file are brought to the nearest bound.
 */
package mog.aimassist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsTest extends ModTestBase {
    @Test
    public void savedSettingsComeBackAtTheNextStart() throws Exception {
        load();
        Settings s = settings();
        s.speed = 7;
        s.range = 3.2;
        s.sortMode = 2;
        s.ignoreTeammates = true;
        s.requireClickKey1 = 30;
        // The names hold a space, = and :, # and ! with a literal backslash-n, and a non-ASCII
        // letter, and each must come back as it was.
        s.friends = new String[] { "Al ex", "a=b:c", "#!\\n", "" + '\u00e9' };
        s.save();

        // The second load reads the same config folder, since configDir stays set for the test.
        load();
        s = settings();
        assertEquals(7, s.speed, 0);
        assertEquals(3.2, s.range, 0);
        assertEquals(2, s.sortMode);
        assertTrue(s.ignoreTeammates);
        assertEquals(30, s.requireClickKey1);
        assertArrayEquals(new String[] { "Al ex", "a=b:c", "#!\\n", "" + '\u00e9' }, s.friends);
    }

    @Test
    public void valuesOutOfRangeComeBackInside() throws Exception {
        load("general.speed=99", "general.range=-1", "general.fov=5", "general.sortMode=7", "behavior.hoverDelay=9999",
                "behavior.requireClickMode=-4");
        Settings s = settings();
        assertEquals(30, s.speed, 0);
        assertEquals(0.5, s.range, 0);
        assertEquals(15, s.fov, 0);
        assertEquals(3, s.sortMode);
        assertEquals(500, s.hoverDelay);
        assertEquals(0, s.requireClickMode);
    }
}
