// Stand-in for Minecraft's title screen: the first screen the client opens, with no buttons.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {

    public TitleScreen() { super(Component.m_237113_("Minecraft")); }
}
