// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.client.main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mog.aimassist.MogAimAssist;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Loader;

import org.lwjgl.input.Keyboard;

/** The game's main: a world with the player and a few entities, the mod loaded from ./config, and the mod at work. */
public class Main {
    /**
     * args is ignored in this stub, unlike the game's own main, which reads its launch options
     * from it.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.start();
        mc.field_71441_e.spawn(new EntityPlayer(), 1.5, 64, 3).name = "Steve";
        mc.field_71441_e.spawn(new EntityPlayer(), -3, 64, 2.5).name = "Alex";
        mc.field_71441_e.spawn(new EntityMob(), 0, 64, -3).name = "Zombie";
        File configDir = new File("config");
        Loader.loadMod(MogAimAssist.class, configDir);

        for (int tick = 1; tick <= 5; tick++) {
            mc.runTick();
            Entity target = MogAimAssist.getAimAssist().getTarget();
            System.out.printf("tick %d: yaw %.1f pitch %.1f target %s%n", tick, mc.field_71439_g.field_70177_z,
                    mc.field_71439_g.field_70125_A, target == null ? "none" : target.func_70005_c_());
        }
        press(mc, Keyboard.KEY_R, 'r');
        float yaw = mc.field_71439_g.field_70177_z;
        mc.runTick();
        System.out.println("R: aim assist " + (MogAimAssist.aimAssistEnabled ? "on" : "off") + ", yaw after a tick "
                + mc.field_71439_g.field_70177_z + " (was " + yaw + ")");

        press(mc, Keyboard.KEY_G, 'g');
        System.out.println("G: screen " + mc.field_71462_r.getClass().getSimpleName());
        mc.render(0, 0);
        int targetTabX = mc.field_71462_r.field_146294_l / 2 - 230, targetTabY = mc.field_71462_r.field_146295_m / 2 - 140 + 60;
        boolean mobs = MogAimAssist.getSettings().targetMobs;
        mc.mouse(0, true, targetTabX, targetTabY, 0); // the TARGET tab
        mc.mouse(0, false, targetTabX, targetTabY, 0);
        mc.render(targetTabX, targetTabY);
        mc.mouse(0, true, targetTabX + 200, targetTabY + 2, 0); // the Target Mobs row
        mc.mouse(0, false, targetTabX + 200, targetTabY + 2, 0);
        System.out.println("click on Target Mobs: " + mobs + " -> " + MogAimAssist.getSettings().targetMobs);
        press(mc, Keyboard.KEY_ESCAPE, (char) 27);
        System.out.println("Escape: screen " + mc.field_71462_r);
        File config = new File(configDir, MogAimAssist.MODID + ".cfg");
        System.out.println("saved " + config + ":");
        System.out.print(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
    }

    private static void press(Minecraft mc, int key, char typed) throws Exception {
        mc.key(key, typed, true);
        mc.key(key, typed, false);
    }
}
