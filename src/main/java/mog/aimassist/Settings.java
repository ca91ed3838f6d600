package mog.aimassist;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class Settings {

    private Configuration config;

    public double speed;
    public double range;
    public double smoothness;
    public double fov;
    public double vertical;
    public double horizontal;
    public double randomization;
    public int sortMode;
    public boolean targetPlayers;
    public boolean targetMobs;
    public String[] friends;
    public boolean smoothMode;
    public boolean requireClick;
    public int requireClickMode;
    public int requireClickKey1;
    public int requireClickKey2;
    public int requireClickAction;
    public boolean ignoreWalls;
    public boolean ignoreEntities;
    public boolean aimInvis;
    public boolean ignoreTeammates;
    public boolean weaponOnly;
    public boolean stopWhenBreaking;
    public boolean keepMoveDirection;
    public int hoverDelay;

    public Settings(File configFile) {
        config = new Configuration(configFile);
        load();
    }

    public void load() {
        speed = getDouble("general", "speed", 12.0, 1.0, 30.0);
        range = getDouble("general", "range", 4.5, 0.5, 6.0);
        smoothness = getDouble("general", "smoothness", 30.0, 0.0, 100.0);
        fov = getDouble("general", "fov", 90.0, 15.0, 360.0);
        vertical = getDouble("general", "vertical", 90.0, 0.0, 100.0);
        horizontal = getDouble("general", "horizontal", 50.0, 0.0, 100.0);
        randomization = getDouble("general", "randomization", 20.0, 0.0, 100.0);
        sortMode = getInt("general", "sortMode", 0, 0, 3);

        targetPlayers = getBoolean("targets", "targetPlayers", true);
        targetMobs = getBoolean("targets", "targetMobs", false);

        friends = config.get("friends", "list", new String[0]).getStringList();

        smoothMode = getBoolean("behavior", "smoothMode", true);
        requireClick = getBoolean("behavior", "requireClick", false);
        requireClickMode = getInt("behavior", "requireClickMode", 0, 0, 1);
        requireClickKey1 = getInt("behavior", "requireClickKey1", 0, 0, 255);
        requireClickKey2 = getInt("behavior", "requireClickKey2", 0, 0, 255);
        requireClickAction = getInt("behavior", "requireClickAction", 0, 0, 1);
        ignoreWalls = getBoolean("behavior", "ignoreWalls", true);
        ignoreEntities = getBoolean("behavior", "ignoreEntities", false);
        aimInvis = getBoolean("behavior", "aimInvis", false);
        ignoreTeammates = getBoolean("behavior", "ignoreTeammates", false);
        weaponOnly = getBoolean("behavior", "weaponOnly", false);
        stopWhenBreaking = getBoolean("behavior", "stopWhenBreaking", false);
        keepMoveDirection = getBoolean("behavior", "keepMoveDirection", true);
        hoverDelay = getInt("behavior", "hoverDelay", 100, 0, 500);

        if (config.hasChanged()) {
            config.save();
        }
    }

    public void save() {
        config.get("general", "speed", 12.0).set(speed);
        config.get("general", "range", 4.5).set(range);
        config.get("general", "smoothness", 60.0).set(smoothness);
        config.get("general", "fov", 90.0).set(fov);
        config.get("general", "vertical", 50.0).set(vertical);
        config.get("general", "horizontal", 50.0).set(horizontal);
        config.get("general", "randomization", 30.0).set(randomization);
        config.get("general", "sortMode", 0).set(sortMode);

        config.get("targets", "targetPlayers", true).set(targetPlayers);
        config.get("targets", "targetMobs", false).set(targetMobs);

        config.get("friends", "list", new String[0]).set(friends);

        config.get("behavior", "smoothMode", true).set(smoothMode);
        config.get("behavior", "requireClick", false).set(requireClick);
        config.get("behavior", "requireClickMode", 0).set(requireClickMode);
        config.get("behavior", "requireClickKey1", 0).set(requireClickKey1);
        config.get("behavior", "requireClickKey2", 0).set(requireClickKey2);
        config.get("behavior", "requireClickAction", 0).set(requireClickAction);
        config.get("behavior", "ignoreWalls", true).set(ignoreWalls);
        config.get("behavior", "ignoreEntities", false).set(ignoreEntities);
        config.get("behavior", "aimInvis", false).set(aimInvis);
        config.get("behavior", "ignoreTeammates", true).set(ignoreTeammates);
        config.get("behavior", "weaponOnly", false).set(weaponOnly);
        config.get("behavior", "stopWhenBreaking", false).set(stopWhenBreaking);
        config.get("behavior", "keepMoveDirection", true).set(keepMoveDirection);
        config.get("behavior", "hoverDelay", 100).set(hoverDelay);

        config.save();
    }

    private double getDouble(String category, String key, double defaultValue, double min, double max) {
        Property prop = config.get(category, key, defaultValue);
        prop.setMinValue(min);
        prop.setMaxValue(max);
        return prop.getDouble();
    }

    private int getInt(String category, String key, int defaultValue, int min, int max) {
        Property prop = config.get(category, key, defaultValue);
        prop.setMinValue(min);
        prop.setMaxValue(max);
        return prop.getInt();
    }

    private boolean getBoolean(String category, String key, boolean defaultValue) {
        return config.get(category, key, defaultValue).getBoolean();
    }
}
