/*
 * Wraps a named SharedPreferences file, opened in private mode on the context from ContextHolder,
 * with typed getters and setters. Every call fetches the preferences anew, so instances with the
 * same name share their data. Reads give false or null for absent keys, and writes go through
 * apply.
 */
package tw.com.norvato.lib.token.utils.apkintegrity;

import android.content.Context;
import android.content.SharedPreferences;

import tw.com.norvato.lib.token.utils.device.ContextHolder;

public final class PrefStore {

        private final String prefsName;

        public PrefStore(String name) {
            this.prefsName = name;
        }

        public boolean getBoolean(String key) {
            SharedPreferences sp = ((Context) ContextHolder.getContext())
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (sp != null) {
                // True maps to 'A' and false to 64, so the switch returns true exactly when the
                // stored value is true.
                switch ((sp.getBoolean(key, false) ? 'A' : (char) 64)) {
                    case 36:
                    case 'A':
                        return true;
                    default:
                        return false;
                }
            }
            return false;
        }

        public Integer getInt(String key) {
            SharedPreferences sp = ((Context) ContextHolder.getContext())
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (sp == null) return null;
            // A stored -1 reads back as -1 under both defaults and is returned; an absent key
            // gives -1, then -2, and yields null.
            int val = sp.getInt(key, -1);
            // -1 with a different default means the key is missing
            if (val == -1 && sp.getInt(key, -2) == -2) {
                return null;
            }
            return val;
        }

        public String getString(String key) {
            SharedPreferences sp = ((Context) ContextHolder.getContext())
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (sp == null) return null;
            return sp.getString(key, null);
        }

        public void putBoolean(String key, boolean value) {
            SharedPreferences.Editor editor = ((Context) ContextHolder.getContext())
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit();
            if (editor == null) return;
            editor.putBoolean(key, value);
            // apply updates the in-memory copy at once, so a following get sees the value, and
            // writes to disk in the background without reporting failure.
            editor.apply();
        }

        public void putInt(String key, int value) {
            SharedPreferences.Editor editor = ((Context) ContextHolder.getContext())
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit();
            if (editor == null) return;
            editor.putInt(key, value);
            editor.apply();
        }

        public void putString(String key, String value) {
            SharedPreferences.Editor editor = ((Context) ContextHolder.getContext())
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit();
            if (editor == null) return;
            // Under SharedPreferences rules a null value removes the key, so getString then
            // returns null.
            editor.putString(key, value);
            editor.apply();
        }
}
