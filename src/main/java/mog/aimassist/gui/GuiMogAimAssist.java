package mog.aimassist.gui;

import java.awt.Font;
import java.io.IOException;

import mog.aimassist.MogAimAssist;
import mog.aimassist.Settings;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * In-game settings GUI for Mog Aimassist.
 */
public class GuiMogAimAssist extends GuiScreen {

    private int gx, gy;
    private int gw = 540, gh = 280;

    // Dragging
    private boolean dragging;
    private int dragOffX, dragOffY;

    // State
    private int activeTab = 0;
    private int scrollOff, maxScroll;

    // Fonts
    private CustomFontRenderer font, fontBold, fontSmall;

    // Key listening for require-click keybinds
    private int listeningForKeySlot = 0; // 0=none, 1=key1, 2=key2

    // Friend input
    private boolean typingFriend;
    private String friendInput = "";

    // ---- Colors ----
    private static final int BLACK       = 0xFF000000;
    private static final int CARD        = 0xFF111111;
    private static final int CARD_HOVER  = 0xFF16161C;
    private static final int HOVER_BG    = 0xFF1C1C24;
    private static final int SIDEBAR     = 0xFF0A0A0A;
    private static final int DIV         = 0xFF181818;
    private static final int BLUE        = 0xFF2D7FE0;
    private static final int BLUE_BRIGHT = 0xFF4A9EFF;
    private static final int BLUE_DIM    = 0xFF0F2A4A;
    private static final int TOGGLE_ON   = 0xFF2ECC71;
    private static final int TOGGLE_OFF  = 0xFF3A3A3A;
    private static final int TEXT        = 0xFFE8EAED;
    private static final int TEXT_SUB    = 0xFF9AA0A6;

    private String[] tabs = {"AIM", "TARGET", "BEHAVIOR", "FRIENDS"};
    private String[] sortLabels = {"Lowest Health", "Smallest Angle", "Hurt Time", "Nearest"};
    private String[] modeLabels = {"Normal"};

    // Aliases for settings
    private Settings s;

    public GuiMogAimAssist() {
        activeTab = 0;
        s = MogAimAssist.getSettings();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        gx = (field_146294_l - gw) / 2;
        gy = (field_146295_m - gh) / 2;
        scrollOff = 0;
        listeningForKeySlot = 0;
        typingFriend = false;
        friendInput = "";
        // Load custom font
        font = new CustomFontRenderer("Arial", Font.PLAIN, 13);
        fontBold = new CustomFontRenderer("Arial", Font.BOLD, 14);
        fontSmall = new CustomFontRenderer("Arial", Font.PLAIN, 11);
    }

    @Override
    public void func_73863_a(int mx, int my, float pt) {
        func_146276_q_();

        // === Main Panel ===
        func_73734_a(gx, gy, gx + gw, gy + gh, BLACK);
        func_73734_a(gx + 80, gy, gx + 82, gy + gh, DIV);
        func_73734_a(gx, gy, gx + gw, gy + 1, 0xFF222228);
        func_73734_a(gx + 82, gy + 20, gx + gw, gy + 21, DIV);

        // Header
        fontBold.drawString("MOG AIMASSIST", gx + 90, gy + 5, TEXT);
        String status = MogAimAssist.aimAssistEnabled ? "ACTIVE" : "DISABLED";
        int statusCol = MogAimAssist.aimAssistEnabled ? 0xFF4CAF50 : 0xFFE53935;
        fontSmall.drawString(status, gx + gw - fontSmall.getStringWidth(status) - 10, gy + 7, statusCol);

        // === Sidebar ===
        int sidebarY = gy + 6;
        for (int i = 0; i < tabs.length; i++) {
            int sy = sidebarY + i * 38;
            boolean hover = mx >= gx + 2 && mx <= gx + 78 && my >= sy && my <= sy + 32;
            boolean active = (i == activeTab);
            if (active) {
                func_73734_a(gx + 2, sy, gx + 80, sy + 32, BLUE_DIM);
                func_73734_a(gx + 78, sy, gx + 80, sy + 32, BLUE);
            } else if (hover) {
                func_73734_a(gx + 2, sy, gx + 80, sy + 32, 0xFF141418);
            }
            fontBold.drawCenteredString(tabs[i], gx + 41, sy + 8, active ? BLUE_BRIGHT : TEXT_SUB);
        }

        // === Content Area (with scissor) ===
        func_73734_a(gx + 82, gy + 20, gx + gw, gy + 21, 0xFF141418);

        int cX = gx + 88;
        int cY = gy + 24;
        int cW = gw - 96;
        int cH = gh - 28;

        // Scissor
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        ScaledResolution sr = new ScaledResolution(field_146297_k);
        int scale = sr.func_78325_e();
        GL11.glScissor(cX * scale, field_146297_k.field_71440_d - (cY + cH) * scale, cW * scale, cH * scale);

        int baseY = cY + 2 + scrollOff;

        if (activeTab == 0) {
            drawAimCards(cX, baseY, cW, mx, my);
        } else if (activeTab == 1) {
            drawTargetCards(cX, baseY, cW, mx, my);
        } else if (activeTab == 2) {
            drawBehaviorCards(cX, baseY, cW, mx, my);
        } else {
            drawFriendsCards(cX, baseY, cW, mx, my);
        }

        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        super.func_73863_a(mx, my, pt);
    }

    // ================= AIM TAB =================
    private void drawAimCards(int x, int yOff, int w, int mx, int my) {
        String[] labels = {"Speed", "Range", "Smoothness", "FOV", "Vertical", "Horizontal", "Randomize", "Sort By"};
        int rows = labels.length;
        int rowH = 30;
        for (int i = 0; i < rows; i++) {
            int cy = yOff + i * rowH;
            if (cy + rowH < yOff - scrollOff - rowH || cy > yOff - scrollOff + gh) continue;
            boolean hover = mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2;
            int cardColor = hover ? HOVER_BG : CARD;
            func_73734_a(x, cy, x + w, cy + rowH - 2, cardColor);
            if (hover) func_73734_a(x, cy, x + 2, cy + rowH - 2, BLUE);

            font.drawString(labels[i], x + 12, cy + 8, TEXT);

            if (i == 7) {
                String val = sortLabels[s.sortMode];
                int valW = font.getStringWidth(val);
                font.drawString(val, x + w - valW - 30, cy + 8, TEXT_SUB);
                font.drawString(">", x + w - 14, cy + 8, TEXT_SUB);
            } else {
                double val = 0, min = 0, max = 1;
                String display = "";
                switch (i) {
                    case 0: val = s.speed; min = 1; max = 30; display = String.valueOf((int) s.speed); break;
                    case 1: val = s.range; min = 0.5; max = 6.0; display = String.format("%.1f", s.range); break;
                    case 2: val = s.smoothness; min = 0; max = 100; display = (int) s.smoothness + "%"; break;
                    case 3: val = s.fov; min = 15; max = 360; display = (int) s.fov + "\u00b0"; break;
                    case 4: val = s.vertical; min = 0; max = 100; display = (int) s.vertical + "%"; break;
                    case 5: val = s.horizontal; min = 0; max = 100; display = (int) s.horizontal + "%"; break;
                    case 6: val = s.randomization; min = 0; max = 100; display = (int) s.randomization + "%"; break;
                }

                int labW = font.getStringWidth(labels[i]) + 22;
                int valW = font.getStringWidth(display) + 4;
                int slX = x + labW;
                int slW = w - labW - valW - 16;
                if (slW < 30) slW = 30;
                int slY = cy + 12;
                int slH = 5;

                func_73734_a(slX, slY, slX + slW, slY + slH, 0xFF222228);
                double fill = (val - min) / (max - min);
                int fw = (int) (slW * Math.max(0, Math.min(1, fill)));
                if (fw > 0) func_73734_a(slX, slY, slX + fw, slY + slH, BLUE);
                func_73734_a(slX + fw - 3, slY - 2, slX + fw + 3, slY + slH + 2, 0xFFFFFFFF);
                font.drawString(display, x + w - valW - 10, cy + 8, TEXT_SUB);
            }
        }
        maxScroll = Math.max(0, rows * rowH - (gh - 55));
    }

    // ================= TARGET TAB =================
    private void drawTargetCards(int x, int yOff, int w, int mx, int my) {
        drawToggleRows(x, yOff, w, mx, my, new String[]{
                "Target Players", "Target Mobs", "Aim Invisible", "Ignore Teammates"
        }, new boolean[]{
                s.targetPlayers, s.targetMobs, s.aimInvis, s.ignoreTeammates
        });
    }

    // ================= BEHAVIOR TAB =================
    private void drawBehaviorCards(int x, int yOff, int w, int mx, int my) {
        int rowH = 30;
        int idx = 0;

        // Smooth Mode
        drawToggleRow(x, yOff + idx * rowH, w, mx, my, "Smooth Aim", s.smoothMode); idx++;
        // Require Click
        drawToggleRow(x, yOff + idx * rowH, w, mx, my, "Require Click", s.requireClick); idx++;

        // ONLY show Mode/Keybind/Action if Require Click is ON
        if (s.requireClick) {
            String modeText = s.requireClickMode == 0 ? "Left Click" : "Keybind";
            drawClickableRow(x, yOff + idx * rowH, w, mx, my, "Mode", modeText); idx++;

            // ONLY show keybind slots if Keybind mode is selected
            if (s.requireClickMode == 1) {
                String keyName1 = listeningForKeySlot == 1 ? "PRESS KEY..." : (s.requireClickKey1 == 0 ? "NONE" : Keyboard.getKeyName(s.requireClickKey1));
                drawClickableRow(x, yOff + idx * rowH, w, mx, my, "Key 1", keyName1); idx++;
                String keyName2 = listeningForKeySlot == 2 ? "PRESS KEY..." : (s.requireClickKey2 == 0 ? "NONE" : Keyboard.getKeyName(s.requireClickKey2));
                drawClickableRow(x, yOff + idx * rowH, w, mx, my, "Key 2", keyName2); idx++;
            }

            String actionText = s.requireClickAction == 0 ? "Hold" : "Toggle";
            drawClickableRow(x, yOff + idx * rowH, w, mx, my, "Action", actionText); idx++;
        }

        // Remaining toggles
        drawToggleRow(x, yOff + idx * rowH, w, mx, my, "Ignore Walls", s.ignoreWalls); idx++;
        drawToggleRow(x, yOff + idx * rowH, w, mx, my, "Ignore Entities", s.ignoreEntities); idx++;
        drawToggleRow(x, yOff + idx * rowH, w, mx, my, "Weapon Only", s.weaponOnly); idx++;
        drawToggleRow(x, yOff + idx * rowH, w, mx, my, "Stop Mining", s.stopWhenBreaking); idx++;
        drawToggleRow(x, yOff + idx * rowH, w, mx, my, "Keep Direction", s.keepMoveDirection); idx++;

        // Hover Delay slider
        {
            int cy = yOff + idx * rowH;
            boolean hover = mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2;
            int cardColor = hover ? HOVER_BG : CARD;
            func_73734_a(x, cy, x + w, cy + rowH - 2, cardColor);
            if (hover) func_73734_a(x, cy, x + 2, cy + rowH - 2, BLUE);
            font.drawString("Hover Delay", x + 12, cy + 8, TEXT);

            int valueTextWidth = font.getStringWidth(s.hoverDelay + "ms") + 15;
            int labelTextWidth = font.getStringWidth("Hover Delay") + 25;
            int sliderStartX = x + labelTextWidth;
            int sliderWidth = w - labelTextWidth - valueTextWidth - 20;
            if (sliderWidth < 30) sliderWidth = 30;

            func_73734_a(sliderStartX, cy + 12, sliderStartX + sliderWidth, cy + 15, 0xFF222228);
            double fill = s.hoverDelay / 500.0;
            int fw = (int) (sliderWidth * Math.max(0, Math.min(1, fill)));
            if (fw > 0) func_73734_a(sliderStartX, cy + 12, sliderStartX + fw, cy + 15, BLUE);
            func_73734_a(sliderStartX + fw - 2, cy + 10, sliderStartX + fw + 2, cy + 17, 0xFFFFFFFF);

            font.drawString(s.hoverDelay + "ms", x + w - valueTextWidth + 5, cy + 8, TEXT_SUB);
            idx++;
        }

        maxScroll = Math.max(0, idx * rowH - (gh - 55));
    }

    // ================= FRIENDS TAB =================
    private void drawFriendsCards(int x, int yOff, int w, int mx, int my) {
        int rowH = 30;
        int idx = 0;

        // Header
        fontBold.drawString("Friends", x + 12, yOff + idx * rowH + 4, TEXT);
        idx++;

        // List friends with X buttons
        String[] friends = s.friends;
        for (int i = 0; i < friends.length; i++) {
            int cy = yOff + idx * rowH;
            if (cy + rowH < yOff - scrollOff - rowH || cy > yOff - scrollOff + gh) { idx++; continue; }
            boolean hover = mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2;
            boolean xHover = mx >= x + 8 && mx <= x + 26 && my >= cy + 5 && my <= cy + 25;
            int cardColor = hover ? HOVER_BG : CARD;
            func_73734_a(x, cy, x + w, cy + rowH - 2, cardColor);
            if (hover) func_73734_a(x, cy, x + 2, cy + rowH - 2, BLUE);
            // X button
            int xCol = xHover ? 0xFFFF5555 : 0xFF555555;
            font.drawString("X", x + 14, cy + 7, xCol);
            // Name
            font.drawString(friends[i], x + 32, cy + 7, TEXT);
            idx++;
        }

        // Input field
        int cyInput = yOff + idx * rowH;
        boolean inputHover = mx >= x && mx <= x + w && my >= cyInput && my <= cyInput + rowH - 2;
        boolean addHover = mx >= x + w - 48 && mx <= x + w - 8 && my >= cyInput + 5 && my <= cyInput + 25;

        func_73734_a(x, cyInput, x + w, cyInput + rowH - 2, inputHover ? HOVER_BG : CARD);
        if (inputHover) func_73734_a(x, cyInput, x + 2, cyInput + rowH - 2, BLUE);
        String displayText = typingFriend ? friendInput : (friendInput.isEmpty() ? "Type name..." : friendInput);
        int textCol = typingFriend ? TEXT : (friendInput.isEmpty() ? TEXT_SUB : TEXT);
        font.drawString(displayText, x + 12, cyInput + 7, textCol);

        // Add button
        int addCol = addHover ? TOGGLE_ON : TEXT_SUB;
        font.drawString("+Add", x + w - 44, cyInput + 7, addCol);
        idx++;

        maxScroll = Math.max(0, idx * rowH - (gh - 55));
    }

    private void handleFriendsClick(int x, int w, int baseY, int mx, int my) {
        int rowH = 30;
        int idx = 1; // Skip header
        String[] friends = s.friends;
        for (int i = 0; i < friends.length; i++) {
            int cy = baseY + idx * rowH;
            if (mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2) {
                // Check X button
                if (mx >= x + 8 && mx <= x + 26 && my >= cy + 5 && my <= cy + 25) {
                    // Remove friend
                    String[] newFriends = new String[friends.length - 1];
                    int dst = 0;
                    for (int j = 0; j < friends.length; j++) {
                        if (j != i) newFriends[dst++] = friends[j];
                    }
                    s.friends = newFriends;
                }
                return;
            }
            idx++;
        }
        // Check input field
        int cyInput = baseY + idx * rowH;
        if (mx >= x && mx <= x + w && my >= cyInput && my <= cyInput + rowH - 2) {
            // Check Add button
            if (mx >= x + w - 48 && mx <= x + w - 8 && my >= cyInput + 5 && my <= cyInput + 25) {
                if (!friendInput.isEmpty()) {
                    String[] newFriends = new String[friends.length + 1];
                    System.arraycopy(friends, 0, newFriends, 0, friends.length);
                    newFriends[friends.length] = friendInput;
                    s.friends = newFriends;
                    friendInput = "";
                    typingFriend = false;
                }
                return;
            }
            typingFriend = true;
        }
    }

    // ================= RENDERING HELPERS =================
    private boolean drawToggleRow(int x, int y, int w, int mx, int my, String label, boolean value) {
        int rowH = 30;
        boolean hover = mx >= x && mx <= x + w && my >= y && my <= y + rowH - 2;
        int cardColor = hover ? HOVER_BG : CARD;
        func_73734_a(x, y, x + w, y + rowH - 2, cardColor);
        if (hover) func_73734_a(x, y, x + 2, y + rowH - 2, BLUE);
        font.drawString(label, x + 12, y + 8, TEXT);

        int togX = x + w - 40, togY = y + 7, togW = 32, togH = 16;
        func_73734_a(togX, togY, togX + togW, togY + togH, value ? TOGGLE_ON : TOGGLE_OFF);
        int pad = 2, knobW = togW / 2 - pad, knobH = togH - pad * 2;
        int knobX = value ? togX + togW - knobW - pad : togX + pad;
        func_73734_a(knobX, togY + pad, knobX + knobW, togY + pad + knobH, 0xFFFFFFFF);

        String val = value ? "ON" : "OFF";
        int vw = font.getStringWidth(val);
        font.drawString(val, togX - vw - 10, y + 8, value ? TOGGLE_ON : TEXT_SUB);
        return hover;
    }

    private boolean drawClickableRow(int x, int y, int w, int mx, int my, String label, String value) {
        int rowH = 30;
        boolean hover = mx >= x && mx <= x + w && my >= y && my <= y + rowH - 2;
        int cardColor = hover ? HOVER_BG : CARD;
        func_73734_a(x, y, x + w, y + rowH - 2, cardColor);
        if (hover) func_73734_a(x, y, x + 2, y + rowH - 2, BLUE);
        font.drawString(label, x + 12, y + 8, TEXT);
        int valW = font.getStringWidth(value);
        font.drawString(value, x + w - valW - 24, y + 8, TEXT_SUB);
        font.drawString(">", x + w - 14, y + 8, TEXT_SUB);
        return hover;
    }

    private void drawToggleRows(int x, int yOff, int w, int mx, int my, String[] labels, boolean[] values) {
        int rowH = 30;
        for (int i = 0; i < labels.length; i++) {
            int cy = yOff + i * rowH;
            if (cy + rowH < yOff - scrollOff - rowH || cy > yOff - scrollOff + gh) continue;
            boolean hover = mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2;
            int cardColor = hover ? HOVER_BG : CARD;
            func_73734_a(x, cy, x + w, cy + rowH - 2, cardColor);
            if (hover) func_73734_a(x, cy, x + 2, cy + rowH - 2, BLUE);
            font.drawString(labels[i], x + 12, cy + 8, TEXT);

            boolean isOn = values[i];
            int togX = x + w - 40, togY = cy + 7, togW = 32, togH = 16;
            func_73734_a(togX, togY, togX + togW, togY + togH, isOn ? TOGGLE_ON : TOGGLE_OFF);
            int pad = 2, knobW = togW / 2 - pad, knobH = togH - pad * 2;
            int knobX = isOn ? togX + togW - knobW - pad : togX + pad;
            func_73734_a(knobX, togY + pad, knobX + knobW, togY + pad + knobH, 0xFFFFFFFF);

            String val = isOn ? "ON" : "OFF";
            int vw = font.getStringWidth(val);
            font.drawString(val, togX - vw - 10, cy + 8, isOn ? TOGGLE_ON : TEXT_SUB);
        }
        maxScroll = Math.max(0, labels.length * rowH - (gh - 55));
    }

    // ================= INPUT =================
    @Override
    protected void func_73864_a(int mx, int my, int mb) throws IOException {
        super.func_73864_a(mx, my, mb);
        if (mb != 0) return;

        // Drag header
        if (mx >= gx && mx <= gx + gw && my >= gy && my <= gy + 18) {
            dragging = true; dragOffX = mx - gx; dragOffY = my - gy; return;
        }

        // Sidebar
        int sidebarY = gy + 6;
        for (int i = 0; i < tabs.length; i++) {
            int sy = sidebarY + i * 38;
            if (mx >= gx + 2 && mx <= gx + 78 && my >= sy && my <= sy + 32) {
                activeTab = i; scrollOff = 0; typingFriend = false; friendInput = ""; return;
            }
        }

        if (my < gy + 24 || my >= gy + gh - 4) return; // outside the content area, where rows are hidden
        int cX = gx + 88;
        int cW = gw - 96;
        int baseY = gy + 24 + 2 + scrollOff;

        if (activeTab == 0) handleAimClick(cX, cW, baseY, mx, my);
        else if (activeTab == 1) handleToggleClick(cX, cW, baseY, mx, my, true);
        else if (activeTab == 2) handleToggleClick(cX, cW, baseY, mx, my, false);
        else handleFriendsClick(cX, cW, baseY, mx, my);
    }

    private void handleAimClick(int x, int w, int baseY, int mx, int my) {
        int rowH = 30;
        for (int i = 0; i < 8; i++) {
            int cy = baseY + i * rowH;
            if (mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2) {
                if (i == 7) {
                    s.sortMode = (s.sortMode + 1) % 4;
                    return;
                }
                String label = getLabel(i);
                if (label.isEmpty()) return;
                int labW = font.getStringWidth(label) + 22;
                int slX = x + labW;
                String display = getDisplay(i);
                int valW = font.getStringWidth(display) + 4;
                int slW = w - labW - valW - 16;
                if (slW < 30) slW = 30;
                if (mx >= slX && mx <= slX + slW) {
                    double rel = Math.max(0, Math.min(1, (double)(mx - slX) / slW));
                    setSliderVal(i, rel);
                }
                return;
            }
        }
    }

    private String getLabel(int i) {
        String[] labels = {"Speed", "Range", "Smoothness", "FOV", "Vertical", "Horizontal", "Randomize", ""};
        return (i >= 0 && i < labels.length) ? labels[i] : "";
    }

    private String getDisplay(int i) {
        switch (i) {
            case 0: return String.valueOf((int) s.speed);
            case 1: return String.format("%.1f", s.range);
            case 2: return (int) s.smoothness + "%";
            case 3: return (int) s.fov + "\u00b0";
            case 4: return (int) s.vertical + "%";
            case 5: return (int) s.horizontal + "%";
            case 6: return (int) s.randomization + "%";
            default: return "";
        }
    }

    private void setSliderVal(int i, double rel) {
        switch (i) {
            case 0: s.speed = Math.round(1.0 + rel * 29.0); break;
            case 1: s.range = Math.round((0.5 + rel * 5.5) * 10.0) / 10.0; break;
            case 2: s.smoothness = Math.round(rel * 100.0); break;
            case 3: s.fov = Math.round(15.0 + rel * 345.0); break;
            case 4: s.vertical = Math.round(rel * 100.0); break;
            case 5: s.horizontal = Math.round(rel * 100.0); break;
            case 6: s.randomization = Math.round(rel * 100.0); break;
        }
    }

    private void handleToggleClick(int x, int w, int baseY, int mx, int my, boolean isTarget) {
        int rowH = 30;
        if (isTarget) {
            String[] labels = {"Target Players", "Target Mobs", "Aim Invisible", "Ignore Teammates"};
            for (int i = 0; i < labels.length; i++) {
                int cy = baseY + i * rowH;
                if (mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2) {
                    switch (i) {
                        case 0: s.targetPlayers = !s.targetPlayers; break;
                        case 1: s.targetMobs = !s.targetMobs; break;
                        case 2: s.aimInvis = !s.aimInvis; break;
                        case 3: s.ignoreTeammates = !s.ignoreTeammates; break;
                    }
                    return;
                }
            }
        } else {
            // BEHAVIOR tab
            int idx = 0;
            int cy0 = baseY + idx * rowH;
            if (mx >= x && mx <= x + w && my >= cy0 && my <= cy0 + rowH - 2) {
                s.smoothMode = !s.smoothMode; return;
            } idx++;
            int cy1 = baseY + idx * rowH;
            if (mx >= x && mx <= x + w && my >= cy1 && my <= cy1 + rowH - 2) {
                s.requireClick = !s.requireClick;
                if (!s.requireClick) listeningForKeySlot = 0;
                return;
            } idx++;
            if (s.requireClick) {
            int cy2 = baseY + idx * rowH;
            if (mx >= x && mx <= x + w && my >= cy2 && my <= cy2 + rowH - 2) {
                s.requireClickMode = s.requireClickMode == 0 ? 1 : 0;
                if (s.requireClickMode == 0) listeningForKeySlot = 0;
                return;
            } idx++;
                // Key slot rows (only when keybind mode)
                if (s.requireClickMode == 1) {
                    int cy3 = baseY + idx * rowH;
                    if (mx >= x && mx <= x + w && my >= cy3 && my <= cy3 + rowH - 2) {
                        if (listeningForKeySlot == 0) listeningForKeySlot = 1; return;
                    } idx++;
                    int cy3b = baseY + idx * rowH;
                    if (mx >= x && mx <= x + w && my >= cy3b && my <= cy3b + rowH - 2) {
                        if (listeningForKeySlot == 0) listeningForKeySlot = 2; return;
                    } idx++;
                }
            int cy4 = baseY + idx * rowH;
            if (mx >= x && mx <= x + w && my >= cy4 && my <= cy4 + rowH - 2) {
                s.requireClickAction = s.requireClickAction == 0 ? 1 : 0; return;
            } idx++;
            } // end requireClick

            // Remaining toggles
            { String[] remaining = {"Ignore Walls", "Ignore Entities", "Weapon Only", "Stop Mining", "Keep Direction"};
                for (int i = 0; i < remaining.length; i++) {
                    int cy = baseY + idx * rowH;
                    if (mx >= x && mx <= x + w && my >= cy && my <= cy + rowH - 2) {
                        switch (i) {
                            case 0: s.ignoreWalls = !s.ignoreWalls; break;
                            case 1: s.ignoreEntities = !s.ignoreEntities; break;
                            case 2: s.weaponOnly = !s.weaponOnly; break;
                            case 3: s.stopWhenBreaking = !s.stopWhenBreaking; break;
                            case 4: s.keepMoveDirection = !s.keepMoveDirection; break;
                        }
                        return;
                    }
                    idx++;
                }
            }

            // Hover Delay slider click
            int cyH = baseY + idx * rowH;
            if (mx >= x && mx <= x + w && my >= cyH && my <= cyH + rowH - 2) {
                int labelTextWidth = font.getStringWidth("Hover Delay") + 25;
                int sliderStartX = x + labelTextWidth;
                int valueTextWidth = font.getStringWidth(s.hoverDelay + "ms") + 15;
                int sliderWidth = w - labelTextWidth - valueTextWidth - 20;
                if (sliderWidth < 30) sliderWidth = 30;
                if (mx >= sliderStartX && mx <= sliderStartX + sliderWidth) {
                    double rel = Math.max(0, Math.min(1, (double)(mx - sliderStartX) / sliderWidth));
                    s.hoverDelay = (int) Math.round(rel * 500);
                }
                return;
            }
        }
    }

    @Override
    protected void func_146273_a(int mx, int my, int btn, long time) {
        super.func_146273_a(mx, my, btn, time);
        if (dragging) { gx = mx - dragOffX; gy = my - dragOffY; return; }
        if (activeTab == 0 && btn == 0 && my >= gy + 24 && my < gy + gh - 4) {
            int cX = gx + 88;
            int cW = gw - 96;
            int baseY = gy + 24 + 2 + scrollOff;
            int rowH = 30;
            for (int i = 0; i < 7; i++) {
                int cy = baseY + i * rowH;
                boolean hover = mx >= cX && mx <= cX + cW && my >= cy && my < cy + rowH - 2;
                if (hover) {
                    String label = getLabel(i);
                    int labW = font.getStringWidth(label) + 22;
                    int slX = cX + labW;
                    int valW = font.getStringWidth(getDisplay(i)) + 4;
                    int slW = cW - labW - valW - 16;
                    if (slW < 30) slW = 30;
                    if (mx >= slX - 4 && mx <= slX + slW + 4) {
                        double rel = Math.max(0, Math.min(1, (double)(mx - slX) / slW));
                        setSliderVal(i, rel);
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected void func_146286_b(int mx, int my, int state) {
        super.func_146286_b(mx, my, state);
        dragging = false;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Key listening
        if (listeningForKeySlot != 0) {
            if (keyCode == Keyboard.KEY_ESCAPE) {
                listeningForKeySlot = 0; return;
            }
            if (listeningForKeySlot == 1) {
                s.requireClickKey1 = keyCode;
            } else {
                s.requireClickKey2 = keyCode;
            }
            listeningForKeySlot = 0;
            return;
        }
        // Friend text input
        if (typingFriend) {
            if (keyCode == Keyboard.KEY_ESCAPE) { typingFriend = false; friendInput = ""; return; }
            if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_SPACE) {
                if (!friendInput.isEmpty()) {
                    String[] friends = s.friends;
                    String[] newFriends = new String[friends.length + 1];
                    System.arraycopy(friends, 0, newFriends, 0, friends.length);
                    newFriends[friends.length] = friendInput;
                    s.friends = newFriends;
                    friendInput = "";
                }
                typingFriend = false;
                return;
            }
            if (keyCode == Keyboard.KEY_BACK && friendInput.length() > 0) {
                friendInput = friendInput.substring(0, friendInput.length() - 1);
                return;
            }
            if (typedChar >= 32 && typedChar <= 126) {
                friendInput += typedChar;
            }
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int scroll = Mouse.getEventDWheel();
        if (scroll != 0) {
            scrollOff += (scroll > 0) ? 24 : -24;
            scrollOff = Math.max(-maxScroll, Math.min(0, scrollOff));
        }
    }

    @Override
    public void func_146281_b() { MogAimAssist.getSettings().save(); }

    @Override
    public boolean func_73868_f() { return false; }
}
