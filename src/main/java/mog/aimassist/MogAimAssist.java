package mog.aimassist;

import mog.aimassist.gui.GuiMogAimAssist;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@Mod(modid = MogAimAssist.MODID, name = MogAimAssist.NAME, version = MogAimAssist.VERSION, acceptedMinecraftVersions = "[1.8.9]")
@SideOnly(Side.CLIENT)
public class MogAimAssist {

    public static final String MODID = "mogaimassist";
    public static final String NAME = "MOG-AIMASSIST";
    public static final String VERSION = "1.0.2";

    public static KeyBinding toggleKey;
    public static KeyBinding guiKey;

    public static boolean aimAssistEnabled = true;

    private static AimAssist aimAssist;
    private static Settings settings;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        settings = new Settings(event.getSuggestedConfigurationFile());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        toggleKey = new KeyBinding("Toggle AimAssist", Keyboard.KEY_R, "MOG-AIMASSIST");
        guiKey = new KeyBinding("Open GUI", Keyboard.KEY_G, "MOG-AIMASSIST");

        ClientRegistry.registerKeyBinding(toggleKey);
        ClientRegistry.registerKeyBinding(guiKey);

        aimAssist = new AimAssist();

        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (toggleKey.func_151468_f()) {
            aimAssistEnabled = !aimAssistEnabled;
        }
        if (guiKey.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new GuiMogAimAssist());
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START)
            return;
        if (!aimAssistEnabled)
            return;
        if (Minecraft.func_71410_x().field_71439_g == null)
            return;
        if (Minecraft.func_71410_x().field_71441_e == null)
            return;
        if (Minecraft.func_71410_x().field_71462_r != null)
            return; // Don't move camera if GUI is open
        aimAssist.onTick();
    }

    public static AimAssist getAimAssist() {
        return aimAssist;
    }

    public static Settings getSettings() {
        return settings;
    }
}
