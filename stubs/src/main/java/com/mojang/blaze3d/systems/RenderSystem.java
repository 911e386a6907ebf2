// Stand-in for Minecraft's RenderSystem: Java2D blends already, so blending needs no switch.
package com.mojang.blaze3d.systems;

public class RenderSystem {

    public static void enableBlend() {}

    public static void disableBlend() {}
}
