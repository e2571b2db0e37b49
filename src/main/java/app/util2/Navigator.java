/*
 * Builds an Intent for a target activity and starts it, sending the user to LoginHomeActivity
 * instead when the log-in check is on and UserSession has no valid user. Builder gathers the
 * extras, log-in extras, flags and callback, and build() copies them into the final fields of
 * Navigator. start() and startWithLoginCheck() pick the screen, and both go through open(), which
 * launches the Intent and then handles animation and finishing for Activity contexts.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velronex.companion.activity.LoginHomeActivity;

import app.auth.UserSession;
import app.bundle.BundleBuilder;

/**
 * Opens a screen, or the log-in screen first when the screen needs a signed-in user and nobody
 * is signed in. Built with Navigator.Builder.
 */
public class Navigator {

    public final Context context;
    public final Class<? extends Activity> target;
    public final Bundle extras;
    public final Bundle loginExtras;
    public final boolean finishCurrent;
    public final boolean checkLogin;
    public final boolean animate;
    public final Runnable onLoggedInAction;

    public Navigator(Builder<?> builder) {
        this.context = builder.context;
        this.target = builder.target;
        // The Bundle objects are shared with the builder rather than copied, so keys added through
        // the builder after build() still reach this Navigator.
        this.extras = builder.extras;
        this.loginExtras = builder.loginExtras;
        this.finishCurrent = builder.finishCurrent;
        this.checkLogin = builder.checkLogin;
        this.animate = builder.animate;
        this.onLoggedInAction = builder.onLoggedInAction;
    }

    /**
     * Runs the signed-in action, then opens the target; with the log-in check on and nobody signed
     * in, the log-in screen instead (with the log-in extras), unless the target is that screen.
     */
    public void start() {
        // The action runs before the log-in check, so it also runs when the log-in screen ends up
        // opening instead.
        if (onLoggedInAction != null) {
            onLoggedInAction.run();
        }
        // With Builder(context) the target is null: a signed-out user still gets the log-in
        // screen, while a signed-in user gets no screen at all.
        if (checkLogin && target != LoginHomeActivity.class && !UserSession.getInstance().hasValidUser()) {
            open(LoginHomeActivity.class, loginExtras);
        } else if (target != null) {
            open(target, extras);
        }
    }

    public void navigate() {
        start();
    }

    /**
     * Runs the signed-in action when a user is signed in, otherwise opens the log-in screen.
     */
    public void startWithLoginCheck() {
        // Unlike start(), the action runs only for a signed-in user, and target is never opened.
        if (UserSession.getInstance().hasValidUser()) {
            if (onLoggedInAction != null) {
                onLoggedInAction.run();
            }
        } else {
            open(LoginHomeActivity.class, loginExtras);
        }
    }

    public final void open(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // overridePendingTransition must follow startActivity to replace that launch's
            // animation; passing 0, 0 removes it.
            if (!animate) {
                activity.overridePendingTransition(0, 0);
            }
            if (finishCurrent) {
                activity.finish();
            }
        }
    }

    public static class Builder<T extends Activity> {
        public final Context context;
        public final Class<T> target;
        /**
         * Both bundles start empty and are only merged into, so repeated setters add up, and a
         * later value replaces an earlier one under the same key.
         */
        public final Bundle extras = new Bundle();
        public final Bundle loginExtras = new Bundle();
        public boolean finishCurrent;
        /**
         * The defaults are log-in check on, animation on, and the current screen kept open.
         */
        public boolean checkLogin = true;
        public boolean animate = true;
        public Runnable onLoggedInAction;

        public Builder(Context context) {
            this(context, null);
        }

        public Builder(Context context, Class<T> target) {
            this.context = context;
            this.target = target;
        }

        public Builder<T> setExtras(BundleBuilder bundle) {
            extras.putAll(bundle.build());
            return this;
        }

        public Builder<T> setTargetExtras(BundleBuilder bundle) {
            return setExtras(bundle);
        }

        public Builder<T> setLoginExtras(BundleBuilder bundle) {
            loginExtras.putAll(bundle.build());
            return this;
        }

        public Builder<T> setFinishCurrent(boolean finishCurrent) {
            this.finishCurrent = finishCurrent;
            return this;
        }

        public Builder<T> setCheckLogin(boolean checkLogin) {
            this.checkLogin = checkLogin;
            return this;
        }

        public Builder<T> setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public Builder<T> setOnLoggedInAction(Runnable action) {
            this.onLoggedInAction = action;
            return this;
        }

        public Navigator build() {
            return new Navigator(this);
        }
    }
}
