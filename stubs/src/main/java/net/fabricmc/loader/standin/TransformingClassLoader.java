// Stand-in for the host: the loader's class loader, defining game and mod classes through Mixin's transformer.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class TransformingClassLoader extends ClassLoader {
	/** Libraries, the loader itself and the test framework stay with the parent, so they load once. */
	private static final List<String> PARENT_PACKAGES = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
			"org.spongepowered.", "org.objectweb.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.slf4j.",
			"com.google.", "it.unimi.", "org.jspecify.", "net.fabricmc.api.", "net.fabricmc.loader.", "org.apache.maven.");

	static {
		registerAsParallelCapable();
	}

	private final StandInMixinService service;
	private final IMixinTransformer transformer;

	TransformingClassLoader(ClassLoader parent, StandInMixinService service, IMixinTransformer transformer) {
		super("standin-knot", parent);
		this.service = service;
		this.transformer = transformer;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = null;
				if (PARENT_PACKAGES.stream().noneMatch(name::startsWith)) {
					try {
						bytes = service.readClass(name);
					} catch (IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
				if (bytes == null) {
					return getParent().loadClass(name);
				}
				bytes = transformer.transformClassBytes(name, name, bytes);
				// Classes are defined without a code source, where Fabric Loader's class loader
				// gives each one the code source of its jar or folder.
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}
}
