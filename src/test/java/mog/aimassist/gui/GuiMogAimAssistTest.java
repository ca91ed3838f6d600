/*
 * Tests the settings screen that G opens by sending clicks, drags, wheel turns and keys at fixed
 * coordinates, then reading the settings object the screen writes to. Tabs run down the left at x
 * 90, 38 apart from y 62, and content rows are 30 apart from y 80, so tab and row turn an index
 * into a click point. Content that runs past the panel scrolls, and clicks after a scroll or a
 * panel drag are shifted by the same amount. sweep clicks every x across a row to read a slider's
 * whole range.
 */
package mog.aimassist.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.function.DoubleSupplier;

import mog.aimassist.ModTestBase;
import mog.aimassist.MogAimAssist;
import mog.aimassist.Settings;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/** The screen is 640 x 360 at GUI scale 2, so the panel's corner is at 50, 40; content rows start at 138, 66. */
public class GuiMogAimAssistTest extends ModTestBase {
    private Settings s;

    /**
     * Each test builds its own game, so s belongs to the game just loaded.
     */
    private void open() throws Exception {
        load();
        s = settings();
        press(Keyboard.KEY_G, 'g');
    }

    /**
     * Tab i sits at 90, 62 + 38i: AIM 62, TARGET 100, BEHAVIOR 138, FRIENDS 176.
     */
    private void tab(int i) throws Exception {
        click(90, 62 + 38 * i);
    }

    /**
     * Row 0 is at 80, 14 below the content top at 66.
     */
    private static int row(int i) {
        return 80 + 30 * i;
    }

    /** Clicks across a row from its left to its right edge: the smallest and largest value it set. */
    private double[] sweep(int y, DoubleSupplier value) throws Exception {
        // The starting extremes let the first click set both.
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (int x = 138; x <= 582; x++) {
            click(x, y);
            min = Math.min(min, value.getAsDouble());
            max = Math.max(max, value.getAsDouble());
        }
        return new double[] { min, max };
    }

    private void scroll(int times, int wheel) throws Exception {
        // A frame is drawn with the pointer at 300, 200, over the content, before the wheel events
        // arrive at that same point with no button.
        mc.render(300, 200);
        for (int i = 0; i < times; i++)
            mc.mouse(-1, false, 300, 200, wheel);
    }

    @Test
    public void guiKeyOpensTheScreenAndItDrawsEveryTab() throws Exception {
        load();
        int texturesBefore = GL11.glGenTextures();
        press(Keyboard.KEY_G, 'g');
        assertTrue(mc.field_71462_r instanceof GuiMogAimAssist);
        // Opening the screen makes three fonts of 96 textures each; the +1 is the name taken by
        // the first glGenTextures call itself.
        assertEquals("three fonts of 96 glyphs", texturesBefore + 3 * 96 + 1, GL11.glGenTextures());
        settings().requireClick = true;
        settings().requireClickMode = 1;
        settings().requireClickKey1 = 30;
        settings().friends = new String[] { "Bob" };
        // Every tab is drawn with the toggle flag both on and off, with keybind mode, a key and a
        // friend set so the optional rows and the friend list have something to draw.
        for (int i = 0; i < 4; i++) {
            tab(i);
            MogAimAssist.aimAssistEnabled = i % 2 == 0;
            mc.render(200, row(1));
        }
    }

    @Test
    public void aimTabSlidersAndSortBy() throws Exception {
        open();
        DoubleSupplier[] values = { () -> s.speed, () -> s.range, () -> s.smoothness, () -> s.fov, () -> s.vertical,
                () -> s.horizontal, () -> s.randomization };
        double[][] ranges = { { 1, 30 }, { 0.5, 6 }, { 0, 100 }, { 15, 360 }, { 0, 100 }, { 0, 100 }, { 0, 100 } };
        for (int i = 0; i < values.length; i++)
            assertArrayEquals("row " + i, ranges[i], sweep(row(i), values[i]), 1e-9);

        // A press mid-row followed by a drag from the right edge to past the left must reach both
        // bounds, with the value following the pointer while the button is held.
        mc.mouse(0, true, 360, row(0), 0);
        double min = 30, max = 1;
        for (int x = 582; x >= 138; x--) { // a drag to the left edge and past it
            mc.mouse(-1, false, x, row(0), 0);
            min = Math.min(min, s.speed);
            max = Math.max(max, s.speed);
        }
        mc.mouse(0, false, 138, row(0), 0);
        assertArrayEquals(new double[] { 1, 30 }, new double[] { min, max }, 0);

        // Each click on the sort row steps sortMode by one and wraps from 3 to 0.
        for (int expected : new int[] { 1, 2, 3, 0 }) {
            click(300, row(7));
            assertEquals(expected, s.sortMode);
        }

        // After the scroll the row 0 slider sits 15 higher, at 65, so a press at 60 is above the
        // content top of 66 and must leave speed at the 1 the last drag set.
        scroll(1, -120); // 15 up: row 0 runs on above the content area, where it is hidden
        mc.mouse(0, true, 400, 60, 0);
        mc.mouse(-1, false, 500, 60, 0);
        mc.mouse(0, false, 500, 60, 0);
        assertEquals(1, s.speed, 0);
    }

    @Test
    public void targetTabToggles() throws Exception {
        open();
        tab(1);
        // Reading the flags first keeps the check free of their defaults; each of the first four
        // rows flips one.
        boolean[] before = { s.targetPlayers, s.targetMobs, s.aimInvis, s.ignoreTeammates };
        for (int i = 0; i < 4; i++)
            click(300, row(i));
        assertArrayEquals(new boolean[] { !before[0], !before[1], !before[2], !before[3] },
                new boolean[] { s.targetPlayers, s.targetMobs, s.aimInvis, s.ignoreTeammates });
    }

    @Test
    public void behaviorTabTogglesKeysAndHoverDelay() throws Exception {
        open();
        tab(2);
        // smoothMode starts on, so one click turns it off.
        click(300, row(0));
        assertFalse(s.smoothMode);
        // Turning requireClick on adds rows for the mode, both keys and the action, which pushes
        // the other flags down to rows 6 to 11.
        click(300, row(1));
        assertTrue(s.requireClick);
        click(300, row(2));
        assertEquals(1, s.requireClickMode);
        // A click on a key row waits for the next key press and stores its code.
        click(300, row(3));
        press(30, 'a');
        assertEquals(30, s.requireClickKey1);
        click(300, row(4));
        press(Keyboard.KEY_ESCAPE, (char) 27);
        assertEquals("Escape cancels the capture", 0, s.requireClickKey2);
        assertNotNull("and leaves the screen open", mc.field_71462_r);
        click(300, row(5));
        assertEquals(1, s.requireClickAction);

        click(300, 330); // below the panel, on the hidden row 8 (Weapon Only)
        assertFalse(s.weaponOnly);
        scroll(6, -120); // to the end: 12 rows, 135 below the panel
        boolean[] before = { s.ignoreWalls, s.ignoreEntities, s.weaponOnly, s.stopWhenBreaking, s.keepMoveDirection };
        // Each row is clicked 135 higher to allow for the scroll.
        for (int i = 6; i < 11; i++)
            click(300, row(i) - 135);
        assertArrayEquals(new boolean[] { !before[0], !before[1], !before[2], !before[3], !before[4] },
                new boolean[] { s.ignoreWalls, s.ignoreEntities, s.weaponOnly, s.stopWhenBreaking, s.keepMoveDirection });
        // Hover delay is the last row, and its slider spans 0 to 500.
        assertArrayEquals(new double[] { 0, 500 }, sweep(row(11) - 135, () -> s.hoverDelay), 0);
    }

    @Test
    public void friendsTabAddsAndRemovesNames() throws Exception {
        open();
        tab(3);
        click(200, row(1)); // the input, below the header
        type("Bob");
        // Return adds the typed name; the names are listed from row 1, pushing the input down a
        // row for each, which is why it is clicked at rows 1, 2 and 3.
        press(Keyboard.KEY_RETURN, '\r');
        // A space commits like Return, and Backspace removes the x from Alx.
        click(200, row(2));
        type("Alx");
        press(Keyboard.KEY_BACK, '\b');
        type("ex");
        press(Keyboard.KEY_SPACE, ' ');
        assertArrayEquals(new String[] { "Bob", "Alex" }, s.friends);

        // Return on an empty input and Escape on a typed one add nothing, and Escape here closes
        // only the input, not the screen.
        click(200, row(3));
        press(Keyboard.KEY_RETURN, '\r');
        click(200, row(3));
        type("Zed");
        press(Keyboard.KEY_ESCAPE, (char) 27);
        assertNotNull(mc.field_71462_r);
        assertEquals("an empty name and a cancelled one add nothing", 2, s.friends.length);

        // The +Add button at x 550 commits the typed text; Bob is listed first, on row 1, with his
        // X at x 150.
        click(200, row(3));
        type("Cy");
        click(550, row(3)); // +Add
        click(150, row(1)); // Bob's X
        assertArrayEquals(new String[] { "Alex", "Cy" }, s.friends);
    }

    @Test
    public void dragScrollTabsEscapeAndSave() throws Exception {
        open();
        GuiMogAimAssist gui = (GuiMogAimAssist) mc.field_71462_r;
        // The screen does not pause the game.
        assertFalse(gui.func_73868_f());
        // Dragging the header moves the panel 20 right and 30 down, and every later click is
        // shifted by the same amount.
        mc.mouse(0, true, 300, 45, 0); // the header
        mc.mouse(-1, false, 320, 75, 0);
        mc.mouse(0, false, 320, 75, 0);
        click(110, 130); // TARGET, 20 right and 30 down
        click(300, row(1) + 30); // Target Mobs
        assertTrue(s.targetMobs);

        click(110, 168); // BEHAVIOR: 8 rows, 15 below the panel
        // Three wheel steps stop at the 15 this tab can scroll, so row 0 moves up 15.
        scroll(3, -120);
        click(300, row(0) + 30 - 15);
        assertFalse(s.smoothMode);
        // Leaving the tab and coming back resets the scroll to the top.
        click(110, 92); // AIM
        click(110, 168); // BEHAVIOR again, back at the top
        click(300, row(0) + 30);
        assertTrue(s.smoothMode);
        scroll(3, 120); // nothing above the top
        click(300, row(0) + 30);
        assertFalse(s.smoothMode);

        // Escape closes the screen and saves, so the TARGET change reaches the file.
        press(Keyboard.KEY_ESCAPE, (char) 27);
        assertNull(mc.field_71462_r);
        List<String> saved = Files.readAllLines(configFile().toPath());
        assertTrue(saved.contains("targets.targetMobs=true"));
    }

    @Test
    public void fontRendererMeasuresAndDraws() throws Exception {
        load();
        CustomFontRenderer arial = new CustomFontRenderer("Arial", 0, 13);
        CustomFontRenderer unknown = new CustomFontRenderer("No Such Family", 0, 13);
        // An unknown family must give the same widths as Arial, and W must measure wider than i,
        // so the widths come from the glyphs rather than a fixed advance.
        assertEquals(arial.getStringWidth("Hello World"), unknown.getStringWidth("Hello World"));
        assertTrue(arial.getStringWidth("W") > arial.getStringWidth("i"));
        assertEquals("a character outside ASCII advances 6 and the gap", arial.getStringWidth("Hi") + 7,
                arial.getStringWidth("Hi\u00e9"));
        // drawString returns the x where the text ends, the start plus its width.
        assertEquals(10 + arial.getStringWidth("Hi"), arial.drawString("Hi", 10, 0, 0xFFFFFFFF));
        // Size 13 gives a line height of 17.
        assertEquals(17, arial.getHeight());
        arial.drawCenteredString("Hi", 50, 0, 0xFFFFFFFF);
    }
}
