/*
 * Checks the darkness drawn over the world by entering a world at chosen day times and reading how
 * far the centre of the view has darkened. Each check starts a fresh client in the same temporary
 * game folder, so a config file written first is read by every client started after it. With no
 * config the strength is expected to rise to 0.35 and fall back again.
 */
package com.vellezo.nightdread.client;

import static com.vellezo.nightdread.client.TestClient.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DarknessOverlayTest {

    @TempDir
    Path gameDir;

    @Test
    void darknessFollowsTheDayTime() {
        assertEquals(0, darkness(enterWorld(6000)), 0.01);
        assertEquals(0.35 / 2, darkness(enterWorld(12500)), 0.01);
        assertEquals(0.35, darkness(enterWorld(18000)), 0.01);
        assertEquals(0.35 / 2, darkness(enterWorld(22500)), 0.01);
        // 42000 is 18000 one day later, so the strength is expected to repeat every 24000 ticks.
        assertEquals(0.35, darkness(enterWorld(24000 + 18000)), 0.01);
    }

    @Test
    void nothingIsDarkenedWhilePaused() {
        Minecraft minecraft = enterWorld(18000);
        minecraft.togglePause();
        minecraft.tick();
        assertEquals(0, darkness(minecraft), 0.01);
        // The tick made while paused must not move the day time either.
        assertEquals(18000, minecraft.f_91073_.m_46468_());
    }

    @Test
    void clientConfigFileSetsStrengthAndTiming() throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/nightdread-client.toml"), """
                maxAlpha = 0.8
                fadeInStartTick = 1000
                fadeInEndTick = 2000
                fadeOutStartTick = 5000
                fadeOutEndTick = 99999
                """);
        // 1500 is halfway through the 1000 to 2000 fade-in, so 0.8 / 2; at 14000 the fade-out from
        // 5000 to 23000 is (14000 - 5000) / 18000 = 0.5 done, again 0.4.
        assertEquals(0.4, darkness(enterWorld(1500)), 0.01);
        assertEquals(0.8, darkness(enterWorld(3000)), 0.01);
        // out of range: fadeOutEndTick keeps its default of 23000
        assertEquals(0.4, darkness(enterWorld(14000)), 0.01);
    }

    /** Starts the client at that day time and enters the world from the title screen, as a player does. */
    private Minecraft enterWorld(long dayTime) {
        Minecraft minecraft = TestClient.start(gameDir, dayTime);
        click(minecraft, "Enter Alone");
        click(minecraft, "Play Selected World");
        return minecraft;
    }

    /** How much darker than the plain backdrop the middle of the drawn view is, from 0 to 1. */
    private static double darkness(Minecraft minecraft) {
        // Compares the blue channel of the centre pixel with the backdrop's, so a backdrop blue of
        // 200 shown as 130 gives 1 - 0.65 = 0.35.
        return 1 - (TestClient.view(minecraft).getRGB(Minecraft.WIDTH / 2, Minecraft.HEIGHT / 2) & 0xFF) / (double) (Minecraft.BACKDROP & 0xFF);
    }
}
