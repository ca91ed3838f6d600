package mog.aimassist;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.Loader;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts a new game with the player at 0, 64, 0 facing +z and loads the mod through the loader, as the game does. */
public abstract class ModTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Minecraft mc;
    protected File configDir;

    /** A new game that loads the mod from a config folder whose file holds these lines ("category.key=value"). */
    protected void load(String... configLines) throws Exception {
        if (configDir == null)
            configDir = folder.newFolder("config");
        if (configLines.length > 0)
            Files.write(configFile().toPath(), Arrays.asList(configLines));
        mc = Minecraft.start();
        MogAimAssist.aimAssistEnabled = true; // the game starts in a new JVM, where the field starts true
        Loader.loadMod(MogAimAssist.class, configDir);
    }

    protected File configFile() {
        return new File(configDir, "mogaimassist.cfg");
    }

    protected Settings settings() {
        return MogAimAssist.getSettings();
    }

    protected <T extends EntityLivingBase> T spawn(T entity, double x, double z, float health) {
        entity.health = health;
        return mc.field_71441_e.spawn(entity, x, 64, z);
    }

    protected void press(int keyCode, char typedChar) throws Exception {
        mc.key(keyCode, typedChar, true);
        mc.key(keyCode, typedChar, false);
    }

    protected void type(String text) throws Exception {
        for (char c : text.toCharArray())
            press(0, c);
    }

    protected void click(int x, int y) throws Exception {
        mc.mouse(0, true, x, y, 0);
        mc.mouse(0, false, x, y, 0);
    }
}
