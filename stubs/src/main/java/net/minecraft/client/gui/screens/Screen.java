// Stand-in for Minecraft's Screen: widgets that the host inits, draws and clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public class Screen {

    protected final Component title;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    protected final List<Renderable> f_169369_ = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Renderable> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    protected void m_169411_(Renderable widget) { f_169369_.remove(widget); }

    public List<Button> buttons() {
        return f_169369_.stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
    }

    public void mouseClicked(double mouseX, double mouseY) {
        for (Button button : buttons()) {
            // Presses the first Button under the mouse with no active or visible check and no
            // click sound, which the real widgets apply.
            if (button.isMouseOver(mouseX, mouseY)) {
                button.m_5691_();
                return;
            }
        }
    }

    public void m_86600_() {}

    public void m_280273_(GuiGraphics graphics) {
        // A flat fill, where the real background is a dirt texture or a gradient over the world.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF202020);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable widget : f_169369_) widget.render(graphics, mouseX, mouseY, partialTick);
    }

    public boolean m_7043_() { return true; }
}
