/*
 * Provides named event channels through a shared map from event name to StickLiveData. with()
 * returns the channel for a name and creates it on first use. Producers call setValue or
 * postValue, or the sticky variants that also store the value. Observers register through observe
 * or observeSticky. Version counts in StickLiveData and StickyObserver keep a new observer from
 * receiving a value sent before it registered, unless it asked for the stored sticky value.
 */
package com.velronex.companion.singleton;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface Description：Event bus LiveDataBus.
 */
@SuppressWarnings({"unchecked","rawtypes","NullableProblems"})
public class LiveDataBus {

    private Map<String, StickLiveData<?>> eventMap;

    private LiveDataBus() {
        eventMap = new ConcurrentHashMap<>();
    }

    private static final class LiveDataBusHolder {
        private static final LiveDataBus instance = new LiveDataBus();
    }

    public static LiveDataBus getInstance() {
        return LiveDataBusHolder.instance;
    }

    // The unchecked cast relies on every caller of one name using the same T; a mismatch shows up
    // only as a ClassCastException in an observer.
    public <T> StickLiveData<T> with(String eventName) {
        StickLiveData<T> liveData = (StickLiveData<T>) eventMap.get(eventName);
        if (liveData == null) {
            liveData = new StickLiveData<>(eventName);
            eventMap.put(eventName, liveData);
        }
        return liveData;
    }

    public class StickLiveData<T> extends LiveData<T> {

        private final String eventName;
        /**
         * mVersion counts every setValue and postValue call, starting at -1. mStickData changes
         * only through the two sticky setters, so a later plain setValue leaves the older sticky
         * value in place.
         */
        private T             mStickData = null;
        private int           mVersion   = -1;

        public StickLiveData(String eventName) {
            this.eventName = eventName;
        }

        public void setStickData(T stickData) {
            this.mStickData = stickData;
            setValue(stickData);
        }

        public void postStickyData(T stickData) {
            this.mStickData = stickData;
            postValue(stickData);
        }

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void postValue(T value) {
            mVersion++;
            super.postValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // Plain observe is the non-sticky form of observeSticky.
            observeSticky(owner,false, observer);
        }

        public void observeSticky(LifecycleOwner owner, boolean sticky, Observer<? super T> observer) {
            // When the last observing owner is destroyed, the event name is dropped from the map,
            // and the next with() returns a new instance without sticky data. LiveData has already
            // removed the destroyed owner's observer by then, as it was added after this one.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && !hasObservers()) {
                    eventMap.remove(eventName);
                }
            });

            super.observe(owner, new StickyObserver<>(this, sticky, observer));
        }
    }


    class StickyObserver<T> implements Observer<T>{
        private StickLiveData<T> stickyLiveData;
        private boolean sticky;
        private Observer<? super T> observer;
        private int lastVersion;

        public StickyObserver(StickLiveData<T> liveData, boolean sticky, Observer<? super T> observer){
            this.stickyLiveData = liveData;
            this.sticky = sticky;
            this.observer = observer;
            // Recording the current version makes LiveData's first delivery on registration look
            // stale. With mVersion at 2, lastVersion is also 2, so that call is dropped, or
            // replaced by mStickData when the observer is sticky. The next setValue raises
            // mVersion to 3 and gets through.
            lastVersion = liveData.mVersion;
        }

        @Override
        public void onChanged(T t) {
            if (lastVersion >= stickyLiveData.mVersion) {
                if (sticky && stickyLiveData.mStickData != null) {
                    observer.onChanged(stickyLiveData.mStickData);
                }
                return;
            }
            lastVersion = stickyLiveData.mVersion;
            observer.onChanged(t);
        }
    }
}
