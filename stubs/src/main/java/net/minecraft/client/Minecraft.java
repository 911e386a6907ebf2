// Stand-in for the Minecraft client: its screen, its world and the overlays, ticked and drawn by the host's window.
package net.minecraft.client;

import java.awt.Graphics2D;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {

    public static final int WIDTH = 427, HEIGHT = 240;
    public static final int BACKDROP = 0xFF7BA4D8;

    private static Minecraft instance;

    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();

    public final EventBus modBus = new EventBus(), forgeBus = new EventBus();
    public final List<IGuiOverlay> overlays = new ArrayList<>();
    public final Path gameDir;
    private final long startDayTime;
    private final ForgeGui gui = new ForgeGui();
    public Screen screen;
    private boolean paused, running = true;

    public Minecraft(Path gameDir, long startDayTime) {
        this.gameDir = gameDir;
        this.startDayTime = startDayTime;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void start() {
        ModLoader.load(this);
        m_91152_(new TitleScreen());
    }

    public void m_91152_(Screen next) {
        // A null screen stays null here, while the real setScreen opens the title screen when no
        // level is loaded; the old screen also gets no removed() call.
        screen = next == null ? null : forgeBus.post(new ScreenEvent.Opening(next)).getNewScreen();
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }

    public void enterWorld() {
        f_91073_ = new ClientLevel(startDayTime);
        m_91152_(null);
    }

    public boolean m_91104_() { return paused; }

    public void togglePause() {
        if (screen == null && f_91073_ != null) paused = !paused;
    }

    public void m_91395_() { running = false; }

    public boolean isRunning() { return running; }

    public void tick() {
        if (screen != null) screen.m_86600_();
        else if (f_91073_ != null && !paused) f_91073_.tick();
    }

    public void mouseClicked(double mouseX, double mouseY) {
        if (screen != null) screen.mouseClicked(mouseX, mouseY);
    }

    public void render(Graphics2D graphics, int mouseX, int mouseY) {
        GuiGraphics guiGraphics = new GuiGraphics(graphics);
        if (screen != null) {
            screen.m_280273_(guiGraphics);
            // Partial tick is always 0 here; the real client passes the fraction of the tick that
            // has elapsed.
            screen.m_88315_(guiGraphics, mouseX, mouseY, 0f);
        } else if (f_91073_ != null) {
            guiGraphics.m_280509_(0, 0, WIDTH, HEIGHT, BACKDROP);
            for (IGuiOverlay overlay : overlays) overlay.render(gui, guiGraphics, 0f, WIDTH, HEIGHT);
            guiGraphics.m_280056_(f_91062_, "Day time " + f_91073_.m_46468_() + (paused ? " (paused)" : ""), 2, 2, 0xFFFFFFFF, true);
        }
    }
}
