// Stand-in for Minecraft's GuiGraphics: fills and text on a java.awt.Graphics2D, with the colour's alpha.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;

import net.minecraft.network.chat.Component;

public class GuiGraphics {

    private final Graphics2D graphics;
    private final PoseStack pose;

    public GuiGraphics(Graphics2D graphics) {
        this.graphics = graphics;
        this.pose = new PoseStack(graphics);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int argb) {
        m_280137_(font, text.text(), centreX, y, argb);
    }

    public void m_280137_(Font font, String text, int centreX, int y, int argb) {
        m_280056_(font, text, centreX - font.width(text) / 2, y, argb, true);
    }

    /**
     * Returns nothing, unlike the real drawString, which returns an int.
     */
    public void m_280056_(Font font, String text, int x, int y, int argb, boolean shadow) {
        graphics.setFont(font.awt);
        if (shadow) {
            graphics.setColor(new Color((argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2, true));
            graphics.drawString(text, x + 1, y + 8);
        }
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text, x, y + 7);
    }

    public PoseStack m_280168_() { return pose; }
}
