/*
 * Subscribes the source from a task run on the scheduler rather than on the calling thread, and
 * passes every event straight to the downstream. The downstream receives the UnsubscribeObserver
 * before the task is scheduled. The observer holds the scheduled task in its own reference and the
 * upstream Disposable in a second one, and dispose disposes both.
 */
package observable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableUnsubscribeOn<T> extends AbstractObservable<T,T> {

    public final Scheduler scheduler;

    public ObservableUnsubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        UnsubscribeObserver<T> parent = new UnsubscribeObserver<T>(observer);
        observer.onSubscribe(parent);
        // setOnce disposes the task handle if the downstream already disposed during onSubscribe.
        parent.setDisposable(scheduler.scheduleDirect(new UnsubscribeTask(parent)));
    }

    /**
     * Inner rather than static so run can reach the enclosing operator's source.
     */
    public final class UnsubscribeTask implements Runnable {
        public final UnsubscribeObserver<T> observer;

        public UnsubscribeTask(UnsubscribeObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            source.subscribe(observer);
        }
    }

    public static final class UnsubscribeObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final AtomicReference<Disposable> upstream;

        public UnsubscribeObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void setDisposable(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            // If the task has not yet subscribed, upstream is marked disposed here, so the
            // Disposable later passed to onSubscribe is disposed at once by setOnce.
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reflects only the task reference, which dispose sets to disposed.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }
    }
}
