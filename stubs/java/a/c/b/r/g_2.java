// Stand-in for FirebaseRemoteConfig (shrunk name a.c.b.r.g_2); only the members the app calls.
package a.c.b.r;

import a.c.a.b.j.h_2;
import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** There is no backend: the values are the defaults the app last set (setDefaults). */
public final class g_2 {
    /** The executor for config jobs: runs them at once on the calling thread. */
    public final Executor c = Runnable::run;

    /** The settings last stored by f_2. */
    public volatile l_2 settings;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    /** setDefaults: reads a defaults XML resource of entry/key/value elements. */
    public void c(int xmlResId) {
        Context context = ActivityThread.currentApplication();
        try (XmlResourceParser xml = context.getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                    if (tag.equals("entry")) key = value = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (xml.getName().equals("entry") && key != null) {
                        defaults.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read remote config defaults " + xmlResId, e);
        }
    }

    /** fetchAndActivate: there is no backend, so it completes at once with nothing new (false). */
    public h_2<Boolean> a() {
        h_2<Boolean> task = new h_2<>();
        task.complete(Boolean.FALSE, null);
        return task;
    }

    /** getString: the default for the key, or "" if there is none; never null. */
    public String b(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
