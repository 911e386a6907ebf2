// Stand-in for Minecraft's Options: the mod only passes it on.
package net.minecraft.client;

public class Options {}
