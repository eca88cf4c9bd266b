// Stand-in for the host: Fabric Loader's start. It reads the mod's fabric.mod.json, applies its mixin configs with
// the real Mixin library, loads game and mod classes through a transforming class loader and calls the entry points.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInLoader {
	private static final Logger LOGGER = LoggerFactory.getLogger("StandInLoader");
	private static ClassLoader gameClassLoader;

	private StandInLoader() {
	}

	public static void main(String[] args) {
		start();
	}

	/** Starts the game once per JVM, both sides, and returns the class loader the game and mods run in. */
	public static synchronized ClassLoader start() {
		if (gameClassLoader != null) {
			return gameClassLoader;
		}
		ClassLoader parent = StandInLoader.class.getClassLoader();
		List<JsonObject> mods = readModFiles(parent);

		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : mods) {
			for (JsonElement config : array(mod, "mixins")) {
				// A config given as an object is read for its config name only, so its environment
				// field is ignored and it applies on both sides, where Fabric Loader skips a
				// config whose environment names the other side.
				String name = config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString();
				Mixins.addConfiguration(name);
				LOGGER.info("Mixin config {} of {}", name, mod.get("id").getAsString());
			}
		}
		StandInMixinService service = (StandInMixinService) MixinService.getService();
		IMixinTransformer transformer = service.enterDefaultPhase();
		TransformingClassLoader loader = new TransformingClassLoader(parent, service, transformer);
		service.setClassLoader(loader);
		gameClassLoader = loader;

		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(loader);
		try {
			// Only main and then client entry points run here; Fabric Loader also runs preLaunch
			// entry points first, which this stub never calls.
			for (JsonObject mod : mods) {
				for (String entrypoint : entrypoints(mod, "main")) {
					create(entrypoint, loader, ModInitializer.class).onInitialize();
					LOGGER.info("Initialized main entry point {}", entrypoint);
				}
			}
			for (JsonObject mod : mods) {
				for (String entrypoint : entrypoints(mod, "client")) {
					create(entrypoint, loader, ClientModInitializer.class).onInitializeClient();
					LOGGER.info("Initialized client entry point {}", entrypoint);
				}
			}
			// Loads every class a mixin targets, so a required injection without a target fails the start.
			MixinEnvironment.getCurrentEnvironment().audit();
			LOGGER.info("Every mixin target loaded with its injections applied");
		} finally {
			thread.setContextClassLoader(previous);
		}
		return loader;
	}

	private static List<JsonObject> readModFiles(ClassLoader classLoader) {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read fabric.mod.json", e);
		}
		return mods;
	}

	private static Iterable<JsonElement> array(JsonObject object, String name) {
		return object.has(name) ? object.getAsJsonArray(name) : List.of();
	}

	private static List<String> entrypoints(JsonObject mod, String side) {
		List<String> names = new ArrayList<>();
		if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(side)) {
			for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
				// Only the value is read, and create builds it as a class with a no-argument
				// constructor, so the adapter field and Fabric's Class::member form are not
				// supported.
				names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
			}
		}
		return names;
	}

	private static <T> T create(String className, ClassLoader loader, Class<T> type) {
		try {
			return type.cast(Class.forName(className, true, loader).getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entry point " + className, e);
		}
	}
}
