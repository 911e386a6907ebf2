/*
 * Replaces the title screen with an animated black menu whose setup lays out four themed buttons,
 * scatters dust wisps, places the eyes and schedules the first whisper, all sized from the current
 * screen width and height. Setup must run before updates and drawing, or the wisps sit at zero and
 * the eyes stay hidden. Each update advances independent timers held in fields: title fade and
 * letter glitch, an eye state machine, wisp drift, a whisper state machine and a rare flash
 * banner. Rendering only reads that state and draws layers back to front, with the buttons drawn
 * by the superclass midway.
 */
package com.vellezo.nightdread.client;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HorrorTitleScreen extends Screen {

    /**
     * One generator is shared by all instances and is used inside the draw helpers as well as in
     * updates, so noise specks and glitch lines differ on every frame drawn.
     */
    private static final Random RNG = new Random();

    // ── Whisper messages ─────────────────────────────────────────────────────
    private static final String[] WHISPERS = {
        "You are not alone.", "It sees you.", "Something is behind you.",
        "Don't look.", "It has always been here.", "You shouldn't have come back.",
        "It knows your name.", "Turn around.", "It's been watching.",
        "You opened the door.", "It never left.", "We've been waiting.",
        "Run.", "It remembers you.", "Hello again.", "Don't move.",
        "It followed you here.", "This is not the game you remember.",
        "It only gets worse from here.", "Close the game.",
        "It smells fear.", "We missed you.", "Don't go to sleep.",
        "It's in the walls.", "Something is counting down.",
    };

    /**
     * One is picked at random each time the flash countdown fires, and it stays up for 6 updates.
     */
    private static final String[] FLASH_MESSAGES = {
        "LOOK BEHIND YOU", "IT'S RIGHT THERE", "DON'T TURN AROUND",
        "YOU ALREADY LOST", "IT FOUND YOU",
    };

    // ── Title ─────────────────────────────────────────────────────────────────
    private float titleAlpha = 0f;
    /**
     * Counts up to 80 and stops; titleAlpha is this divided by 80, so the title is fully opaque
     * after 80 updates.
     */
    private int   titleFadeIn = 0;
    /**
     * While true, each update rebuilds displayTitle with random letters and counts glitchTimer
     * down; rendering also turns the title red and adds scan lines.
     */
    private boolean glitching = false;
    private int   glitchTimer  = 0;
    /**
     * Restored to the plain word whenever a glitch ends.
     */
    private String displayTitle = "MINECRAFT";
    private float breathScale  = 1f;

    // ── Eyes ──────────────────────────────────────────────────────────────────
    private int   eyeCX, eyeCY;
    private float eyeAlpha    = 0f;
    private int   eyeState    = 0;   // 0=hidden 1=appearing 2=watching 3=leaving
    /**
     * Updates spent in the current eye state; reset to 0 on each state change.
     */
    private int   eyeStateTicks = 0;
    /**
     * Length of the watching state, rolled in spawnEyes as 80 to 219 updates.
     */
    private int   eyeWatchFor = 0;

    // ── Whisper ───────────────────────────────────────────────────────────────
    private String whisperText  = "";
    private float  whisperAlpha = 0f;
    private int    whisperPhase = 0; // 0=waiting 1=fade_in 2=hold 3=fade_out
    /**
     * Counts down every update; depending on whisperPhase it is the wait before the next whisper,
     * or what is left of the fade or the hold.
     */
    private int    whisperTick  = 0;

    // ── Flash message ─────────────────────────────────────────────────────────
    private String flashText  = "";
    private int    flashTimer = 0;
    /**
     * Counted down only while no flash is showing; the first flash comes after 300 to 699 such
     * updates.
     */
    private int    nextFlash  = 300 + RNG.nextInt(400);

    // ── Dust wisps ────────────────────────────────────────────────────────────
    private static final int WISP_COUNT = 18;
    /**
     * Parallel arrays indexed by wisp: position, velocity, alpha, and alpha change per update.
     */
    private final float[] wispX  = new float[WISP_COUNT];
    private final float[] wispY  = new float[WISP_COUNT];
    private final float[] wispDX = new float[WISP_COUNT];
    private final float[] wispDY = new float[WISP_COUNT];
    private final float[] wispA  = new float[WISP_COUNT];
    private final float[] wispDA = new float[WISP_COUNT];

    /**
     * Updates since construction; drives the breathing sine.
     */
    private int ticks = 0;

    public HorrorTitleScreen() {
        super(Component.m_237119_());
    }

    @Override
    protected void m_7856_() {
        // Buttons stack down from the vertical middle: two full-width rows 24 pixels apart, then a
        // row split into two 98-wide halves with a 4-pixel gap (98 + 4 + 98 = 200).
        int bw = 200, bh = 20;
        int cx = this.f_96543_ / 2;
        int by = this.f_96544_ / 2;

        // Main actions
        this.m_142416_(HorrorButton.of(Component.m_237113_("Enter Alone"),
            cx - bw / 2, by, bw, bh,
            b -> this.f_96541_.m_91152_(new HorrorSelectWorldScreen(this))));

        this.m_142416_(HorrorButton.of(Component.m_237113_("Bring Others"),
            cx - bw / 2, by + 24, bw, bh,
            b -> this.f_96541_.m_91152_(new HorrorMultiplayerScreen(this))));

        // Options + Quit — split row
        this.m_142416_(HorrorButton.of(Component.m_237113_("It Doesn't Matter"),
            cx - bw / 2, by + 48, 98, bh,
            b -> this.f_96541_.m_91152_(new HorrorOptionsScreen(this, this.f_96541_.f_91066_))));

        // The confirm callback runs m_91395_ on the client when answered true; otherwise it
        // reopens this same screen instance.
        this.m_142416_(HorrorButton.of(Component.m_237113_("You Can't Leave"),
            cx - bw / 2 + 102, by + 48, 98, bh,
            b -> this.f_96541_.m_91152_(new HorrorConfirmScreen(ok -> {
                if (ok) this.f_96541_.m_91395_();
                else    this.f_96541_.m_91152_(this);
            }, Component.m_237113_("Leave?"),
               Component.m_237113_("It will still be here when you return.")))));

        // Init wisps
        for (int i = 0; i < WISP_COUNT; i++) {
            // Wisps start anywhere on screen with velocity within ±0.15 horizontally and ±0.1
            // vertically, alpha 0 to 0.06, and alpha drift within ±0.0015 per update.
            wispX[i]  = RNG.nextFloat() * this.f_96543_;
            wispY[i]  = RNG.nextFloat() * this.f_96544_;
            wispDX[i] = (RNG.nextFloat() - 0.5f) * 0.3f;
            wispDY[i] = (RNG.nextFloat() - 0.5f) * 0.2f;
            wispA[i]  = RNG.nextFloat() * 0.06f;
            wispDA[i] = (RNG.nextFloat() - 0.5f) * 0.003f;
        }

        // Init eye needing screen dims
        spawnEyes();

        // The first whisper starts 80 to 179 updates after setup.
        whisperPhase = 0;
        whisperTick  = 80 + RNG.nextInt(100);
    }

    /**
     * Places the eyes from 50 pixels off the left edge to 51 short of the right (50 to 753 on an
     * 854-wide screen), and vertically from 50 down to just above half height. Math.max(1, …)
     * keeps nextInt from throwing when the range is zero or negative, which pins that coordinate
     * to the margin. It then restarts the appearing state at alpha 0 with a fresh watch length.
     */
    private void spawnEyes() {
        final int margin = 50;
        eyeCX = margin + RNG.nextInt(Math.max(1, this.f_96543_ - margin * 2));
        eyeCY = margin + RNG.nextInt(Math.max(1, this.f_96544_ / 2 - margin));
        eyeAlpha       = 0f;
        eyeState       = 1;
        eyeStateTicks  = 0;
        eyeWatchFor    = 80 + RNG.nextInt(140);
    }

    /**
     * Advances every animation by one step; rendering reads only the fields written here.
     */
    @Override
    public void m_86600_() {
        ticks++;

        // Title fade-in
        if (titleFadeIn < 80) titleFadeIn++;
        titleAlpha   = titleFadeIn / 80f;
        // The sine period is 2π/0.04, about 157 updates, so the title scale swings between 0.992
        // and 1.008.
        breathScale  = 1f + (float)(Math.sin(ticks * 0.04) * 0.008);

        // Title random glitch
        if (!glitching && RNG.nextInt(55) == 0) {
            // With no glitch running, one starts with a 1-in-55 chance per update and gets a timer
            // of 3 to 7.
            glitching  = true;
            glitchTimer = 3 + RNG.nextInt(5);
        }
        if (glitching) {
            // Each update scrambles a fresh copy of the real word, so each letter independently
            // has a 1-in-3 chance of being a random capital, and changes never pile up.
            char[] c = "MINECRAFT".toCharArray();
            for (int i = 0; i < c.length; i++)
                if (RNG.nextInt(3) == 0) c[i] = (char)('A' + RNG.nextInt(26));
            displayTitle = new String(c);
            // Pre-decrement: with a timer of 3 the scrambled word shows after two updates and the
            // third restores it.
            if (--glitchTimer <= 0) {
                glitching    = false;
                displayTitle = "MINECRAFT";
            }
        }

        // Eye state machine
        eyeStateTicks++;
        switch (eyeState) {
            // The threshold is re-rolled on every update, so a respawn grows more likely each
            // update from 120 and is certain by 339.
            case 0 -> { // Hidden — random timeout
                if (eyeStateTicks >= 120 + RNG.nextInt(220)) spawnEyes();
            }
            case 1 -> { // Appearing
                // Alpha ramps linearly to 1 over 70 updates, e.g. 35 updates gives 0.5.
                eyeAlpha = Math.min(1f, eyeStateTicks / 70f);
                if (eyeStateTicks >= 70) { eyeState = 2; eyeStateTicks = 0; }
            }
            case 2 -> { // Watching — occasional micro-shift
                // On every 18th update a coin flip decides whether to nudge the eyes by up to 2
                // pixels sideways and 1 pixel vertically.
                if (eyeStateTicks % 18 == 0 && RNG.nextBoolean()) {
                    eyeCX += RNG.nextInt(5) - 2;
                    eyeCY += RNG.nextInt(3) - 1;
                }
                if (eyeStateTicks >= eyeWatchFor) { eyeState = 3; eyeStateTicks = 0; }
            }
            case 3 -> { // Leaving
                // Fades from 1 to 0 over 45 updates, then returns to hidden.
                eyeAlpha = Math.max(0f, 1f - eyeStateTicks / 45f);
                if (eyeStateTicks >= 45) { eyeState = 0; eyeStateTicks = 0; }
            }
        }

        // Dust wisps
        for (int i = 0; i < WISP_COUNT; i++) {
            // A wisp bounces once it is past an edge by reversing its velocity; position is not
            // clamped, so it can sit just outside for an update.
            wispX[i] += wispDX[i];
            wispY[i] += wispDY[i];
            wispA[i] += wispDA[i];
            // Math.abs forces the sign instead of toggling it, so a wisp overshooting a bound
            // cannot flip back and forth; alpha keeps bouncing between 0 and 0.07.
            if (wispA[i] < 0f)        { wispA[i] = 0f; wispDA[i] =  Math.abs(wispDA[i]); }
            if (wispA[i] > 0.07f)     { wispA[i] = 0.07f; wispDA[i] = -Math.abs(wispDA[i]); }
            if (wispX[i] < 0 || wispX[i] > this.f_96543_) wispDX[i] *= -1;
            if (wispY[i] < 0 || wispY[i] > this.f_96544_) wispDY[i] *= -1;
        }

        // Whisper state machine
        whisperTick--;
        // whisperTick is decremented before the switch, so a phase ends on the update its count
        // reaches 0.
        switch (whisperPhase) {
            case 0 -> { if (whisperTick <= 0) {
                whisperText  = WHISPERS[RNG.nextInt(WHISPERS.length)];
                whisperPhase = 1; whisperTick = 28;
            }}
            // Fade-in over 28 updates: with 14 left, alpha is 1 − 14/28 = 0.5.
            case 1 -> { whisperAlpha = 1f - whisperTick / 28f;
                        // The hold lasts 55 to 124 updates.
                        if (whisperTick <= 0) { whisperPhase = 2; whisperTick = 55 + RNG.nextInt(70); }}
            case 2 -> { whisperAlpha = 1f;
                        if (whisperTick <= 0) { whisperPhase = 3; whisperTick = 35; }}
            // Fades out over 35 updates, then waits 70 to 199 updates before choosing the next
            // whisper.
            case 3 -> { whisperAlpha = whisperTick / 35f;
                        if (whisperTick <= 0) { whisperPhase = 0; whisperAlpha = 0f;
                                                whisperTick = 70 + RNG.nextInt(130); }}
        }

        // Flash message
        if (flashTimer > 0) { flashTimer--; }
        else {
            // The countdown pauses during the 6 visible updates, so consecutive flashes are about
            // 356 to 805 updates apart.
            nextFlash--;
            if (nextFlash <= 0) {
                flashText  = FLASH_MESSAGES[RNG.nextInt(FLASH_MESSAGES.length)];
                flashTimer = 6;
                nextFlash  = 350 + RNG.nextInt(450);
            }
        }
    }

    // ── Rendering ─────────────────────────────────────────────────────────────

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        // 1. Pure black — no vanilla background, no panorama
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);

        // 2. Static noise
        renderNoise(g);

        // 3. Drifting wisps
        renderWisps(g);

        // 4. Vignette
        renderVignette(g);

        // 5. Eyes (behind the title and buttons)
        renderEyes(g, mx, my);

        // 6. Title
        renderTitle(g, pt);

        // 7. Buttons — super.m_88315_ renders our HorrorButton elements
        super.m_88315_(g, mx, my, pt);

        // 8. Whisper text at the bottom
        renderWhisper(g);

        // 9. Flash message
        renderFlash(g);

        // 10. Glitch lines on top of everything
        if (glitching) renderGlitchOverlay(g);

        // 11. Tiny corner signature
        g.m_280056_(this.f_96547_, "something is wrong here",
            2, this.f_96544_ - 10, 0x22333333, false);
    }

    /**
     * Only one draw in three on average reaches the loop. There, 14 single-pixel specks are placed
     * at random, each with a grey level of 8 to 35 copied into red, green and blue and an alpha of
     * 35 to 89, packed as ARGB.
     */
    private void renderNoise(GuiGraphics g) {
        // Draw noise on roughly one frame in three for a choppier feel
        if (RNG.nextInt(3) != 0) return;
        for (int i = 0; i < 14; i++) {
            int x = RNG.nextInt(this.f_96543_);
            int y = RNG.nextInt(this.f_96544_);
            int v = 8 + RNG.nextInt(28);
            int a = 35 + RNG.nextInt(55);
            g.m_280509_(x, y, x + 1, y + 1, (a << 24) | (v << 16) | (v << 8) | v);
        }
    }

    /**
     * Wisp alpha (0 to 0.07) maps to 0 to 17 on the 0–255 scale; values below 2 are skipped, and
     * the rest draw as pale green 2×2 squares at the truncated position.
     */
    private void renderWisps(GuiGraphics g) {
        for (int i = 0; i < WISP_COUNT; i++) {
            int a = (int)(wispA[i] * 255);
            if (a < 2) continue;
            int color = (a << 24) | 0xCCFFCC;
            int x = (int)wispX[i], y = (int)wispY[i];
            g.m_280509_(x, y, x + 2, y + 2, color);
        }
    }

    /**
     * The band thickness is a quarter of the smaller screen side, capped at 100; an 854×480 screen
     * gives min(100, 120) = 100. The four bands overlap at the corners, which are therefore
     * covered twice.
     */
    private void renderVignette(GuiGraphics g) {
        // 4 thick edge rects approximate a radial vignette
        int v  = 0xAA000000;
        int e  = Math.min(100, Math.min(this.f_96543_, this.f_96544_) / 4);

        g.m_280509_(0,                      0,              e,                     this.f_96544_, v);
        g.m_280509_(this.f_96543_ - e,      0,              this.f_96543_,         this.f_96544_, v);
        g.m_280509_(0,                      0,              this.f_96543_,         e,             v);
        g.m_280509_(0,                      this.f_96544_ - e, this.f_96543_,      this.f_96544_, v);
    }

    /**
     * Nothing is drawn while the eyes are hidden or almost transparent. Layers go glow, then
     * sclera, then pupils, with alpha scaled from eyeAlpha to at most 45, 215 and 255.
     */
    private void renderEyes(GuiGraphics g, int mx, int my) {
        if (eyeState == 0 || eyeAlpha < 0.01f) return;
        int a = (int)(eyeAlpha * 215);

        // Pupil tracks cursor
        float dx   = mx - eyeCX, dy = my - eyeCY;
        float dist = (float)Math.sqrt(dx * dx + dy * dy);
        int pox = 0, poy = 0;
        // The guard avoids dividing by zero when the cursor is exactly on the eye centre. Each
        // offset component is the unit direction toward the cursor times min(1, dist·0.05),
        // truncated toward zero to -1, 0 or 1.
        if (dist > 0) {
            pox = (int)(dx / dist * Math.min(1f, dist * 0.05f));
            poy = (int)(dy / dist * Math.min(1f, dist * 0.05f));
        }

        // Green glow
        int ga = (int)(eyeAlpha * 45);
        int glow = (ga << 24) | 0x44FF44;
        g.m_280509_(eyeCX - 16, eyeCY - 3, eyeCX -  4, eyeCY + 5, glow);
        g.m_280509_(eyeCX +  4, eyeCY - 3, eyeCX + 16, eyeCY + 5, glow);

        // Sclera
        int white = (a << 24) | 0xDDDDDD;
        g.m_280509_(eyeCX - 14, eyeCY - 1, eyeCX -  6, eyeCY + 3, white);
        g.m_280509_(eyeCX +  6, eyeCY - 1, eyeCX + 14, eyeCY + 3, white);

        // Pupils
        int pa = (int)(eyeAlpha * 255);
        int pupil = (pa << 24) | 0x000000;
        g.m_280509_(eyeCX - 11 + pox, eyeCY - 1 + poy, eyeCX - 9 + pox, eyeCY + 3 + poy, pupil);
        g.m_280509_(eyeCX +  9 + pox, eyeCY - 1 + poy, eyeCX + 11 + pox, eyeCY + 3 + poy, pupil);
    }

    /**
     * Skipped until the fade has begun. A transform at (cx, ty) scaled by breathScale·2.5 applies
     * only to the shadow and main title draws. The shadow's (1, 1) offset therefore becomes about
     * 2.5 pixels, and the transform is undone before the unscaled sub-label and divider.
     */
    private void renderTitle(GuiGraphics g, float pt) {
        if (titleAlpha < 0.01f) return;
        int cx = this.f_96543_ / 2;
        int ty = this.f_96544_ / 4 - 8;

        // Shadow
        int sa = (int)(titleAlpha * 80);
        int sc = (sa << 24) | 0x000000;
        // Main
        int ma = (int)(titleAlpha * 240);
        int mc = glitching ? (ma << 24) | 0xCC1111 : (ma << 24) | 0xBBBBBB;

        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(cx, ty, 0);
        g.m_280168_().m_85841_(breathScale * 2.5f, breathScale * 2.5f, 1f);
        g.m_280137_(this.f_96547_, displayTitle,  1, 1, sc);
        g.m_280137_(this.f_96547_, displayTitle,  0, 0, mc);
        g.m_280168_().m_85849_();

        // Sub-label
        int ea = (int)(titleAlpha * 120);
        g.m_280137_(this.f_96547_, "e d i t i o n  :  u n k n o w n",
            cx, ty + 28, (ea << 24) | 0x3A3A3A);

        // Divider line
        int ra = (int)(titleAlpha * 30);
        g.m_280509_(cx - 110, ty + 38, cx + 110, ty + 39, (ra << 24) | 0x555555);
    }

    /**
     * Draws 26 pixels above the bottom at alpha up to 170, following the whisper state machine.
     */
    private void renderWhisper(GuiGraphics g) {
        if (whisperAlpha < 0.01f) return;
        int a = (int)(whisperAlpha * 170);
        g.m_280137_(this.f_96547_, whisperText,
            this.f_96543_ / 2, this.f_96544_ - 26,
            (a << 24) | 0x888888);
    }

    /**
     * Fades over the flash's 6 updates through t = flashTimer/6. The first frame after firing has
     * text alpha 220 and band alpha 160, and with 3 left both are halved to 110 and 80. The band
     * is 30 pixels tall across the middle, and the text is drawn at 2x.
     */
    private void renderFlash(GuiGraphics g) {
        if (flashTimer <= 0) return;
        float t  = flashTimer / 6f;
        int   a  = (int)(t * 220);
        int   bg = (int)(t * 160);

        g.m_280509_(0, this.f_96544_ / 2 - 15, this.f_96543_, this.f_96544_ / 2 + 15, (bg << 24) | 0x110000);

        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(this.f_96543_ / 2f, this.f_96544_ / 2f - 4, 0);
        g.m_280168_().m_85841_(2f, 2f, 1f);
        g.m_280137_(this.f_96547_, flashText, 0, 0, (a << 24) | 0xFF0000);
        g.m_280168_().m_85849_();
    }

    /**
     * The loop bound is re-rolled on every check, but since it lies between 2 and 5 the count is
     * always 2 to 5 lines. Each line is 1 to 3 pixels tall, pure red with intensity 70 to 255 and
     * alpha 25 to 84.
     */
    private void renderGlitchOverlay(GuiGraphics g) {
        for (int i = 0; i < 2 + RNG.nextInt(4); i++) {
            int y = RNG.nextInt(this.f_96544_);
            int h = 1 + RNG.nextInt(3);
            int r = 70 + RNG.nextInt(186);
            int a = 25 + RNG.nextInt(60);
            g.m_280509_(0, y, this.f_96543_, y + h, (a << 24) | (r << 16));
        }
    }

    @Override public boolean m_7043_() { return false; }
}
