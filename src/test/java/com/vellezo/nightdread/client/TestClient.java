package com.vellezo.nightdread.client;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

/** Starts the stand-in client with the mod loaded, as the program does, and clicks its buttons. */
final class TestClient {

    private TestClient() {}

    static Minecraft start(Path gameDir, long startDayTime) {
        Minecraft minecraft = new Minecraft(gameDir, startDayTime);
        minecraft.start();
        return minecraft;
    }

    static void click(Minecraft minecraft, String label) {
        Button button = minecraft.screen.buttons().stream()
                .filter(b -> b.m_6035_().text().equals(label)).findFirst().orElseThrow();
        // Clicks one pixel inside the button's top-left corner, so the click lands on the button
        // whatever its size.
        minecraft.mouseClicked(button.m_252754_() + 1, button.m_252907_() + 1);
    }

    /** What the client's window shows now, at GUI size. */
    static BufferedImage view(Minecraft minecraft) {
        // TYPE_INT_RGB has no alpha, so getRGB reads every pixel as opaque.
        BufferedImage view = new BufferedImage(Minecraft.WIDTH, Minecraft.HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = view.createGraphics();
        minecraft.render(graphics, 0, 0);
        graphics.dispose();
        return view;
    }
}
