/*
 * Wraps the inherited world-selection screen: after its m_7856_ step, each Button in f_169369_ is
 * replaced by a HorrorButton copying its bounds and label, and a HorrorOverlay is sized to
 * f_96543_ by f_96544_. m_86600_ advances the overlay after the superclass step. m_88315_ layers
 * overlay background, title, inherited content, overlay foreground and footer, in that order.
 */
package com.vellezo.nightdread.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;

public class HorrorSelectWorldScreen extends SelectWorldScreen {

    private final HorrorOverlay overlay = new HorrorOverlay();

    public HorrorSelectWorldScreen(Screen last) { super(last); }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Placed after super so there are buttons to replace; each run also restarts the overlay
        // with a fresh random layout.
        replaceButtons();
        overlay.init(this.f_96543_, this.f_96544_);
    }

    private void replaceButtons() {
        // Buttons are listed first so the removal and adding loop never runs while f_169369_ is
        // being iterated.
        List<Button> toReplace = new ArrayList<>();
        for (Renderable r : this.f_169369_) {
            if (r instanceof Button b) toReplace.add(b);
        }
        for (Button orig : toReplace) {
            this.m_169411_(orig);
            // Pressing the copy calls m_5691_ on the removed original, so the action stays the
            // inherited one.
            this.m_142416_(new HorrorButton(orig.m_252754_(), orig.m_252907_(),
                orig.m_5711_(), orig.m_93694_(), orig.m_6035_(),
                b -> orig.m_5691_()));
        }
    }

    @Override
    public void m_86600_() { super.m_86600_(); overlay.tick(); }

    @Override
    public void m_280273_(GuiGraphics g) {
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        overlay.renderBackground(g);
        // Title at y 15, drawn before super so inherited content overlaps it.
        g.m_280653_(this.f_96547_, Component.m_237113_("SELECT WORLD"),
                    this.f_96543_ / 2, 15, 0xFF2A0808);
        super.m_88315_(g, mx, my, pt);
        overlay.renderForeground(g, mx, my);
        g.m_280056_(this.f_96547_, "each one is a trap",
            2, this.f_96544_ - 10, 0x22333333, false);
    }

    @Override
    public boolean m_7043_() { return false; }
}
