package unnamed;

import android.content.SharedPreferences;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Typed values of one SharedPreferences file. Each value can be read, written, and observed as an
 * Observable that emits the current value at once and again after every change of its key.
 */
public class RxPreferences {

    private final SharedPreferences preferences;
    private final PublishSubject<String> changedKeys = PublishSubject.create();
    /**
     * Held here because SharedPreferences keeps its listeners only weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    changedKeys.onNext(key);
                }
            };

    private RxPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static RxPreferences of(SharedPreferences preferences) {
        return new RxPreferences(preferences);
    }

    /**
     * Null when the key was never stored.
     */
    public Preference<String> string(String key) {
        return new Preference<String>(key) {
            @Override
            public String get() {
                return preferences.getString(key, null);
            }

            @Override
            void write(SharedPreferences.Editor editor, String value) {
                editor.putString(key, value);
            }
        };
    }

    public Preference<Boolean> bool(String key) {
        return bool(key, false);
    }

    public Preference<Boolean> bool(String key, final boolean defaultValue) {
        return new Preference<Boolean>(key) {
            @Override
            public Boolean get() {
                return preferences.getBoolean(key, defaultValue);
            }

            @Override
            void write(SharedPreferences.Editor editor, Boolean value) {
                editor.putBoolean(key, value);
            }
        };
    }

    /**
     * Null when the key was never stored.
     */
    public Preference<Long> longValue(String key) {
        return new Preference<Long>(key) {
            @Override
            public Long get() {
                return preferences.contains(key) ? preferences.getLong(key, 0L) : null;
            }

            @Override
            void write(SharedPreferences.Editor editor, Long value) {
                editor.putLong(key, value);
            }
        };
    }

    public abstract class Preference<T> {
        final String key;

        Preference(String key) {
            this.key = key;
        }

        public abstract T get();

        abstract void write(SharedPreferences.Editor editor, T value);

        /**
         * Null removes the key.
         */
        public void set(T value) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null) {
                editor.remove(key);
            } else {
                write(editor, value);
            }
            editor.apply();
        }

        public Observable<T> observe() {
            return changedKeys.filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String changedKey) {
                    return key.equals(changedKey);
                }
            }).startWith(key).map(new Func1<String, T>() {
                @Override
                public T call(String changedKey) {
                    return get();
                }
            });
        }
    }
}
