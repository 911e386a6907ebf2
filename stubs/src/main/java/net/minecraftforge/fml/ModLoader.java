// Stand-in for Forge's mod loader: constructs the mod that META-INF/mods.toml names and registers its client event subscribers.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {

    public static void load(Minecraft minecraft) {
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            URL modsToml = loader.getResource("META-INF/mods.toml");
            List<Config> mods = new TomlParser().parse(modsToml).get("mods");
            // Only the first mods entry is read; Forge loads every mod the file lists.
            String modId = mods.get(0).get("modId");
            // Works only when mods.toml lies in a directory, as Path.of cannot take a jar URL
            // without an open file system; Forge scans mod jars.
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            Class<?> modClass = null;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> cls = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                    Mod mod = cls.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId)) modClass = cls;
                    Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? minecraft.modBus : minecraft.forgeBus).register(cls);
                    }
                }
            }
            if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modId, minecraft.gameDir));
            minecraft.modBus.post(new RegisterGuiOverlaysEvent(minecraft.overlays));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }
}
