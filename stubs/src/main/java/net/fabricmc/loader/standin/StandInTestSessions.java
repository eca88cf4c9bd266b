// Stand-in for the host: starts the game under the loader for a JUnit run, so tests see the mod as the game joins it.
package net.fabricmc.loader.standin;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public final class StandInTestSessions implements LauncherSessionListener {
	private ClassLoader previous;

	@Override
	public void launcherSessionOpened(LauncherSession session) {
		previous = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(StandInLoader.start());
	}

	@Override
	public void launcherSessionClosed(LauncherSession session) {
		Thread.currentThread().setContextClassLoader(previous);
	}
}
