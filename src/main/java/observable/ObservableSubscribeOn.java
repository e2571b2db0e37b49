/*
 * Delivers an upstream Observable's events to the observer from a Scheduler worker, buffering them
 * in a queue that one worker task drains at a time. subscribeActual subscribes the source on the
 * calling thread in both branches; only the events move. SubscribeOnObserver picks its queue in
 * onSubscribe, upstream signals enqueue and call schedule, and run drains either by emitting
 * queued items or, once the downstream has fused through requestFusion, by calling onNext(null) so
 * the downstream polls. Terminal handling sets cancelled and disposes the worker, so later drains
 * stop.
 */
package observable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

public final class ObservableSubscribeOn<T> extends AbstractObservable<T, T> {

    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A TrampolineScheduler skips the worker and subscribes on the calling thread, so no queue or
        // thread hop is set up.
        if (scheduler instanceof TrampolineScheduler) {
            source.subscribe(observer);
        } else {
            // One worker per subscription; each path that sends onError or onComplete disposes it,
            // as does dispose.
            Scheduler.Worker worker = scheduler.createWorker();
            source.subscribe(new SubscribeOnObserver<T>(observer, worker, delayError, bufferSize));
        }
    }


    /**
     * The inherited atomic integer is the work-in-progress count used by schedule and the drain
     * loops, and the QueueDisposable side lets a fusing downstream poll queue directly.
     */
    public static final class SubscribeOnObserver<T> extends BasicIntQueueDisposable<T> implements Observer<T>, Runnable {
        public final Observer<? super T> actual;
        public final Scheduler.Worker worker;
        public final boolean delayError;
        public final int bufferSize;
        /**
         * Set once in onSubscribe to the fused upstream queue or a new SpscLinkedArrayQueue; the
         * drains, onNext and dispose read it without a null check.
         */
        public SimpleQueue<T> queue;
        public Disposable upstream;
        public volatile boolean cancelled;
        public volatile boolean done;
        public Throwable error;
        public boolean outputFused;
        /**
         * 0 when unfused, otherwise the mode the upstream granted, 1 or 2.
         */
        public int sourceMode;

        public SubscribeOnObserver(Observer<? super T> actual, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.actual = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }


        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe while upstream is already set.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                if (d instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueFuseable<T> f = (QueueDisposable<T>) d;

                    // Mode 1: the upstream queue is already complete; mode 2: items arrive later
                    int m = f.requestFusion(7);
                    if (m == 1) {
                        // With done already true and every item in the queue, the single scheduled
                        // drain emits them all and then completes.
                        sourceMode = m;
                        queue = f;
                        done = true;
                        actual.onSubscribe(this);
                        schedule();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;
                        // No drain is scheduled yet; each later upstream onNext triggers one.
                        actual.onSubscribe(this);
                        return;
                    }
                }
                // Unfused upstream: items are copied into this object's own queue, with bufferSize
                // as its capacity hint.
                queue = new SpscLinkedArrayQueue<T>(bufferSize);
                actual.onSubscribe(this);
            }
        }

        /**
         * Returns true once the drain must stop. Example: delayError false, done set, an error
         * present and three items still queued clears the queue and sends onError at once; with
         * delayError true the same state returns false until the queue is empty.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        // Setting cancelled before the terminal call makes any later drain return
                        // at once.
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }
            return false;
        }


        @Override
        public void onComplete() {
            // A duplicate onComplete is ignored rather than scheduling another terminal drain.
            if (done) {
                return;
            }

            done = true;
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error cannot go downstream, so it is sent to the global RxJavaPlugins
                // handler.
                RxJavaPlugins.onError(t);
                return;
            }

            error = t;
            done = true;
            schedule();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In mode 2 the item already sits in the fused upstream queue and t is not used;
            // onNext only triggers a drain.
            if (sourceMode != 2) {
                queue.offer(t);
            }

            schedule();
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstream.dispose();
                worker.dispose();

                // Raising the count from 0 means no drain is running or pending, so the queue can
                // be cleared here, and the count then stays nonzero so schedule never submits the
                // task again; if a drain is active, drainFused's checkTerminated clears the queue
                // once it sees cancelled.
                if (!outputFused && getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void schedule() {
            // Only the 0-to-1 transition submits the task; later calls just raise the count so the
            // running drain loops again instead of a second task starting.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            // When the downstream has fused, drainNormal only signals; otherwise drainFused polls
            // and emits the queued items.
            if (outputFused) {
                drainNormal();
            } else {
                drainFused();
            }
        }

        public void drainNormal() {
            int missed = 1;
            final Observer<? super T> a = actual;
            for (; ; ) {
                if (cancelled) {
                    return;
                }
                boolean d = done;
                Throwable e = error;

                // Without delayError, an error ends the stream at once and the downstream is not
                // asked to poll again.
                if (!delayError && d && e != null) {
                    cancelled = true;
                    actual.onError(error);
                    worker.dispose();
                    return;
                }

                // The null onNext tells the fused downstream to poll this object, which reads from
                // queue.
                a.onNext(null);

                if (d) {
                    cancelled = true;
                    Throwable e1 = error;
                    if (e1 != null) {
                        a.onError(e1);
                    } else {
                        a.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                // Example: the drain starts with missed 1 while two schedule calls raise the count
                // to 3; addAndGet(-1) returns 2, so the loop runs again with missed 2, and
                // addAndGet(-2) then returns 0 and the drain exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void drainFused() {
            int missed = 1;
            final SimpleQueue<T> q = queue;
            final Observer<? super T> a = actual;

            for (; ; ) {
                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }
                for (; ; ) {
                    // done is read before poll, so a null poll after done was seen means no items
                    // remain.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }
                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public int requestFusion(int requestedMode) {
            // Only the mode-2 bit is accepted; the downstream then polls queue itself and run
            // switches to drainNormal.
            if ((requestedMode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Override
        public T poll() throws Throwable {
            return queue.poll();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public void clear() {
            queue.clear();
        }
    }
}
