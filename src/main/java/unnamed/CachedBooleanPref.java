/*
 * Keeps one boolean setting from the store's SharedPreferences in memory: getValue reads storage
 * only on its first call, using defaultValue when the key is absent, and setValue writes through
 * with apply and updates the cached value.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

public final class CachedBooleanPref {
    public final PrefStore store;
    public final String key;
    public final boolean defaultValue;
    public boolean value;
    public boolean loaded;

    public CachedBooleanPref(PrefStore store, String key, boolean defaultValue) {
        this.store = store;
        Preconditions6.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    public final void setValue(boolean newValue) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        editor.putBoolean(this.key, newValue);
        editor.apply();
        this.value = newValue;
    }

    @WorkerThread
    public final boolean getValue() {
        if (!this.loaded) {
            // Set before the read, so every later call returns the cached value without touching
            // storage.
            this.loaded = true;
            SharedPreferences p = this.store.getPreferences();
            this.value = p.getBoolean(this.key, this.defaultValue);
        }

        return this.value;
    }
}
