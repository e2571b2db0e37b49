/*
 * Emits a single 0L to each observer after the delay on the given scheduler, then completes.
 * subscribeActual hands the TimerObserver downstream first and only then schedules it, and the
 * TimerObserver's own reference holds the scheduled task so dispose can cancel it.
 */
package observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimer extends Observable<Long> {

    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public ObservableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        TimerObserver timer = new TimerObserver(observer);
        observer.onSubscribe(timer);
        // If the downstream already disposed during onSubscribe, DisposableHelper.replace finds
        // the reference disposed and disposes the new task handle instead of storing it.
        timer.setResource(scheduler.scheduleDirect(timer, delay, unit));
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {

        public final Observer<? super Long> actual;

        public TimerObserver(Observer<? super Long> actual) {
            this.actual = actual;
        }

        public void setResource(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // A null reference before setResource runs, or the inert handle set in run, both count
            // as not disposed.
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            if (!isDisposed()) {
                actual.onNext(0L);
                // Swapping in an inert handle before onComplete means a later dispose no longer
                // reaches the handle of the task that is executing.
                lazySet(EmptyDisposable.INSTANCE);
                actual.onComplete();
            }
        }
    }
}
