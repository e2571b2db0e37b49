package app.recipe3;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of LiveData objects, looked up by key.
 */
public class LiveDataCache {

    private LiveDataCache(){
    }

    public static LiveDataCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {
        private static final LiveDataCache INSTANCE = new LiveDataCache();

        public static LiveDataCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Entries are keyed by name and dropped by lifecycle events of any owner that observes them.
     * Removal only takes the entry out of the map; observers already attached keep the old object,
     * and the next getOrCreate with that key builds a new one.
     */
    private Map<String, CacheLiveData<?>> cache = new ConcurrentHashMap<>();

    /**
     * The element type is not checked, so all callers sharing a key must use the same T.
     */
    public <T> CacheLiveData<T> getOrCreate(String key) {
        return (CacheLiveData<T>) cache.computeIfAbsent(key, k -> new CacheLiveData<T>(k));
    }

    public class CacheLiveData<T> extends LiveData<T> {
        private final String key;
        private T lastValue = null;
        /**
         * Every setValue and postValue adds one before delivering, so the first value carries
         * version 0.
         */
        private int version = -1;

        public CacheLiveData(String key) {
            this.key = key;
        }

        /**
         * Runs for each owner that has observed this entry, so the first matching event among all
         * owners removes it.
         */
        private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
            if(TextUtils.equals(key, "device_disconnect")) { // this entry is dropped as soon as its owner pauses
                if (event == Lifecycle.Event.ON_PAUSE) {
                    cache.remove(key);
                }
                return;
            }
            if (event == Lifecycle.Event.ON_DESTROY
                    && !TextUtils.equals(key, "device_connect")) { // device_connect is never removed here

                cache.remove(key);
            }
        }


        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            observeWith(owner, false, observer);
        }

        public void observeWith(LifecycleOwner owner, boolean resendLast, Observer<? super T> observer) {
            // Each observe call registers another lifecycle observer on the owner. This is what
            // ties cache removal to that owner's events.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (eventOwner, event) -> onLifecycleEvent(eventOwner, event));
            super.observe(owner, new VersionedObserver<>(CacheLiveData.this, resendLast, observer));
        }

        @Override
        public void postValue(T value) {
            // The version rises on the calling thread at once, before the posted value is
            // delivered on the main thread.
            version += 1;
            super.postValue(value);
        }

        @Override
        public void setValue(T value) {
            version += 1;
            lastValue = value;
            super.setValue(value);
        }
    }

    // The observer remembers the version of the CacheLiveData it has last seen.
    // * If the LiveData's version is higher, the new data is passed to the listener and the version is stored.
    // * Otherwise the event is not forwarded; only when resendLast is set and a last value exists,
    //   that last value is passed to the listener instead.
    class VersionedObserver<T> implements Observer<T> {
        private CacheLiveData<T> liveData;
        private int lastVersion;
        private boolean resendLast;
        private Observer<? super T> observer;

        VersionedObserver(CacheLiveData<T> liveData, boolean resendLast, Observer<? super T> observer) {
            this.liveData = liveData;
            this.resendLast = resendLast;
            this.observer = observer;

            // Starting at the current version means the value already held when observing starts
            // is not forwarded. For example, at version 3 the initial delivery sees 3 >= 3 and is
            // skipped, while the next set (version 4) passes.
            lastVersion = liveData.version;
        }

        @Override
        public void onChanged(T newData) {
            if (lastVersion >= liveData.version) {
                if (resendLast && liveData.lastValue != null) {
                    observer.onChanged(liveData.lastValue);
                }
            } else {
                lastVersion = liveData.version;
                observer.onChanged(newData);
            }
        }
    }
}
