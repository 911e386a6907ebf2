// Stand-in for Minecraft's yes/no screen: shows a question and answers its callback.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {

    private final BooleanConsumer callback;
    private final Component message;

    public ConfirmScreen(BooleanConsumer callback, Component title, Component message) {
        super(title);
        this.callback = callback;
        this.message = message;
    }

    @Override
    protected void m_7856_() {
        // The button row is fixed here; Minecraft's ConfirmScreen moves it down below a long,
        // wrapped message.
        m_142416_(Button.create(f_96543_ / 2 - 155, f_96544_ / 6 + 96, 150, 20, "Yes", b -> callback.accept(true)));
        m_142416_(Button.create(f_96543_ / 2 + 5, f_96544_ / 6 + 96, 150, 20, "No", b -> callback.accept(false)));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280653_(f_96547_, title, f_96543_ / 2, 70, 0xFFFFFFFF);
        graphics.m_280653_(f_96547_, message, f_96543_ / 2, 90, 0xFFFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
