// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraftforge.common.config;

import java.util.Properties;

/** One value of a Configuration; numbers read back inside the min and max set. */
public class Property {
    private final Properties data;
    private final String name;
    private final String defaultValue;
    private double min = Double.NEGATIVE_INFINITY, max = Double.POSITIVE_INFINITY;

    Property(Properties data, String name, String defaultValue) {
        this.data = data;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public void setMinValue(double value) { min = value; }
    public void setMaxValue(double value) { max = value; }
    public void setMinValue(int value) { min = value; }
    public void setMaxValue(int value) { max = value; }

    public double getDouble() {
        try {
            return Math.max(min, Math.min(max, Double.parseDouble(data.getProperty(name))));
        } catch (NumberFormatException e) {
            return Double.parseDouble(defaultValue);
        }
    }

    public int getInt() {
        try {
            return (int) Math.max(min, Math.min(max, Integer.parseInt(data.getProperty(name))));
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    public boolean getBoolean() {
        // Any text other than true, ignoring case, reads false here; the game's Property falls
        // back to the default when the text is not a boolean.
        return Boolean.parseBoolean(data.getProperty(name));
    }

    public String[] getStringList() {
        String value = data.getProperty(name);
        return value.isEmpty() ? new String[0] : value.split("\n", -1);
    }

    public void set(double value) { data.setProperty(name, String.valueOf(value)); }
    public void set(int value) { data.setProperty(name, String.valueOf(value)); }
    public void set(boolean value) { data.setProperty(name, String.valueOf(value)); }
    public void set(String[] value) { data.setProperty(name, String.join("\n", value)); }
}
