// Stand-in for the setConfigSettingsAsync job of FirebaseRemoteConfig (shrunk name a.c.b.r.f_2).
package a.c.b.r;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Void> {
    private final g_2 config;
    private final l_2 settings;

    public f_2(g_2 config, l_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    /** Stores the settings on the remote config. */
    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
