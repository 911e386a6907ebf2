// Stand-in for Forge's in-game GUI: handed to overlays, never used by them.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {}
