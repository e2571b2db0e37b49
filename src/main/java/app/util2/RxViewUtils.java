package app.util2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.velronex.companion.R;
import com.velronex.companion.utils.RxHelper;

import java.util.concurrent.TimeUnit;

import app.util.Logger;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import network.NetworkUtils;
import reactive.Emitter;

/**
 * Click bindings that let one click of a burst through, and small background tasks whose values
 * arrive on the main thread.
 */
public class RxViewUtils {

    /**
     * A task that hands its values to an Emitter; it may throw anything.
     */
    public interface Task<T> {
        void run(Emitter<T> emitter) throws Throwable;
    }

    public interface Action<T> {
        void accept(T value) throws Throwable;
    }

    /**
     * Result of execute: the first value, or the error.
     */
    public abstract static class ResultCallback<T> {
        public void onSuccess(T value) {
        }

        public void onError(Throwable error) {
            Logger.error("RxViewUtils: " + error);
        }
    }

    /**
     * Observer whose events all have empty defaults: each value arrives in onNext, which hands it
     * to onSuccess, which hands it to onResult. A Single's value arrives in onSuccess and goes
     * through onNext the same way, so it reaches whichever of the three the caller overrides.
     */
    public abstract static class SimpleObserver<T> implements Observer<T>, SingleObserver<T> {
        /** True while onNext hands its value on to onSuccess. */
        private boolean handingOn;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T value) {
            handingOn = true;
            try {
                onSuccess(value);
            } finally {
                handingOn = false;
            }
        }

        @Override
        public void onSuccess(T value) {
            if (handingOn) {
                onResult(value);
            } else {
                onNext(value);
            }
        }

        public void onResult(T value) {
        }

        @Override
        public void onError(Throwable e) {
            Logger.error("RxViewUtils: " + e);
        }

        @Override
        public void onComplete() {
        }
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        RxHelper.preventRepeatedClick(view, listener);
    }

    public static void bindClicks(View.OnClickListener listener, View... views) {
        RxHelper.preventRepeatedClicks(listener, views);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        bindClick(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        bindClick(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        bindClick(view, listener);
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        bindClicks(listener, views);
    }

    /**
     * Without a connection the click only shows the network error.
     */
    public static void bindClickWithNetworkCheck(View view, View.OnClickListener listener) {
        bindClick(view, v -> {
            if (NetworkUtils.isConnected(v.getContext())) {
                listener.onClick(v);
            } else {
                Toast.makeText(v.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void setOnCheckedChange(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    public static <T> Observable<T> observable(Task<T> task) {
        return Observable.create(source -> {
            try {
                task.run(new Emitter<T>() {
                    @Override
                    public void emit(T value) {
                        source.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        source.tryOnError(error);
                    }
                });
            } catch (Throwable error) {
                source.tryOnError(error);
            }
        });
    }

    /**
     * Runs the task off the main thread; its values and errors reach the observer on the main
     * thread.
     */
    public static <T> void executeWithCallback(Task<T> task, SimpleObserver<T> observer) {
        observable(task).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<T>) observer);
    }

    /**
     * Like executeWithCallback, for the first value only.
     */
    public static <T> void execute(Task<T> task, ResultCallback<T> callback) {
        observable(task).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /**
     * Runs the task off the main thread; values and errors are dropped.
     */
    public static <T> void executeAsync(Task<T> task) {
        executeWithCallback(task, new SimpleObserver<T>() {
        });
    }

    /**
     * Runs the task on the main thread; an error is only logged.
     */
    public static <T> void executeSilently(Task<T> task) {
        observable(task).subscribeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
        }, error -> Logger.error("RxViewUtils: " + error));
    }

    /**
     * Calls the action once on the main thread after delayMillis.
     */
    public static void timerObservable(long delayMillis, Action<Long> action) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    try {
                        action.accept(tick);
                    } catch (Throwable error) {
                        Logger.error("RxViewUtils: " + error);
                    }
                }, error -> Logger.error("RxViewUtils: " + error));
    }
}
