// Stand-in for FirebaseRemoteConfig; only the members the app calls.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.tasks.Task;

/** There is no backend: the values are the defaults the app last set (setDefaults). */
public final class FirebaseRemoteConfig {
    /** The settings last stored. */
    public volatile FirebaseRemoteConfigSettings settings;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    /** Reads a defaults XML resource of entry/key/value elements. */
    public void setDefaults(int xmlResId) {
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

    /** Stores the settings; completes at once. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        Task<Void> task = new Task<>();
        task.complete(null, null);
        return task;
    }

    /** There is no backend, so it completes at once with nothing new (false). */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        task.complete(Boolean.FALSE, null);
        return task;
    }

    /** The default for the key, or "" if there is none; never null. */
    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
