/*
 * Navigation helpers that gate activity launches on login, stack child fragments inside a host
 * fragment, and open web links. Every login-gated method checks UserManager first. When logged in,
 * it runs the callback and/or starts the target activity; otherwise it starts LoginHomeActivity
 * instead and skips the callback. loadFragment adds a new child on top of the host's children, and
 * backFragment removes the topmost child unless it is one of the five main tab fragments. Links
 * pass through openExternalBrowser, which fills a language placeholder, then
 * openExternalBrowserByRealUrl, which shows an error toast when no app can open them.
 */
package com.velronex.companion.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velronex.companion.R;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.activity.home.ExploreFragment;
import com.velronex.companion.activity.home.FavouriteFragment;
import com.velronex.companion.activity.home.NotificationFragment;
import com.velronex.companion.activity.home.RecipeListFragment;
import com.velronex.companion.activity.home.SettingFragment;
import com.velronex.companion.application.CompanionApplication;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.SharedPreferencesUtils;

import java.util.List;

import toast.CustomToast;

public class AppRouterUtil {
    public static <T extends Activity> void startActivity(Context context, Class<T> cls) {
        if (UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, cls));
        } else {
            context.startActivity(new Intent(context, LoginHomeActivity.class));
        }
    }

    /**
     * The callback runs before the activity starts; on the login path it is never called.
     */
    public static <T extends Activity> void startActivity(Context context, Class<T> cls, Callback callback) {
        if (UserManager.getInstance().isLogin()) {
            callback.callback();
            context.startActivity(new Intent(context, cls));
        } else {
            context.startActivity(new Intent(context, LoginHomeActivity.class));
        }
    }


    /**
     * Same check as startActivity(Context, Callback): the callback does the navigation itself, so
     * nothing is launched here when logged in.
     */
    public static void startFragment(Context context, Callback callback) {
        if (UserManager.getInstance().isLogin()) {
            callback.callback();
        } else {
            context.startActivity(new Intent(context, LoginHomeActivity.class));
        }
    }

    public static void startActivity(Context context, Callback callback) {
        if (UserManager.getInstance().isLogin()) {
            callback.callback();
        } else {
            context.startActivity(new Intent(context, LoginHomeActivity.class));
        }
    }

    public static <T extends Activity> void startActivity(Context context, Class<T> cls, Bundle bundle) {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, cls);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, LoginHomeActivity.class));
        }
    }

    /**
     * 加载fragment
     */
    public static <T extends BaseFragment> void loadFragment(int containerId, Fragment fragment, Class<T> target) {
        loadFragment(containerId, fragment, target, null);
    }

    /**
     * Creates a fresh instance of target by reflection, so target needs an accessible no-argument
     * constructor. If that or the transaction throws, the exception is swallowed, nothing is shown
     * and the caller is not told.
     */
    public static <T extends BaseFragment> void loadFragment
            (int containerId, Fragment fragment, Class<T> target, Bundle bundle) {
        try {
            BaseFragment targetFragment = target.newInstance();
            if (bundle != null) {
                targetFragment.setArguments(bundle);
            }
            FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(containerId, targetFragment);
            // Commits synchronously, even after the host has saved its state, so the new child is
            // in getFragments() at once, where backFragment sees it as the top.
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    /**
     * 返回fragment
     */
    public static boolean backFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        // The last entry of the child list counts as the top. For [RecipeListFragment, a detail
        // fragment], the detail fragment is removed and true is returned. [RecipeListFragment]
        // alone, or an empty list, returns false and leaves back handling to the caller.
        if (!fragments.isEmpty() && !isMainDisplayFragment(fragments.get(fragments.size() - 1))) {
            backFragment(fragmentTransaction, fragments.get(fragments.size() - 1));
            return true;
        }
        return false;
    }

    /**
     * 打开外部浏览器
     */
    public static void openExternalBrowser(Context context, String path) {
        // Reads the saved locale code, defaulting to "en" when none is stored.
        String sLocale = (String) SharedPreferencesUtils.get(context, "sp_locale_language", "en");
        // Saved "pt" is turned into "pt-pt" before substitution.
        if (TextUtils.equals(sLocale, "pt")) sLocale = "pt-PT".toLowerCase();

        // English drops the "{}/" segment entirely: "base/{}/help" becomes "base/help", while "pt"
        // gives "base/pt-pt/help".
        if (TextUtils.equals(sLocale, "en")) {
            openExternalBrowserByRealUrl(context, path.replace("{}/", ""));
        } else {
            openExternalBrowserByRealUrl(context, path.replace("{}", sLocale));
        }
    }

    /**
     * 打开外部浏览器,通过真实的URL
     *
     * @param context 上下文
     * @param path    跳转地址
     */
    public static void openExternalBrowserByRealUrl(Context context, String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // 判断手机中是否有浏览器
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            CustomToast msgToast = new CustomToast(CompanionApplication.getGlobalContext());
            msgToast.setContent(CompanionApplication.getGlobalContext().getString(R.string.an_error_occured));
            msgToast.setImgRes(R.drawable.lib_res_svg_msg_error);
            msgToast.show();
        }
    }

    private static void backFragment(FragmentTransaction fragmentTransaction, Fragment targetFragment) {
        // Only a fragment that is still added is removed; otherwise the transaction is left
        // uncommitted.
        if (targetFragment != null && targetFragment.isAdded()) {
            fragmentTransaction.remove(targetFragment);
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * The five top-level screens; backFragment never removes these, so a tab stays at the bottom
     * of the child stack.
     */
    public static boolean isMainDisplayFragment(Fragment fragment) {
        return fragment instanceof RecipeListFragment
                || fragment instanceof ExploreFragment
                || fragment instanceof FavouriteFragment
                || fragment instanceof NotificationFragment
                || fragment instanceof SettingFragment;
    }


    public interface Callback {
        void callback();
    }
}
