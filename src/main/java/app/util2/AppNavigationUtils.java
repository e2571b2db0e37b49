package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.SplashActivity;
import com.velronex.companion.utils.AppRouterUtil;

import java.util.List;

import app.auth.UserSession;

/**
 * Screen changes shared by the app's screens: activities that need a signed-in user, web pages,
 * the store and settings pages, the child fragments of a tab, and a restart of the app.
 */
public class AppNavigationUtils {

    /**
     * Work to run once something has finished, such as a screen change or a request.
     */
    public interface Callback {
        void run();
    }

    public interface Callback2 {
        void onFinished();

        default void onNotLoggedIn() {
            onFinished();
        }
    }

    public static void startActivityWithBundle(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens cls for a signed-in user, otherwise the log-in screen.
     */
    public static void startActivityWithLogin(Context context, Class<? extends Activity> cls) {
        startActivityWithLoginAndBundle(context, cls, null);
    }

    public static void startActivityWithLoginAndBundle(Context context, Class<? extends Activity> cls, Bundle bundle) {
        if (UserSession.getInstance().hasValidUser()) {
            startActivityWithBundle(context, cls, bundle);
        } else {
            startActivityWithBundle(context, LoginHomeActivity.class, null);
        }
    }

    /**
     * Runs the action for a signed-in user; otherwise opens the log-in screen, which returns here
     * afterwards instead of going home.
     */
    public static void runWithLogin(Context context, Runnable action) {
        if (UserSession.getInstance().hasValidUser()) {
            action.run();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_login_successful_call_back_go_home_activity", false);
            startActivityWithBundle(context, LoginHomeActivity.class, bundle);
        }
    }

    public static void openUrl(Context context, String url) {
        AppRouterUtil.openExternalBrowserByRealUrl(context, url);
    }

    /**
     * The "{}" of the url takes the app's language, as AppRouterUtil.openExternalBrowser fills it.
     */
    public static void openUrlWithLocale(Context context, String url) {
        AppRouterUtil.openExternalBrowser(context, url);
    }

    public static void openWebUrl(Context context, String url) {
        openUrlWithLocale(context, url);
    }

    public static void openUrlWithLanguage(Context context, String url, String languageCode) {
        openUrl(context, url.replace("{}", languageCode));
    }

    public static void openAppStore(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        try {
            startActivityWithIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openAppSettings(Context context) {
        startActivityWithIntent(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static void startActivityWithIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Removes the child fragment shown on top of a tab's first child; false when only the first
     * child is left, so the caller handles back itself.
     */
    public static boolean popBackStackFragment(Fragment fragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments.size() > 1) {
            manager.beginTransaction().remove(fragments.get(fragments.size() - 1)).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the view of the child fragment now on top, so it shows fresh data.
     */
    public static void notifyFragmentsRefresh(Fragment fragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (!fragments.isEmpty()) {
            Fragment top = fragments.get(fragments.size() - 1);
            manager.beginTransaction().detach(top).commitNowAllowingStateLoss();
            manager.beginTransaction().attach(top).commitNowAllowingStateLoss();
        }
    }

    /**
     * Starts the app over from the splash screen in a new task, in a new process: the application
     * then starts again with what the settings now hold (language, feed).
     */
    public static void restartApp() {
        Context context = com.velronex.companion.application.CompanionApplication.getAppContext();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
