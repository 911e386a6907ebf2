package com.vellezo.nightdread;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configuration for NightDread. Allows users to control the darkness
 * overlay intensity and timing.
 */
public class NightDreadConfig {

    /**
     * Used only in the static block below; every define call must come before build() to be part
     * of SPEC.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    // -----------------------------------------------------------------------
    // Config values
    // -----------------------------------------------------------------------

    /**
     * Maximum darkness overlay alpha (0.0 = no effect, 1.0 = fully black).
     * Default is 0.35.
     */
    public static final ForgeConfigSpec.DoubleValue maxAlpha;

    /**
     * Day-time tick value (0–24000) at which the darkness begins fading in.
     * Default is 12000 (dusk).
     */
    public static final ForgeConfigSpec.IntValue fadeInStartTick;

    /**
     * Day-time tick value at which the darkness reaches its maximum.
     * Default is 13000.
     */
    public static final ForgeConfigSpec.IntValue fadeInEndTick;

    /**
     * Day-time tick at which the darkness starts fading out.
     * Default is 22000.
     */
    public static final ForgeConfigSpec.IntValue fadeOutStartTick;

    /**
     * Day-time tick at which the darkness is fully gone.
     * Default is 23000.
     */
    public static final ForgeConfigSpec.IntValue fadeOutEndTick;

    static {
        BUILDER.comment("Night Dread - Configuration");

        // The spec keeps this within 0.0 to 1.0, so readers can use it directly as an alpha
        // fraction.
        maxAlpha = BUILDER
                .comment("Maximum darkness overlay alpha at the height of night (0.0 = invisible, 1.0 = fully black). Default 0.35.")
                .defineInRange("maxAlpha", 0.35, 0.0, 1.0);

        // All four ticks share one day's 0 to 24000 range. The defaults give a 1000-tick fade in
        // (12000 to 13000) and a 1000-tick fade out (22000 to 23000).
        fadeInStartTick = BUILDER
                .comment("Day-time tick when darkness begins fading in (0\u201324000). Default 12000 = dusk.")
                .defineInRange("fadeInStartTick", 12000, 0, 24000);

        fadeInEndTick = BUILDER
                .comment("Day-time tick when darkness reaches maximum. Default 13000.")
                .defineInRange("fadeInEndTick", 13000, 0, 24000);

        fadeOutStartTick = BUILDER
                .comment("Day-time tick when darkness begins fading out. Default 22000.")
                .defineInRange("fadeOutStartTick", 22000, 0, 24000);

        fadeOutEndTick = BUILDER
                .comment("Day-time tick when darkness has fully faded. Default 23000 = dawn.")
                .defineInRange("fadeOutEndTick", 23000, 0, 24000);

        // Built last, after all four tick values and maxAlpha are defined.
        SPEC = BUILDER.build();
    }
}
