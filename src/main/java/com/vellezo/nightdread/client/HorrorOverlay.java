/*
 * Animates five effects for a menu screen: drifting dots, a pair of eyes, a fading whisper line, a
 * brief centred warning and bursts of red lines. init stores the size and restarts the dots, eyes
 * and whisper countdown. tick moves every timer and state machine one step, and the two render
 * methods draw from that state, though noise and glitch lines also take fresh random numbers on
 * each call. init must run with a positive width and height before rendering, because renderNoise
 * passes w and h to nextInt.
 */
package com.vellezo.nightdread.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Reusable horror overlay engine — tick + render-background + render-foreground.
 */
public class HorrorOverlay {

    /**
     * Static, so every overlay instance draws from one shared sequence.
     */
    private static final Random RNG = new Random();

    // -----------------------------------------------------------------------
    // Text libraries
    // -----------------------------------------------------------------------

    private static final String[] WHISPERS = {
        "You are not alone.",
        "It sees you.",
        "Something is behind you.",
        "Don't look.",
        "It has always been here.",
        "You shouldn't have come back.",
        "It knows your name.",
        "Turn around.",
        "It's been watching.",
        "You opened the door.",
        "It never left.",
        "We've been waiting.",
        "Run.",
        "It remembers you.",
        "Hello again.",
        "Don't move.",
        "It followed you here.",
        "This is not the game you remember.",
        "It only gets worse from here.",
        "Close the game.",
        "It smells fear.",
        "We missed you.",
        "Don't go to sleep.",
        "It's in the walls.",
        "Something is counting down.",
    };

    private static final String[] FLASH_MESSAGES = {
        "LOOK BEHIND YOU",
        "IT'S RIGHT THERE",
        "DON'T TURN AROUND",
        "YOU ALREADY LOST",
        "IT FOUND YOU",
    };

    // -----------------------------------------------------------------------
    // Screen dimensions — set in init()
    // -----------------------------------------------------------------------

    private int w, h;

    // -----------------------------------------------------------------------
    // Wisps — tiny drifting dots
    // -----------------------------------------------------------------------

    private static final int WISP_COUNT = 14;
    /**
     * The six wisp arrays are parallel: index i in each belongs to the same dot.
     */
    private final float[] wispX  = new float[WISP_COUNT];
    private final float[] wispY  = new float[WISP_COUNT];
    private final float[] wispDX = new float[WISP_COUNT];
    private final float[] wispDY = new float[WISP_COUNT];
    private final float[] wispA  = new float[WISP_COUNT];   // current alpha
    private final float[] wispDA = new float[WISP_COUNT];   // alpha change rate

    // -----------------------------------------------------------------------
    // Eyes
    // -----------------------------------------------------------------------

    private int   eyeCX, eyeCY;
    private float eyeAlpha     = 0f;
    private int   eyeState     = 0;   // 0=hidden 1=fade-in 2=watching 3=fade-out
    /**
     * Ticks since the last eye state change; every transition resets it to 0.
     */
    private int   eyeStateTick = 0;
    /**
     * Length of state 2 in ticks, set to 60..179 by spawnEyes.
     */
    private int   eyeWatchFor  = 0;

    // -----------------------------------------------------------------------
    // Whispers
    // -----------------------------------------------------------------------

    private String whisperText  = "";
    private float  whisperAlpha = 0f;
    private int    whisperPhase = 0;   // 0=idle 1=fade-in 2=hold 3=fade-out
    /**
     * One countdown serves the idle gap and each timed phase; tick decrements it before the phase
     * switch reads it.
     */
    private int    whisperTick  = 0;

    // -----------------------------------------------------------------------
    // Flash
    // -----------------------------------------------------------------------

    private String flashText  = "";
    /**
     * Ticks the warning stays visible; while it is positive, nextFlash does not count down.
     */
    private int    flashTimer = 0;
    private int    nextFlash  = 300 + RNG.nextInt(400);   // first flash after 300-699 ticks

    // -----------------------------------------------------------------------
    // Glitch — horizontal red line corruption
    // -----------------------------------------------------------------------

    private boolean glitching   = false;
    private int     glitchTimer = 0;

    // -----------------------------------------------------------------------
    // Init
    // -----------------------------------------------------------------------

    public void init(int width, int height) {
        w = width;
        h = height;
        initWisps();
        // Eyes start fading in at once at a new spot after every init.
        spawnEyes();
        // The whisper returns to idle with the next one due in 80..179 ticks; flash and glitch
        // timers keep their values.
        whisperPhase = 0;
        whisperTick  = 80 + RNG.nextInt(100);
    }

    private void initWisps() {
        for (int i = 0; i < WISP_COUNT; i++) {
            wispX[i]  = RNG.nextFloat() * w;
            wispY[i]  = RNG.nextFloat() * h;
            // Drift is at most 0.15 px per tick across and 0.1 vertically; alpha starts at 0..0.06
            // and moves at most 0.0015 per tick.
            wispDX[i] = (RNG.nextFloat() - 0.5f) * 0.3f;
            wispDY[i] = (RNG.nextFloat() - 0.5f) * 0.2f;
            wispA[i]  = RNG.nextFloat() * 0.06f;
            wispDA[i] = (RNG.nextFloat() - 0.5f) * 0.003f;
        }
    }

    private void spawnEyes() {
        int margin = 40;
        // With w = 320, eyeCX falls in 40..279; Math.max(1, ...) keeps the nextInt bound positive
        // when a side is 80 pixels or less, which pins that coordinate at 40.
        eyeCX      = margin + RNG.nextInt(Math.max(1, w - margin * 2));
        eyeCY      = margin + RNG.nextInt(Math.max(1, h - margin * 2));
        eyeAlpha   = 0f;
        eyeState   = 1;
        eyeStateTick = 0;
        eyeWatchFor  = 60 + RNG.nextInt(120);
    }

    // -----------------------------------------------------------------------
    // Tick — call from your Screen.tick() after super.tick()
    // -----------------------------------------------------------------------

    public void tick() {
        // --- glitch flicker ---
        if (!glitching && RNG.nextInt(80) == 0) {
            glitching   = true;
            // One chance in 80 per tick starts a burst; the decrement below runs in the same call,
            // so a timer of 2..5 keeps glitching true for 1..4 ticks.
            glitchTimer = 2 + RNG.nextInt(4);
        }
        if (glitching && --glitchTimer <= 0) glitching = false;

        // --- wisps ---
        for (int i = 0; i < WISP_COUNT; i++) {
            wispX[i] += wispDX[i];
            wispY[i] += wispDY[i];
            wispA[i] += wispDA[i];

            // Clamping and flipping the rate's sign make alpha bounce between 0 and 0.07, so each
            // dot keeps pulsing.
            if (wispA[i] < 0f)    { wispA[i] = 0f;    wispDA[i] =  Math.abs(wispDA[i]); }
            if (wispA[i] > 0.07f) { wispA[i] = 0.07f; wispDA[i] = -Math.abs(wispDA[i]); }
            // Only the direction flips and the position is not clamped, so a dot can sit one step
            // past an edge before heading back.
            if (wispX[i] < 0 || wispX[i] > w) wispDX[i] *= -1;
            if (wispY[i] < 0 || wispY[i] > h) wispDY[i] *= -1;
        }

        // --- eyes state machine ---
        eyeStateTick++;
        switch (eyeState) {
            // The threshold is redrawn every tick, so the eyes return between 120 and 319 ticks
            // after hiding, sooner on average than one uniform draw over that range.
            case 0 -> { if (eyeStateTick >= 120 + RNG.nextInt(200)) spawnEyes(); }
            // Linear fade-in: tick 35 gives alpha 0.5, and at tick 70 the eyes enter state 2.
            case 1 -> { eyeAlpha = Math.min(1f, eyeStateTick / 70f); if (eyeStateTick >= 70) { eyeState = 2; eyeStateTick = 0; } }
            case 2 -> {
                // tiny positional creep — lets eyes "move" on screen
                if (eyeStateTick % 18 == 0 && RNG.nextBoolean()) { eyeCX += RNG.nextInt(5) - 2; eyeCY += RNG.nextInt(3) - 1; }
                if (eyeStateTick >= eyeWatchFor) { eyeState = 3; eyeStateTick = 0; }
            }
            // Linear fade-out: tick 9 gives 0.8, and at tick 45 the eyes hide and the state-0 wait
            // starts.
            case 3 -> { eyeAlpha = Math.max(0f, 1f - eyeStateTick / 45f); if (eyeStateTick >= 45) { eyeState = 0; eyeStateTick = 0; } }
        }

        // --- whispers ---
        whisperTick--;
        switch (whisperPhase) {
            case 0 -> {
                if (whisperTick <= 0) {
                    whisperText  = WHISPERS[RNG.nextInt(WHISPERS.length)];
                    whisperPhase = 1;
                    whisperTick  = 28;
                }
            }
            // Fade-in over 28 ticks, where whisperTick 14 gives alpha 0.5; the hold that follows
            // lasts 55..124 ticks.
            case 1 -> { whisperAlpha = 1f - (whisperTick / 28f); if (whisperTick <= 0) { whisperPhase = 2; whisperTick = 55 + RNG.nextInt(70); } }
            case 2 -> { whisperAlpha = 1f; if (whisperTick <= 0) { whisperPhase = 3; whisperTick = 35; } }
            // Fade-out over 35 ticks, then 70..199 idle ticks before the next whisper.
            case 3 -> { whisperAlpha = whisperTick / 35f; if (whisperTick <= 0) { whisperPhase = 0; whisperAlpha = 0f; whisperTick = 70 + RNG.nextInt(130); } }
        }

        // --- flash ---
        if (flashTimer > 0) {
            flashTimer--;
        } else {
            nextFlash--;
            // The countdown pauses during a flash, so flashes start 350..799 counted ticks apart
            // and each shows for 6 ticks.
            if (nextFlash <= 0) {
                flashText  = FLASH_MESSAGES[RNG.nextInt(FLASH_MESSAGES.length)];
                flashTimer = 6;
                nextFlash  = 350 + RNG.nextInt(450);
            }
        }
    }

    // -----------------------------------------------------------------------
    // Render background layer — call BEFORE super.render()
    // -----------------------------------------------------------------------

    public void renderBackground(GuiGraphics g) {
        // pitch-black base
        g.m_280509_(0, 0, w, h, 0xFF000000);

        renderNoise(g);
        renderWisps(g);
        // Drawn last so its edge bands darken the noise and dots beneath them.
        renderVignette(g);
    }

    // -----------------------------------------------------------------------
    // Render foreground layer — call AFTER super.render()
    // -----------------------------------------------------------------------

    public void renderForeground(GuiGraphics g, int mx, int my) {
        renderEyes(g, mx, my);
        renderWhisper(g);
        renderFlash(g);
        if (glitching) renderGlitchLines(g);
    }

    // -----------------------------------------------------------------------
    // Private render helpers
    // -----------------------------------------------------------------------

    /** Sparse dark pixel blobs — simulates static noise. */
    private void renderNoise(GuiGraphics g) {
        if (RNG.nextInt(3) != 0) return;   // skip about 2 out of 3 frames
        for (int i = 0; i < 10; i++) {
            int x = RNG.nextInt(w), y = RNG.nextInt(h);
            int v = 8 + RNG.nextInt(28);   // very dark grey
            int a = 25 + RNG.nextInt(45);
            // v fills red, green and blue alike to give grey: v = 20 with a = 40 yields
            // 0x28141414.
            g.m_280509_(x, y, x + 1, y + 1, (a << 24) | (v << 16) | (v << 8) | v);
        }
    }

    /** Faint green spirit-dots floating around. */
    private void renderWisps(GuiGraphics g) {
        for (int i = 0; i < WISP_COUNT; i++) {
            // wispA stays at or below 0.07, so a is at most 17; dots under alpha 2 (wispA below
            // about 0.008) are skipped.
            int a = (int)(wispA[i] * 255);
            if (a < 2) continue;
            int x = (int)wispX[i], y = (int)wispY[i];
            g.m_280509_(x, y, x + 2, y + 2, (a << 24) | 0x00CCFFCC);
        }
    }

    /** Dark translucent bands along the screen edges. */
    private void renderVignette(GuiGraphics g) {
        int v = 0xBB000000;
        // A quarter of the shorter side, capped at 90: 320 by 240 gives 60 and 1920 by 1080 gives
        // 90. Each corner lies under two bands, so it comes out darker.
        int e = Math.min(90, Math.min(w, h) / 4);
        g.m_280509_(0,       0, e,         h,       v);
        g.m_280509_(w - e,   0, w,         h,       v);
        g.m_280509_(0,       0, w,         e,       v);
        g.m_280509_(0, h - e,   w,         h,       v);
    }

    /** Eyes that fade in and out, drift slightly, and track the cursor. */
    private void renderEyes(GuiGraphics g, int mx, int my) {
        if (eyeState == 0 || eyeAlpha < 0.01f) return;
        // Whites scale to alpha 215, the glow to 45 and the pupils to 255.
        int a = (int)(eyeAlpha * 215);

        // pupil shift toward cursor
        float dx = mx - eyeCX, dy = my - eyeCY;
        float dist = (float)Math.sqrt(dx * dx + dy * dy);
        int pox = 0, poy = 0;
        if (dist > 0) {
            // The unit direction is scaled by min(1, dist * 0.05) and truncated, so each offset is
            // -1, 0 or 1: a cursor 40 px straight right gives pox = 1, 10 px right gives 0, and
            // far off at 45 degrees gives 0.707 per axis, so 0.
            pox = (int)((dx / dist) * Math.min(1f, dist * 0.05f));
            poy = (int)((dy / dist) * Math.min(1f, dist * 0.05f));
        }

        // subtle outer glow
        int ga = (int)(eyeAlpha * 45);
        // Each glow is 12 by 8, leaving 2 pixels of glow on every side of the 8 by 4 white.
        g.m_280509_(eyeCX - 16, eyeCY - 3, eyeCX - 4, eyeCY + 5, (ga << 24) | 0x0044FF44);
        g.m_280509_(eyeCX + 4,  eyeCY - 3, eyeCX + 16, eyeCY + 5, (ga << 24) | 0x0044FF44);

        // whites
        int white = (a << 24) | 0x00DDDDDD;
        g.m_280509_(eyeCX - 14, eyeCY - 1, eyeCX - 6,  eyeCY + 3, white);
        g.m_280509_(eyeCX + 6,  eyeCY - 1, eyeCX + 14, eyeCY + 3, white);

        // pupils
        int pa = (int)(eyeAlpha * 255);
        // The 2 by 4 pupils are centred in the whites at -10 and +10 before the cursor shift; pa
        // << 24 with zero colour bits gives black.
        g.m_280509_(eyeCX - 11 + pox, eyeCY - 1 + poy, eyeCX - 9  + pox, eyeCY + 3 + poy, pa << 24);
        g.m_280509_(eyeCX +  9 + pox, eyeCY - 1 + poy, eyeCX + 11 + pox, eyeCY + 3 + poy, pa << 24);
    }

    /** Ghost text near the bottom of the screen. */
    private void renderWhisper(GuiGraphics g) {
        if (whisperAlpha < 0.01f) return;
        // Capped at alpha 160, so the grey text never becomes fully opaque.
        int a    = (int)(whisperAlpha * 160);
        Font font = Minecraft.m_91087_().f_91062_;
        g.m_280137_(font, whisperText, w / 2, h - 26, (a << 24) | 0x00888888);
    }

    /** Brief blocky warning message in the center of the screen. */
    private void renderFlash(GuiGraphics g) {
        if (flashTimer <= 0) return;
        // t falls from 6/6 to 1/6 across the six visible ticks: flashTimer 3 gives text alpha 110
        // and band alpha 75.
        float t = flashTimer / 6f;
        int a   = (int)(t * 220);
        int bg  = (int)(t * 150);

        // A 30-pixel dark red band across the middle row sits behind the text.
        g.m_280509_(0, h / 2 - 15, w, h / 2 + 15, (bg << 24) | 0x00110000);

        g.m_280168_().m_85836_();
        // The text is drawn at 0, 0 after m_252880_ receives (w/2, h/2 - 4) and m_85841_ the
        // factors 2, 2, 1, with m_85836_ and m_85849_ bracketing the sequence.
        g.m_280168_().m_252880_(w / 2f, h / 2f - 4, 0);
        g.m_280168_().m_85841_(2f, 2f, 1f);
        g.m_280137_(Minecraft.m_91087_().f_91062_, flashText, 0, 0, (a << 24) | 0x00FF0000);
        g.m_280168_().m_85849_();
    }

    /** A few thin red corruption lines across the screen. */
    private void renderGlitchLines(GuiGraphics g) {
        // The bound 2 + nextInt(3) is redrawn on each loop test: passes 0 and 1 always run, a
        // third needs a draw of at least 1 and a fourth a draw of 2, giving 2 to 4 lines.
        for (int i = 0; i < 2 + RNG.nextInt(3); i++) {
            int y  = RNG.nextInt(h);
            int lh = 1 + RNG.nextInt(2);
            int r  = 60 + RNG.nextInt(196);
            int a  = 20 + RNG.nextInt(50);
            // Red only: r is 60..255 in bits 16 to 23 with alpha 20..69, and each line is 1 or 2
            // pixels tall across the full width.
            g.m_280509_(0, y, w, y + lh, (a << 24) | (r << 16));
        }
    }
}
