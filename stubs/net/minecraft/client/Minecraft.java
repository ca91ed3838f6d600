// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.client;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.MovingObjectPosition.MovingObjectType;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** The game: its world, player and screen, and the input and ticks it hands to the mods. */
public class Minecraft {
    private static Minecraft instance;

    public EntityPlayer field_71439_g; // the player
    public World field_71441_e; // the world
    public GuiScreen field_71462_r; // the open screen
    public MovingObjectPosition field_71476_x; // what the player looks at, worked out on each tick
    public boolean field_71415_G = true; // the game has focus
    public int displayWidth = 1280, field_71440_d = 720; // display size
    public int guiScale = 2;

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** A new game: a world with the player in it, a new event bus, no key bindings and no input held. */
    public static Minecraft start() {
        instance = new Minecraft();
        instance.field_71441_e = new World();
        instance.field_71439_g = instance.field_71441_e.spawn(new EntityPlayer(), 0, 64, 0);
        instance.field_71439_g.name = "Player";
        MinecraftForge.EVENT_BUS = new EventBus();
        KeyBinding.REGISTERED.clear();
        for (int key = 0; key < 256; key++)
            Keyboard.setKeyDown(key, false);
        for (int button = 0; button < 3; button++)
            Mouse.setEvent(button, false, 0, 0, 0);
        return instance;
    }

    /** Opens a screen, closing the old one; null closes it. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null)
            field_71462_r.func_146281_b();
        field_71462_r = screen;
        field_71415_G = screen == null;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.field_146297_k = this;
            screen.field_146294_l = resolution.width;
            screen.field_146295_m = resolution.height;
            screen.func_73866_w_();
        }
    }

    /** One client tick: START, what the player looks at, then END. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        field_71476_x = lookedAt();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The nearest block or other entity on the player's line of sight within reach (4.5), else a miss. */
    private MovingObjectPosition lookedAt() {
        EntityPlayer p = field_71439_g;
        double yaw = Math.toRadians(p.field_70177_z), pitch = Math.toRadians(p.field_70125_A), reach = 4.5;
        Vec3 eye = new Vec3(p.field_70165_t, p.field_70163_u + p.func_70047_e(), p.field_70161_v);
        Vec3 end = new Vec3(eye.x - Math.sin(yaw) * Math.cos(pitch) * reach, eye.y - Math.sin(pitch) * reach,
                eye.z + Math.cos(yaw) * Math.cos(pitch) * reach);
        MovingObjectPosition hit = field_71441_e.func_147447_a(eye, end, false, false, false);
        for (Entity entity : field_71441_e.field_72996_f) {
            MovingObjectPosition onEntity = entity == p ? null : entity.func_174813_aQ().func_72327_a(eye, end);
            if (onEntity != null && (hit == null || eye.distanceTo(onEntity.field_72307_f) < eye.distanceTo(hit.field_72307_f)))
                hit = new MovingObjectPosition(MovingObjectType.ENTITY, onEntity.field_72307_f);
        }
        return hit != null ? hit : new MovingObjectPosition(MovingObjectType.MISS, end);
    }

    /** A key going down or up; a press goes to the open screen, else it counts on the key bindings and is posted. */
    public void key(int keyCode, char typedChar, boolean down) throws IOException {
        Keyboard.setKeyDown(keyCode, down);
        if (!down)
            return;
        if (field_71462_r != null) {
            field_71462_r.handleKey(typedChar, keyCode);
            return;
        }
        KeyBinding.onKeyPressed(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    /** A mouse event: a button (-1 for none) going down or up, the pointer at x, y on the screen, the wheel's turn. */
    public void mouse(int button, boolean down, int x, int y, int wheel) throws IOException {
        Mouse.setEvent(button, down, x, y, wheel);
        if (field_71462_r != null)
            field_71462_r.func_146274_d();
    }

    /** Draws a frame of the open screen with the pointer at x, y. */
    public void render(int mouseX, int mouseY) {
        if (field_71462_r != null)
            field_71462_r.func_73863_a(mouseX, mouseY, 1.0F);
    }
}
