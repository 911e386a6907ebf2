/*
 * Checks, through button clicks alone, that the title screen and the vanilla menus opened from it
 * are shown as themed screens. The first test walks from the title to each themed screen and back,
 * then through the quit confirmation; the second opens vanilla screens directly and expects each
 * to be swapped for a themed one with the same buttons in the same places doing the same things;
 * the third expects an options screen with null options to stay vanilla.
 */
package com.vellezo.nightdread.client;

import static com.vellezo.nightdread.client.TestClient.click;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuScreensTest {

    @TempDir
    Path gameDir;

    @Test
    void titleScreenIsThemedAndItsButtonsLeadToTheThemedScreens() {
        Minecraft minecraft = TestClient.start(gameDir, 0);
        Screen title = minecraft.screen;
        assertInstanceOf(HorrorTitleScreen.class, title);
        assertEquals(List.of("Enter Alone", "Bring Others", "It Doesn't Matter", "You Can't Leave"), labels(title));

        // A hundred ticks give the title time to fade in before the view is read.
        for (int i = 0; i < 100; i++) minecraft.tick();
        BufferedImage view = TestClient.view(minecraft);
        assertTrue((view.getRGB(0, 0) >> 8 & 0xFF) < 16, "black background, not the plain one");
        int brightest = 0;
        // Scans the row a quarter of the way down for its brightest red channel.
        for (int x = 0; x < Minecraft.WIDTH; x++) brightest = Math.max(brightest, view.getRGB(x, Minecraft.HEIGHT / 4) >> 16 & 0xFF);
        assertTrue(brightest > 120, "the title has faded in");

        // Map.of keeps no fixed order, which does not matter since each round trip must end on the
        // same title instance.
        Map<String, Class<?>> opens = Map.of("Enter Alone", HorrorSelectWorldScreen.class, "Bring Others", HorrorMultiplayerScreen.class,
                "It Doesn't Matter", HorrorOptionsScreen.class);
        Map<String, String> back = Map.of("Enter Alone", "Cancel", "Bring Others", "Back", "It Doesn't Matter", "Done");
        opens.forEach((label, themed) -> {
            click(minecraft, label);
            assertInstanceOf(themed, minecraft.screen);
            click(minecraft, back.get(label));
            assertSame(title, minecraft.screen);
        });

        // No must close the question and keep the client running; only Yes stops it.
        click(minecraft, "You Can't Leave");
        assertInstanceOf(HorrorConfirmScreen.class, minecraft.screen);
        click(minecraft, "No");
        assertSame(title, minecraft.screen);
        assertTrue(minecraft.isRunning());
        click(minecraft, "You Can't Leave");
        click(minecraft, "Yes");
        assertFalse(minecraft.isRunning());
    }

    @Test
    void openedVanillaScreensBecomeThemedWithTheSameButtonsAndActions() {
        Minecraft minecraft = TestClient.start(gameDir, 0);
        Screen last = minecraft.screen;
        List<Boolean> answers = new ArrayList<>();
        Component title = Component.m_237113_("Delete?"), message = Component.m_237113_("Gone for ever.");
        List<Screen> vanilla = List.of(new SelectWorldScreen(last), new OptionsScreen(last, new Options()),
                new JoinMultiplayerScreen(last), new ConfirmScreen(answers::add, title, message));
        List<Class<?>> themed = List.of(HorrorSelectWorldScreen.class, HorrorOptionsScreen.class,
                HorrorMultiplayerScreen.class, HorrorConfirmScreen.class);
        List<String> backLabels = List.of("Cancel", "Done", "Back");

        for (int i = 0; i < vanilla.size(); i++) {
            Screen original = vanilla.get(i);
            // init is called by hand so the vanilla screen has its buttons, giving layout
            // something to compare the themed screen against.
            original.init(minecraft, Minecraft.WIDTH, Minecraft.HEIGHT);
            minecraft.m_91152_(original);
            assertInstanceOf(themed.get(i), minecraft.screen);
            assertEquals(layout(original), layout(minecraft.screen));
            assertTrue(minecraft.screen.buttons().stream().allMatch(HorrorButton.class::isInstance));
            // backLabels has three entries, so the confirm screen, last in the list, stays open
            // for the clicks after the loop.
            if (i < backLabels.size()) {
                click(minecraft, backLabels.get(i));
                assertSame(last, minecraft.screen);
            }
        }
        // The callback only records each answer and opens nothing, so the confirm screen stays up
        // and No can still be clicked after Yes.
        click(minecraft, "Yes");
        click(minecraft, "No");
        assertEquals(List.of(true, false), answers);
    }

    @Test
    void optionsScreenWithoutOptionsIsLeftAsItIs() {
        Minecraft minecraft = TestClient.start(gameDir, 0);
        // Compares the exact class, so any other class, a subclass included, fails.
        minecraft.m_91152_(new OptionsScreen(minecraft.screen, null));
        assertSame(OptionsScreen.class, minecraft.screen.getClass());
    }

    private static List<String> labels(Screen screen) {
        return screen.buttons().stream().map(b -> b.m_6035_().text()).toList();
    }

    private static List<String> layout(Screen screen) {
        return screen.buttons().stream().map(MenuScreensTest::describe).toList();
    }

    /**
     * Joins the label with m_252754_ and m_252907_, where click aims, and with m_5711_ and
     * m_93694_, so two buttons match only if all five agree.
     */
    private static String describe(Button b) {
        return b.m_6035_().text() + "@" + b.m_252754_() + "," + b.m_252907_() + " " + b.m_5711_() + "x" + b.m_93694_();
    }
}
