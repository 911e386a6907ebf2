/*
 * Client-only mod-bus hook that registers the shared NightDreadOverlay instance under the id
 * "darkness".
 */
package com.vellezo.nightdread.client;

import com.vellezo.nightdread.NightDread;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = NightDread.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NightDreadClientSetup {

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // Added above all other overlays
        event.registerAboveAll("darkness", NightDreadOverlay.INSTANCE);
    }
}
