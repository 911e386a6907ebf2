/*
 * Intercepts screens as they are about to open on the client and swaps five exact vanilla screen
 * classes for themed versions. The data the themed constructors need (parent screen, options,
 * confirm callback, title, message) is read from the original's private fields by reflection, and
 * any failed lookup yields null. A null aborts the swap for the options and confirm screens, while
 * the other swaps proceed with a null parent.
 */
package com.vellezo.nightdread.client;

import com.vellezo.nightdread.NightDread;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.lang.reflect.Field;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = NightDread.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class NightDreadClientForgeEvents {

    // Swap vanilla screens for our themed versions as they open
    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        // Classes are compared exactly rather than with instanceof, so subclasses of these screens
        // open unchanged.
        Class<?> cls = event.getScreen().getClass();

        if (cls == TitleScreen.class) {
            event.setNewScreen(new HorrorTitleScreen());

        } else if (cls == SelectWorldScreen.class) {
            Screen last = reflectScreen(SelectWorldScreen.class, "lastScreen", event.getScreen());
            event.setNewScreen(new HorrorSelectWorldScreen(last));

        } else if (cls == OptionsScreen.class) {
            Screen  last = reflectScreen(OptionsScreen.class, "lastScreen", event.getScreen());
            Options opts = reflectField(OptionsScreen.class, "options", Options.class, event.getScreen());
            if (opts != null) event.setNewScreen(new HorrorOptionsScreen(last, opts));

        } else if (cls == JoinMultiplayerScreen.class) {
            Screen last = reflectScreen(JoinMultiplayerScreen.class, "lastScreen", event.getScreen());
            event.setNewScreen(new HorrorMultiplayerScreen(last));

        } else if (cls == ConfirmScreen.class) {
            ConfirmScreen orig = (ConfirmScreen) event.getScreen();
            BooleanConsumer cb = reflectField(ConfirmScreen.class, "callback", BooleanConsumer.class, orig);
            // The owner is Screen here because getDeclaredField only searches the named class, not
            // its superclasses.
            Component title    = reflectField(Screen.class, "title", Component.class, orig);
            Component message  = reflectField(ConfirmScreen.class, "message", Component.class, orig);
            if (cb != null && title != null && message != null)
                event.setNewScreen(new HorrorConfirmScreen(cb, title, message));
        }
    }

    private static Screen reflectScreen(Class<?> owner, String name, Object instance) {
        return reflectField(owner, name, Screen.class, instance);
    }

    /**
     * Any exception, whether a missing field, refused access or a value failing the cast, returns
     * null, so every caller must null-check.
     */
    private static <T> T reflectField(Class<?> owner, String name, Class<T> type, Object instance) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return type.cast(f.get(instance));
        } catch (Exception e) {
            return null;
        }
    }
}
