// Stand-in for the mod loader: a Java agent that reads the mods, applies their mixins, loads their lang texts and starts them.
package standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_5250;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Loader {
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        ClassLoader loader = Loader.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }

        MixinBootstrap.init();
        for (JsonObject mod : mods) {
            // Each entry must be a plain string here; Fabric also takes an object that names the
            // config and its side.
            for (JsonElement config : list(mod, "mixins")) Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = (IMixinTransformer) MixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only game classes get mixins here, while Fabric's transformer also runs over mod
                // and library classes.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable failure) {
                    // The JVM drops a transformer's exceptions, so a failed mixin stops the game here.
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });

        for (JsonObject mod : mods) {
            // Only en_us is read, and by the loader; the game itself loads lang files through its
            // resources, with the chosen language on top.
            String lang = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
            try (InputStream in = loader.getResourceAsStream(lang)) {
                if (in == null) continue;
                Map<String, String> texts = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
                class_5250.LANG.putAll(texts);
            }
        }
        for (JsonObject mod : mods) {
            // Entry points must be plain class names here; Fabric also takes objects with a value
            // and an adapter.
            for (JsonElement entry : entrypoints(mod, "main")) {
                ((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (JsonElement entry : entrypoints(mod, "client")) {
                ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    private static Iterable<JsonElement> entrypoints(JsonObject mod, String kind) {
        return mod.has("entrypoints") ? list(mod.getAsJsonObject("entrypoints"), kind) : List.of();
    }

    private static Iterable<JsonElement> list(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : List.of();
    }
}
