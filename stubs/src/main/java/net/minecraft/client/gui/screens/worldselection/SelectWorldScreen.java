// Stand-in for Minecraft's world list: plays the one world, or goes back.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {

    private final Screen lastScreen;

    public SelectWorldScreen(Screen lastScreen) {
        super(Component.m_237113_("Select World"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        // Enters the world at once here; Minecraft's button stays inactive until a world is
        // chosen.
        m_142416_(Button.create(f_96543_ / 2 - 154, f_96544_ - 52, 150, 20, "Play Selected World", b -> f_96541_.enterWorld()));
        m_142416_(Button.create(f_96543_ / 2 + 4, f_96544_ - 52, 150, 20, "Cancel", b -> f_96541_.m_91152_(lastScreen)));
    }
}
