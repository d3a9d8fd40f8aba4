/*
 * Holds an ordered list of child preferences, and since a child can itself be a group, they form a
 * tree. findPreference walks that tree depth first, and reloadValue passes the reload down to
 * every child, so a whole settings tree can be refreshed from its root.
 */
package mobi.lannevel.client.camera;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class PreferenceGroup extends Preference2{
    private ArrayList<Preference2> children = new ArrayList<Preference2>();
    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void addChild(Preference2 child) {
        children.add(child);
    }
    public Preference2 get(int index) {
        return children.get(index);
    }
    public void removePreference(int index) {
        children.remove(index);
    }
    public int size() {
        return children.size();
    }
    /**
     * Depth first: a match inside a nested group is returned before later siblings are checked.
     * When nothing in the tree has the key, the result is null.
     */
    public ListPreference findPreference(String key) {
        for (Preference2 pref : children) {
            if (pref instanceof ListPreference) {
                ListPreference listPref = (ListPreference) pref;
                if (listPref.getKey().equals(key)) {
                    return listPref;
                }
            } else if (pref instanceof PreferenceGroup) {
                PreferenceGroup ps = (PreferenceGroup) pref;
                ListPreference listPref = ps.findPreference(key);
                if (listPref != null) return listPref;
            }
        }
        return null;
    }
    @Override
    public void reloadValue() {
        for (Preference2 pref : children) {
            pref.reloadValue();
        }
    }
}
