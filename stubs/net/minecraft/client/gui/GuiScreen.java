// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

/** The base screen; drawing goes to the renderer, which has no visible effect. */
public class GuiScreen {
    public Minecraft field_146297_k; // the game
    public int field_146294_l; // width
    public int field_146295_m; // height
    private int heldButton = -1;
    private long pressTime;

    public void func_73866_w_() { } // init

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { } // draw

    public void func_146276_q_() { } // draw the default background

    public static void func_73734_a(int left, int top, int right, int bottom, int color) { } // draw a rectangle

    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException { } // mouse pressed

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceClick) { } // mouse dragged

    protected void func_146286_b(int mouseX, int mouseY, int button) { } // mouse released

    /** A key typed: Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1)
            field_146297_k.func_147108_a(null);
    }

    /** Hands the game's current mouse event to press, release or, while a button is held, drag. */
    public void func_146274_d() throws IOException {
        int button = Mouse.eventButton;
        if (button >= 0 && Mouse.eventButtonState) {
            heldButton = button;
            pressTime = System.currentTimeMillis();
            func_73864_a(Mouse.eventX, Mouse.eventY, button);
        } else if (button >= 0) {
            heldButton = -1;
            func_146286_b(Mouse.eventX, Mouse.eventY, button);
        } else if (heldButton >= 0) {
            func_146273_a(Mouse.eventX, Mouse.eventY, heldButton, System.currentTimeMillis() - pressTime);
        }
    }

    /** Hands a key press to the screen. */
    public void handleKey(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    public void func_146281_b() { } // closed

    public boolean func_73868_f() { // pauses the game
        return true;
    }
}
