/*
 * Mod entry point that Forge constructs for the @Mod id held in MODID, passing in the loading
 * context; the constructor only registers NightDreadConfig.SPEC as a client-type config, and
 * LOGGER is a shared logger.
 */
package com.vellezo.nightdread;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(NightDread.MODID)
public class NightDread {

    public static final String MODID = "nightdread";
    public static final Logger LOGGER = LogUtils.getLogger();

    public NightDread(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.CLIENT, NightDreadConfig.SPEC);
    }
}
