/*
 * Turns a TextView's text edits into an RxJava Observable on the main thread.
 */
package com.jakewharton.rxbinding2.widget;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

/**
 * Stand-in for RxBinding's RxTextView (com.jakewharton.rxbinding2, not served here): only
 * textChanges, which emits the view's current text on subscription and then every change, until
 * the subscriber disposes.
 */
public final class RxTextView {

    private RxTextView() {
    }

    /**
     * Unlike RxBinding, which returns an InitialValueObservable and rejects a null view, this stub
     * returns a plain Observable and skips that check.
     */
    public static Observable<CharSequence> textChanges(TextView view) {
        return Observable.create(emitter -> {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                emitter.onError(new IllegalStateException("Expected to be called on the main thread"));
                return;
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    view.removeTextChangedListener(watcher);
                }
            });
            emitter.onNext(view.getText());
        });
    }
}
