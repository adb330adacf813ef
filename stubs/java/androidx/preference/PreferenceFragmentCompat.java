// Stand-in for AndroidX PreferenceFragmentCompat; shows preferences from XML as clickable rows.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the row list in onCreate and returns that same list as its view; unlike AndroidX, it
 * ignores rootKey.
 */
public class PreferenceFragmentCompat extends Fragment {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final List<Preference> preferences = new ArrayList<>();
    private LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        onCreatePreferences(savedInstanceState, null);
    }

    /** Called when the fragment is created; subclasses load their preferences here. */
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return list;
    }

    /** Reads the <Preference android:key android:title android:summary/> entries of a PreferenceScreen XML and shows each. */
    public void setPreferencesFromResource(int xmlRes, String rootKey) {
        Context context = getActivity();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            for (int ev = parser.next(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                // Every start tag except a screen becomes a plain Preference row, categories and
                // switches included; AndroidX inflates each tag as its own class.
                if (ev != XmlPullParser.START_TAG || parser.getName().endsWith("PreferenceScreen")) continue;
                AttributeSet attrs = Xml.asAttributeSet(parser);
                Preference preference = new Preference(context);
                preference.setKey(text(context, attrs, "key"));
                preference.setTitle(text(context, attrs, "title"));
                preference.setSummary(text(context, attrs, "summary"));
                preferences.add(preference);
                list.addView(preference.onCreateView(list));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read preferences " + xmlRes, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.toString().equals(preference.getKey())) return (T) preference;
        }
        return null;
    }

    private static String text(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return res != 0 ? context.getString(res) : attrs.getAttributeValue(ANDROID_NS, name);
    }
}
