/*
 * Base for observers that deliver values of type U to a downstream of type V, either directly or
 * through a queue, with the inherited wip counter letting one caller emit at a time. emit and
 * emitIfEmpty take a fast path when nobody else is emitting and otherwise queue the value.
 * Whichever caller raises wip from zero passes the queue to QueueDrainHelper.drainLoop, together
 * with this object, so the helper can use its ObservableQueueDrain methods.
 */
package flowable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.SimplePlainQueue;
import io.reactivex.rxjava3.internal.util.ObservableQueueDrain;
import io.reactivex.rxjava3.internal.util.QueueDrainHelper;

public abstract class QueueDrainSubscriber<T, U, V> extends DrainBase implements Observer<T>, ObservableQueueDrain<U, V> {

    public final Observer<? super V> downstream;
    public final SimplePlainQueue<U> queue;
    public volatile boolean done;
    public volatile boolean cancelled;
    public Throwable error;

    public QueueDrainSubscriber(Observer<? super V> actual, SimplePlainQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public final boolean cancelled() {
        return cancelled;
    }

    @Override
    public final boolean done() {
        return done;
    }

    @Override
    public final Throwable error() {
        return error;
    }

    /**
     * True only for the caller that moves wip from 0; every other caller just adds to the count so
     * the active drainer loops again.
     */
    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }

    /**
     * Reading wip first skips the compareAndSet when another caller already holds the counter.
     */
    public final boolean tryEnter() {
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    /**
     * Adds m and returns the new count; a negative m releases work, and a result of 0 means
     * nothing is left to drain.
     */
    @Override
    public final int leave(int m) {
        return wip.addAndGet(m);
    }

    /**
     * Called by emit and emitIfEmpty with the downstream and a value; the body is empty in this
     * abstract class.
     */
    @Override
    public void accept(Observer<? super V> a, U v) {

    }

    public final void emit(U v, boolean delayError, Disposable dispose) {
        final Observer<? super V> a = downstream;
        final SimplePlainQueue<U> q = queue;
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            accept(a, v);
            // A nonzero result means other callers queued values during accept, so this caller
            // drains them.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

    public final void emitIfEmpty(U v, boolean delayError, Disposable dispose) {
        final Observer<? super V> a = downstream;
        final SimplePlainQueue<U> q = queue;
        // The direct path is taken only when the queue is empty, so a value never overtakes older
        // queued ones.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            if (q.isEmpty()) {
                accept(a, v);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // The counter is still held here, so control falls through to drainLoop to emit
                // the queued values in order.
                q.offer(v);
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }
}
