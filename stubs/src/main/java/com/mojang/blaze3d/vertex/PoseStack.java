// Stand-in for Minecraft's PoseStack: pushes, moves, scales and pops the Graphics2D transform.
package com.mojang.blaze3d.vertex;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {

    private final Graphics2D graphics;
    private final Deque<AffineTransform> saved = new ArrayDeque<>();

    public PoseStack(Graphics2D graphics) { this.graphics = graphics; }

    public void m_85836_() { saved.push(graphics.getTransform()); }

    /**
     * Drops z here and in scaling; the real PoseStack works in three dimensions.
     */
    public void m_252880_(float x, float y, float z) { graphics.translate(x, y); }

    public void m_85841_(float x, float y, float z) { graphics.scale(x, y); }

    public void m_85849_() { graphics.setTransform(saved.pop()); }
}
