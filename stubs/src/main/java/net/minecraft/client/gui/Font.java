// Stand-in for Minecraft's Font: a small AWT font, measured for centring.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

public class Font {

    final java.awt.Font awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    public int width(String text) {
        return (int) Math.round(awt.getStringBounds(text, new FontRenderContext(null, false, false)).getWidth());
    }
}
