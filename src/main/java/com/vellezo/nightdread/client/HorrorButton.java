/*
 * Button subclass that paints its own dark, red-tinted look, and its only override is the drawing
 * method m_87963_. Every colour comes from one of three states: idle, hovered (from m_274382_())
 * or glitching. The glitch state lives in each instance, while RNG is static and shared by all
 * buttons. The press handler goes to the superclass unchanged.
 */
package com.vellezo.nightdread.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class HorrorButton extends Button {

    private static final Random RNG = new Random();

    private boolean glitching = false;
    private int glitchLeft    = 0;

    public HorrorButton(int x, int y, int width, int height, Component label, OnPress onPress) {
        super(x, y, width, height, label, onPress, f_252438_);
    }

    /**
     * Factory that takes the label first and only reorders the arguments for the constructor.
     */
    public static HorrorButton of(Component label, int x, int y, int w, int h, OnPress onPress) {
        return new HorrorButton(x, y, w, h, label, onPress);
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mx, int my, float pt) {
        // occasionally glitch
        if (glitching) {
            // A glitch covers glitchLeft draws in all: a value of 4 glitches the starting draw and
            // the next three, and the draw that counts down to 0 is plain again.
            if (--glitchLeft <= 0) glitching = false;
        } else if (RNG.nextInt(180) == 0) {
            glitching = true;
            glitchLeft = 4 + RNG.nextInt(5);
        }

        boolean hov = m_274382_();
        int x = this.m_252754_(), y = this.m_252907_(), w = this.m_5711_(), h = this.m_93694_();

        // background — very dark
        g.m_280509_(x, y, x + w, y + h, hov ? 0xFF160000 : 0xFF0B0B0B);

        // border glow
        int border = glitching ? 0xFF991111 : (hov ? 0xFF4A0A0A : 0xFF220A0A);
        // Four one-pixel strips form the border: the top row, the bottom row, the left column and
        // the right column of the w by h area.
        g.m_280509_(x,         y,         x + w, y + 1,     border);
        g.m_280509_(x,         y+h-1,     x + w, y + h,     border);
        g.m_280509_(x,         y,         x + 1, y + h,     border);
        g.m_280509_(x+w-1,     y,         x + w, y + h,     border);

        // inner bevel (top + bottom sliver)
        int inset = glitching ? 0xFF330000 : (hov ? 0xFF1A0000 : 0xFF111111);
        g.m_280509_(x+1, y+1,     x+w-1, y+2,     inset);
        g.m_280509_(x+1, y+h-2,   x+w-1, y+h-1,  inset);

        // occasional scan-line smear during glitch
        if (glitching && RNG.nextBoolean()) {
            // scanY falls between y+1 and y+h-2, inside the border, so h must be above 2 because
            // nextInt throws for a bound of 0 or less; an alpha of 40..99 goes in the top byte
            // over red 0xCC.
            int scanY = y + 1 + RNG.nextInt(h - 2);
            int scanA = 40 + RNG.nextInt(60);
            g.m_280509_(x+1, scanY, x+w-1, scanY+1, (scanA << 24) | 0x00CC0000);
        }

        // text
        int textColor = glitching ? 0xFFAA1111 : (hov ? 0xFF883333 : 0xFF4A4A4A);
        int tx = x + w / 2;
        // Offsets an 8-pixel text band to the middle: h = 20 gives ty = y + 6.
        int ty = y + (h - 8) / 2;

        if (glitching) {
            // jx is -1, 0 or 1, so the faint red copy sits 1 to 3 pixels right of the main text,
            // which is drawn after it and so lies on top.
            int jx = RNG.nextInt(3) - 1;
            g.m_280653_(Minecraft.m_91087_().f_91062_,
                m_6035_(), tx + 2 + jx, ty, 0x44CC0000);
        }
        g.m_280653_(Minecraft.m_91087_().f_91062_,
            m_6035_(), tx, ty, textColor);
    }
}
