// Stand-in for FirebaseApp (shrunk name a.c.b.c_2); only the members the app calls.
package a.c.b;

import a.c.b.r.o;
import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static c_2 instance;

    /** The component runtime: one instance per component class. */
    public final Components d = new Components();

    private c_2() {
    }

    /** getInstance: the one app, made on first use. */
    public static synchronized c_2 b() {
        if (instance == null) instance = new c_2();
        return instance;
    }

    /** checkNotDeleted: this app is never deleted. */
    public void a() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        private Components() {
        }

        /** get: the remote-config and crash-reporting components; null for any other class. */
        public synchronized <T> T a(Class<T> key) {
            Object component = made.get(key);
            if (component == null) {
                if (key == o.class) component = new o();
                else if (key == a.c.b.i.c_2.class) component = new a.c.b.i.c_2();
                else return null;
                made.put(key, component);
            }
            return key.cast(component);
        }
    }
}
