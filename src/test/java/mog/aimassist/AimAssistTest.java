/*
 * Tests the aim assist by driving the game as a player would. Each case calls load with config
 * lines, which starts a fresh world with the player at 0, 64, 0 facing +z. It then spawns entities
 * by x and z, runs client ticks, key presses or mouse events, and reads back the player's yaw and
 * pitch or the target the mod chose. Positions are picked so the expected rotation can be worked
 * out by hand: a target at 3, 64, 0 lies straight along +x, which is yaw -90, and its feet are 3
 * away and 1.62 below the eye.
 */
package mog.aimassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.function.Consumer;

import mog.aimassist.utils.RotationUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class AimAssistTest extends ModTestBase {
    /**
     * Each entry is one config line; a load given lines replaces the whole file with just those
     * lines, so a case that needs several of them repeats them on every load.
     */
    private static final String RANDOM_OFF = "general.randomization=0", INSTANT = "behavior.smoothMode=false",
            FOV_ALL = "general.fov=360", CENTRE = "general.horizontal=0", FEET = "general.vertical=0";
    /**
     * Pitch down to the feet of a target 3 away on the player's level: the eye is 1.62 above them,
     * so atan2(1.62, 3), about 28.4 degrees.
     */
    private static final float PITCH_TO_FEET = (float) Math.toDegrees(Math.atan2(1.62, 3));

    private Entity target() {
        return MogAimAssist.getAimAssist().getTarget();
    }

    /** Faces +z again, ticks once and tells whether the tick turned the player toward a target at 3, 64, 0. */
    private boolean aims() {
        // Resetting the rotation first means any change after the tick comes from that tick, and
        // since the target needs yaw -90, the yaw alone shows it.
        mc.field_71439_g.field_70177_z = 0;
        mc.field_71439_g.field_70125_A = 0;
        mc.runTick();
        return mc.field_71439_g.field_70177_z != 0;
    }

    @Test
    public void loadWritesDefaultsAndRegistersTheHandler() throws Exception {
        load();
        // Loading with no lines still leaves a full file behind, so the mod writes its defaults
        // out, speed 12 among them.
        assertTrue(Files.readAllLines(configFile().toPath()).contains("general.speed=12.0"));
        assertEquals(4.5, settings().range, 0);
        // Straight ahead at 0, 64, 3 the yaw is already right, so only the pitch can change, which
        // shows the tick reached the mod's handler on the new event bus.
        spawn(new EntityPlayer(), 0, 3, 20);
        mc.runTick();
        assertNotEquals(0, mc.field_71439_g.field_70125_A, 0);
    }

    @Test
    public void toggleKeyStopsAndRestartsAiming() throws Exception {
        load(RANDOM_OFF, INSTANT, FOV_ALL);
        spawn(new EntityPlayer(), 3, 0, 20);
        // With no screen open the key goes to the key bindings and a key input event, which is how
        // R reaches the mod.
        press(Keyboard.KEY_R, 'r');
        assertFalse(MogAimAssist.aimAssistEnabled);
        assertFalse(aims());
        press(Keyboard.KEY_R, 'r');
        assertTrue(aims());
    }

    @Test
    public void tickTurnsThePlayerAtOnceToTheTarget() throws Exception {
        load(RANDOM_OFF, INSTANT, FOV_ALL, CENTRE, FEET);
        EntityPlayer enemy = spawn(new EntityPlayer(), 3, 0, 20);
        mc.runTick();
        assertSame(enemy, target());
        assertEquals(-90, mc.field_71439_g.field_70177_z, 1e-3);
        assertEquals(PITCH_TO_FEET, mc.field_71439_g.field_70125_A, 1e-3);
        // G opens the mod's screen, and opening a screen also clears the game's focus flag.
        press(Keyboard.KEY_G, 'g');
        assertFalse("no aim while a screen is open", aims());
    }

    @Test
    public void aimPointSmoothingAndRandomize() throws Exception {
        // At 100 the aim point moves 0.3 off the centre on both x and z, to 2.7, -0.3, and up to
        // 0.8 of a 1.8 high body, 1.44 above the feet; yaw is atan2(dz, dx) - 90, about -96.3, and
        // pitch about 3.8 down.
        load(RANDOM_OFF, INSTANT, FOV_ALL, "general.horizontal=100", "general.vertical=100");
        spawn(new EntityPlayer(), 3, 0, 20);
        mc.runTick();
        assertEquals(Math.toDegrees(Math.atan2(-0.3, 2.7)) - 90, mc.field_71439_g.field_70177_z, 1e-3);
        assertEquals(Math.toDegrees(Math.atan2(1.62 - 1.8 * 0.8, Math.hypot(2.7, 0.3))), mc.field_71439_g.field_70125_A, 1e-3);

        load(RANDOM_OFF, FOV_ALL, CENTRE, FEET, "general.speed=10", "general.smoothness=0");
        spawn(new EntityPlayer(), 3, 0, 20);
        mc.runTick();
        // Smoothing on, speed 10, smoothness 0: the first tick turns yaw 10 of the 90 needed and
        // pitch 6 of the 28.4.
        assertEquals(-10, mc.field_71439_g.field_70177_z, 1e-3);
        assertEquals(6, mc.field_71439_g.field_70125_A, 1e-3);
        // Twenty more ticks cover the 9 steps yaw needs and the 5 pitch needs, and the turn must
        // stop on the target exactly, not pass it.
        for (int i = 0; i < 20; i++)
            mc.runTick();
        assertEquals(-90, mc.field_71439_g.field_70177_z, 1e-3);
        assertEquals(PITCH_TO_FEET, mc.field_71439_g.field_70125_A, 1e-3);

        load(RANDOM_OFF, FOV_ALL, "general.speed=10", "general.smoothness=50");
        spawn(new EntityPlayer(), 3, 0, 20);
        mc.runTick();
        // Smoothness 50 makes the first step 5.5 at the same speed, against 10 with smoothness 0.
        assertEquals(-5.5, mc.field_71439_g.field_70177_z, 1e-3);

        // Randomization 100 keeps each tick within 1 degree of the exact yaw and 0.5 of the exact
        // pitch; the rotation is not reset between ticks, and at least one of five must land off
        // -90.
        load(INSTANT, FOV_ALL, CENTRE, FEET, "general.randomization=100");
        spawn(new EntityPlayer(), 3, 0, 20);
        boolean varied = false;
        for (int i = 0; i < 5; i++) {
            mc.runTick();
            assertEquals(-90, mc.field_71439_g.field_70177_z, 1.0001);
            assertEquals(PITCH_TO_FEET, mc.field_71439_g.field_70125_A, 0.5001);
            varied |= mc.field_71439_g.field_70177_z != -90;
        }
        assertTrue(varied);
    }

    /** A valid player at -1, 64, 2 with full health, and one at 0.5, 64, 3 with less that the filter must skip. */
    private void assertSkipped(EntityLivingBase near, Consumer<EntityLivingBase> setup, String... config) throws Exception {
        // With no lines, load keeps the file the previous load in the same test left, so a setting
        // one call writes still holds for later calls that pass none.
        load(config);
        // The valid player is about 2.24 away and 26.6 degrees to the -x side; Bob is about 3.04
        // away and 9.5 degrees to the +x side, so he is farther but more ahead and lower in
        // health.
        EntityPlayer valid = spawn(new EntityPlayer(), -1, 2, 20);
        spawn(near, 0.5, 3, 1).name = "Bob";
        setup.accept(near);
        mc.runTick();
        assertSame(valid, target());
    }

    private void assertSkipped(Consumer<EntityLivingBase> setup, String... config) throws Exception {
        assertSkipped(new EntityPlayer(), setup, config);
    }

    @Test
    public void targetFilters() throws Exception {
        assertSkipped(e -> { // the player itself, with the least health once Bob is gone
            mc.field_71441_e.field_72996_f.remove(e);
            mc.field_71439_g.health = 0.5F;
        });
        assertSkipped(e -> e.field_70128_L = true);
        assertSkipped(e -> e.field_70725_aQ = 3);
        assertSkipped(e -> e.health = 0);
        assertSkipped(e -> e.invisible = true);
        // The file holds someone\nbOB with a backslash and n between the names, which the mod
        // reads as two entries; bOB matching Bob shows case does not count.
        assertSkipped(e -> { }, "friends.list=someone\\nbOB");
        assertSkipped(e -> e.team = mc.field_71439_g.team = "red", "behavior.ignoreTeammates=true");
        // At 0.5, 64, 5 Bob is about 5.02 away, past the 4.5 range.
        assertSkipped(e -> e.field_70161_v = 5); // out of range
        // At 3, 64, 0.5 Bob is about 80.5 degrees off the line of sight, against 26.6 for the
        // valid player.
        assertSkipped(e -> { // outside the FOV
            e.field_70165_t = 3;
            e.field_70161_v = 0.5;
        });
        // The block fills x 0 to 1, y 65 to 66 and z 1 to 2, across the eye line to Bob at 0.5, 3,
        // while the line to the valid player runs on the -x side of x 0.
        assertSkipped(e -> mc.field_71441_e.setBlock(0, 65, 1));
        // The mob at 0.3, 64, 1.5 stands where the line to Bob passes, x 0.25 at z 1.5.
        assertSkipped(e -> spawn(new EntityMob(), 0.3, 1.5, 20), "behavior.ignoreEntities=true");
        assertSkipped(new EntityMob(), e -> { });
        assertSkipped(new EntityAnimal(), e -> { });

        // The player at 0, 1 with 1 health is nearest, most ahead and weakest, so picking the
        // invisible animal shows players are skipped and invisible targets allowed.
        load("targets.targetPlayers=false", "targets.targetMobs=true", "behavior.aimInvis=true");
        spawn(new EntityPlayer(), 0, 1, 1);
        EntityAnimal animal = spawn(new EntityAnimal(), 0.5, 3, 5);
        animal.invisible = true;
        mc.runTick();
        assertSame(animal, target());
        // The mob mirrors the animal across x 0, at the same distance and angle, so only its 2
        // health against the animal's 5 sets them apart.
        EntityMob mob = spawn(new EntityMob(), -0.5, 3, 2);
        mc.runTick();
        assertSame(mob, target());
    }

    @Test
    public void sortOrdersAndTheTieByDistance() throws Exception {
        // modes 0-3, then lowest health again with all health equal: the nearest wins the tie
        String[] expected = { "lowHealth", "ahead", "notHurt", "nearest", "nearest" };
        for (int mode = 0; mode < 5; mode++) {
            load(FOV_ALL, "general.sortMode=" + mode % 4);
            spawn(new EntityPlayer(), 2, 3.46, mode == 4 ? 20 : 5).name = "lowHealth";
            spawn(new EntityPlayer(), 0, 3, 20).name = "ahead";
            spawn(new EntityPlayer(), -1.2, 3.29, 20).name = "notHurt";
            spawn(new EntityPlayer(), 1.06, 1.06, 20).name = "nearest";
            // The loop covers every entity in the world, the player's own included, and gives
            // notHurt alone the value 0.
            for (Entity e : mc.field_71441_e.field_72996_f)
                ((EntityLivingBase) e).field_70737_aN = "notHurt".equals(e.func_70005_c_()) ? 0 : 5;
            mc.runTick();
            assertEquals("sort mode " + mode, expected[mode], target().func_70005_c_());
        }
    }

    @Test
    public void requireClickHoldAndToggleByMouseAndKeys() throws Exception {
        String[] base = { RANDOM_OFF, INSTANT, FOV_ALL, "behavior.requireClick=true" };
        load(base);
        spawn(new EntityPlayer(), 3, 0, 20);
        assertFalse(aims());
        // With no screen open, a mouse event only sets the button state, which the mod reads on
        // the next tick.
        mc.mouse(0, true, 0, 0, 0);
        assertTrue(aims());
        mc.mouse(0, false, 0, 0, 0);
        assertFalse(aims());

        // Action 1 makes each press switch aiming on or off, where the default holds it only while
        // pressed.
        load(concat(base, "behavior.requireClickAction=1"));
        spawn(new EntityPlayer(), 3, 0, 20);
        assertFalse(aims());
        mc.mouse(0, true, 0, 0, 0);
        assertTrue(aims());
        mc.mouse(0, false, 0, 0, 0);
        assertTrue("toggled on stays on", aims());
        mc.mouse(0, true, 0, 0, 0);
        assertFalse(aims());

        // Mode 1 uses keys in place of the mouse, with key 30 bound as the second key.
        load(concat(base, "behavior.requireClickMode=1", "behavior.requireClickKey2=30"));
        spawn(new EntityPlayer(), 3, 0, 20);
        mc.key(30, 'a', true);
        assertTrue(aims());
        mc.key(30, 'a', false);
        mc.mouse(0, true, 0, 0, 0);
        assertFalse("the mouse does not count in keybind mode", aims());

        // Toggle by key: each press flips aiming and a release leaves it.
        load(concat(base, "behavior.requireClickMode=1", "behavior.requireClickAction=1", "behavior.requireClickKey1=30"));
        spawn(new EntityPlayer(), 3, 0, 20);
        mc.key(30, 'a', true);
        assertTrue(aims());
        mc.key(30, 'a', false);
        assertTrue(aims());
        mc.key(30, 'a', true);
        assertFalse(aims());
    }

    @Test
    public void weaponOnlyAndStopMining() throws Exception {
        // No item and a bare Item do not count as a weapon; the Items constant and a sword do.
        load(RANDOM_OFF, INSTANT, FOV_ALL, "behavior.weaponOnly=true");
        spawn(new EntityPlayer(), 3, 0, 20);
        assertFalse(aims());
        mc.field_71439_g.heldItem = new ItemStack(new Item());
        assertFalse(aims());
        mc.field_71439_g.heldItem = new ItemStack(Items.field_151055_y);
        assertTrue(aims());
        mc.field_71439_g.heldItem = new ItemStack(new ItemSword());
        assertTrue(aims());

        load(RANDOM_OFF, INSTANT, FOV_ALL, "behavior.stopWhenBreaking=true", "behavior.hoverDelay=0");
        spawn(new EntityPlayer(), 3, 0, 20);
        mc.mouse(0, true, 0, 0, 0);
        assertTrue("the button held with no block in sight", aims());
        // Facing +z from an eye 1.62 above the feet, the line of sight meets this block 2 ahead,
        // within the 4.5 reach used for what the player looks at.
        mc.field_71441_e.setBlock(0, 65, 2);
        assertFalse("mining the block in sight", aims());
        mc.mouse(0, false, 0, 0, 0);
        assertTrue("mining stopped", aims());
        // With hover delay 500 the same block and held button do not yet stop the aim.
        load(RANDOM_OFF, INSTANT, FOV_ALL, "behavior.stopWhenBreaking=true", "behavior.hoverDelay=500");
        spawn(new EntityPlayer(), 3, 0, 20);
        mc.field_71441_e.setBlock(0, 65, 2);
        mc.mouse(0, true, 0, 0, 0);
        assertTrue(aims());
    }

    @Test
    public void rotationHelpers() throws Exception {
        load();
        EntityPlayer behind = spawn(new EntityPlayer(), -3, 0, 20);
        // An entity at -3, 64, 0 lies straight along -x, which is yaw 90.
        assertEquals(90, RotationUtils.getYawToEntity(behind), 1e-4);
        // The difference is second minus first, brought into -180..180 by 360: -170 - 170 = -340
        // becomes 20, and swapping the arguments gives -20.
        assertEquals(20, RotationUtils.getAngleDifference(170, -170), 1e-4);
        assertEquals(-20, RotationUtils.getAngleDifference(-170, 170), 1e-4);
        mc.field_71439_g.field_70177_z = 135;
        // With a yaw of 90 to the target, player yaws of 135 and 45 both give 45, so this angle
        // has no sign.
        assertEquals(45, RotationUtils.getHorizontalAngleToEntity(behind), 1e-4);
        mc.field_71439_g.field_70177_z = 45;
        assertEquals(45, RotationUtils.getHorizontalAngleToEntity(behind), 1e-4);
    }

    /**
     * Builds a new array of a's items followed by b's, leaving a as it was so base can be reused.
     */
    private static String[] concat(String[] a, String... b) {
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
