/*
 * Darkens the in-game view with a full-screen black fill whose opacity follows the world's time of
 * day, ramping up, holding and ramping down between four configured tick marks. render skips
 * drawing with no world or while paused, reduces the time to one day cycle, gets a 0 to 1 factor
 * from computeAlpha and scales it by the configured maximum.
 */
package com.vellezo.nightdread.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.vellezo.nightdread.NightDreadConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class NightDreadOverlay implements IGuiOverlay {

    public static final NightDreadOverlay INSTANCE = new NightDreadOverlay();

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();

        ClientLevel level = mc.f_91073_;
        if (level == null) return;
        if (mc.m_91104_()) return; // game paused

        // The modulo gives the position within one 24000-tick day, e.g. 37000 becomes 13000.
        long dayTime = level.m_46468_() % 24000L;
        float alpha = computeAlpha(dayTime);
        if (alpha <= 0.001f) return;

        float maxAlpha = NightDreadConfig.maxAlpha.get().floatValue();
        // The product is truncated and capped at 255; a factor of 0.5 with a maximum of 0.8 gives
        // 102.
        int a = Math.min(255, (int)(alpha * maxAlpha * 255));
        if (a <= 0) return;

        // Pure black — no tint, just darkness
        int color = (a << 24) | 0x000000;

        // Blending is enabled only around the fill so that its alpha darkens the scene beneath.
        RenderSystem.enableBlend();
        graphics.m_280509_(0, 0, screenWidth, screenHeight, color);
        RenderSystem.disableBlend();
    }

    /**
     * Piecewise-linear over half-open ranges: with start 12000 and peak 13000, time 12500 gives
     * 0.5. If peak equals start, or end equals drop, that range is empty and its division never
     * runs. Times outside all ranges give 0.
     */
    private float computeAlpha(long dayTime) {
        int start = NightDreadConfig.fadeInStartTick.get();
        int peak  = NightDreadConfig.fadeInEndTick.get();
        int drop  = NightDreadConfig.fadeOutStartTick.get();
        int end   = NightDreadConfig.fadeOutEndTick.get();

        if (dayTime >= start && dayTime < peak) {
            return (float)(dayTime - start) / (peak - start);
        } else if (dayTime >= peak && dayTime < drop) {
            return 1.0f;
        } else if (dayTime >= drop && dayTime < end) {
            return 1.0f - (float)(dayTime - drop) / (end - drop);
        }
        return 0.0f;
    }
}
