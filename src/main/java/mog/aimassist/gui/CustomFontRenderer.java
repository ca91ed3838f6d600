package mog.aimassist.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class CustomFontRenderer {
    private java.awt.Font font;
    private int fontSize;
    // Glyphs are rasterized at this multiple of the font size and drawn downscaled
    private int scale = 2;
    private Map<Character, CharInfo> chars;
    
    private static class CharInfo {
        int texId;
        int texWidth;
        int texHeight;
        int drawWidth;
        int drawHeight;
    }
    
    /**
     * The font is rasterized at size * scale pixels; only the draw sizes are divided back down by
     * scale.
     */
    public CustomFontRenderer(String name, int style, int size) {
        this.fontSize = size;
        this.chars = new HashMap<>();
        
        java.awt.Font f;
        try {
            f = new java.awt.Font(name, style, size * scale);
            // An unknown family name makes AWT substitute another family, so a name mismatch is
            // treated as not found and falls back to Arial.
            if (!f.getFamily().equalsIgnoreCase(name)) {
                f = new java.awt.Font("Arial", style, size * scale);
            }
        } catch (Exception e) {
            f = new java.awt.Font("Arial", style, size * scale);
        }
        this.font = f;
        
        buildChars();
    }
    
    private void buildChars() {
        java.awt.image.BufferedImage tmp = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g2 = tmp.createGraphics();
        g2.setFont(font);
        java.awt.FontMetrics fm = g2.getFontMetrics();
        int ascent = fm.getAscent();
        g2.dispose();
        
        // Only ASCII 32 to 127 get textures; any other character is skipped with a fixed 6 unit
        // advance.
        for (int i = 32; i < 128; i++) {
            char c = (char) i;
            int cw = fm.charWidth(c);
            if (cw <= 0) cw = 6 * scale;
            int ch = fm.getHeight();
            if (ch <= 0) ch = fontSize * scale + 8;
            
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(cw, ch, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
            g.setRenderingHint(java.awt.RenderingHints.KEY_FRACTIONALMETRICS, java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            g.setRenderingHint(java.awt.RenderingHints.KEY_RENDERING, java.awt.RenderingHints.VALUE_RENDER_QUALITY);
            g.setFont(font);
            g.setColor(java.awt.Color.WHITE);
            // Drawing at the ascent puts the glyph's top at the image's top row.
            g.drawString(String.valueOf(c), 0, ascent);
            g.dispose();
            
            // Needs a current GL context, so construction must happen on the render thread. Each
            // character gets its own texture, 96 in all.
            int texId = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texId);
            TextureUtil.func_110989_a(texId, img, false, false);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            
            CharInfo ci = new CharInfo();
            ci.texId = texId;
            ci.texWidth = cw;
            ci.texHeight = ch;
            // With scale 2, a 13 px glyph gives round(6.5) = 7 units. The minimum of 1 keeps empty
            // glyphs from collapsing.
            ci.drawWidth = Math.max(1, (int)Math.round((double)cw / scale));
            ci.drawHeight = Math.max(1, (int)Math.round((double)ch / scale));
            chars.put(c, ci);
        }
    }
    
    public int drawString(String text, double x, double y, int color) {
        if (text == null || text.isEmpty()) return 0;
        
        // Color is ARGB. A value without an alpha byte, such as 0xFFFFFF, draws fully transparent.
        float a = (color >> 24 & 255) / 255.0F;
        float r = (color >> 16 & 255) / 255.0F;
        float g = (color >> 8 & 255) / 255.0F;
        float b = (color & 255) / 255.0F;
        
        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        // The glyph's own alpha blends over the scene.
        GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179131_c(r, g, b, a);
        
        double drawX = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            CharInfo ci = chars.get(c);
            if (ci == null) {
                drawX += 6;
                continue;
            }
            
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, ci.texId);
            
            double x1 = drawX;
            double y1 = y;
            double x2 = drawX + ci.drawWidth;
            double y2 = y + ci.drawHeight;
            
            GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
            // Image row 0 is the texture's v = 0, so v = 1 goes on the bottom edge.
            GL11.glTexCoord2d(0, 1); GL11.glVertex2d(x1, y2);
            GL11.glTexCoord2d(1, 1); GL11.glVertex2d(x2, y2);
            GL11.glTexCoord2d(0, 0); GL11.glVertex2d(x1, y1);
            GL11.glTexCoord2d(1, 0); GL11.glVertex2d(x2, y1);
            GL11.glEnd();
            
            // This 1 unit gap must stay in step with getStringWidth.
            drawX += ci.drawWidth + 1;
        }
        
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        
        // Returns the end x, not the width.
        return (int)drawX;
    }
    
    public int getStringWidth(String text) {
        if (text == null || text.isEmpty()) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            CharInfo ci = chars.get(text.charAt(i));
            w += (ci != null ? ci.drawWidth : 6) + 1;
        }
        return w;
    }
    
    public int getHeight() {
        // Fixed value, not taken from the measured glyph height.
        return fontSize + 4;
    }
    
    public void drawCenteredString(String text, double x, double y, int color) {
        drawString(text, x - getStringWidth(text) / 2.0, y, color);
    }
}
