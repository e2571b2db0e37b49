package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.SplashActivity;
import com.velronex.companion.activity.onboarding.LanguageCountryActivity;
import com.velronex.companion.activity.onboarding.TermsConditionsActivity;
import com.velronex.companion.application.CompanionApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.auth.EncryptedFileStore;
import app.dialog.AppPromotionDialog;
import app.dialog.AppSurveyDialog;
import app.dialog.RecipeDeviceSettingDialog;
import app.dialog.WelcomePostLoginDialog;
import app.dialog.WelcomePreLoginDialog;
import app.util.PreferenceUtils;
import dialog.AppDialog;
import support.Standins;

/**
 * The program's start (README, "Start"), run only by the README's command (mvn -Pstart test).
 * It starts the stand-ins, lets Robolectric create the application from the manifest, launches
 * SplashActivity and follows the screens that the program opens, pressing their buttons as a user
 * would. For each screen it prints the activity, its visible fragments, the texts shown and any
 * dialog over it, and writes a PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Start {
    private static final File OUT = new File("target/start");
    private static int screens;
    private String run;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
        OUT.mkdirs();
        for (File old : OUT.listFiles()) {
            old.delete();
        }
    }

    /** A first run: terms, language and country, the log-in screen (skipped), the home screen. */
    @Test
    public void a_firstRun() throws Exception {
        run = "first-run";
        open(SplashActivity.class, null);
        idleFor(2100);

        TermsConditionsActivity terms = follow(TermsConditionsActivity.class);
        idleUntil(() -> terms.contentText.getText().length() > 0);
        show(terms);
        terms.acceptCheckBox.performClick();
        terms.continueLayout.performClick();

        LanguageCountryActivity language = follow(LanguageCountryActivity.class);
        show(language);
        pick(language, language.languageView, 0);
        pick(language, language.countryView, 0);
        show(language);
        language.confirmView.performClick();
        // The screen loads the feed, then opens the log-in screen.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        LoginHomeActivity login = follow(LoginHomeActivity.class);
        show(login);
        login.skipButton.performClick();
        idle();
        AppDialog skip = (AppDialog) ShadowDialog.getLatestDialog();
        show(login);
        skip.topButton.performClick();
        idle();
        shadowOf(language).receiveResult(new Intent(language, LoginHomeActivity.class),
                shadowOf(login).getResultCode(), null);

        home(follow(HomeActivity.class));
    }

    /** A later start with the seed's user signed in: the home screen with the feed. */
    @Test
    public void b_signedIn() throws Exception {
        run = "signed-in";
        // What the first run and the log-in stored. Robolectric created the application before
        // the test could store them, so its start step that reads them runs again.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "SP_FIRST_RUN_TERMS_CONDITIONS", false);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "sp_skip_onboarding", true);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "sp_first_run", false);
        Standins.signIn();
        // The session is written to its encrypted file in the background.
        EncryptedFileStore store = EncryptedFileStore.getInstance();
        idleUntil(() -> new File(store.userConfigPath).exists());
        synchronized (store) {
            idle();
        }
        CompanionApplication.getInstance().checkSkipOnboarding();

        open(SplashActivity.class, null);
        idleFor(2100);
        home(follow(HomeActivity.class));
    }

    /**
     * The home screen: waits for the feed, closes the dialogs that it opens one after another at
     * start, scrolls through the feed, then shows each tab.
     */
    private void home(HomeActivity home) throws Exception {
        idleUntil(() -> texts(home.getWindow().getDecorView()).size() > 8);
        for (int i = 0; i < 8; i++) {
            settle(4000);
            if (shownDialogs().isEmpty()) {
                break;
            }
            show(home);
            for (Dialog dialog : shownDialogs()) {
                close(dialog);
            }
        }
        RecyclerView feed = home.findViewById(R.id.fragment_home_recipe_list_recyclerView);
        show(home);
        for (int i = 0; i < 4 && feed.canScrollVertically(1); i++) {
            List<String> before = texts(feed);
            feed.scrollBy(0, feed.getHeight() * 2 / 3);
            idleFor(500);
            if (texts(feed).equals(before)) {
                break;
            }
            show(home);
        }
        feed.scrollToPosition(0);
        for (int tab = 1; tab < home.tabLayout.getTabCount(); tab++) {
            home.tabLayout.getTabAt(tab).select();
            settle(1500);
            show(home);
        }
        home.tabLayout.getTabAt(0).select();
        idle();
    }

    /** Presses the button of a start-up dialog that a user presses to go on. */
    private static void close(Dialog dialog) {
        if (dialog instanceof WelcomePostLoginDialog) {
            ((WelcomePostLoginDialog) dialog).gotItButton.performClick();
        } else if (dialog instanceof WelcomePreLoginDialog) {
            ((WelcomePreLoginDialog) dialog).closeImage.performClick();
        } else if (dialog instanceof AppPromotionDialog) {
            ((AppPromotionDialog) dialog).doNotShowButton.performClick();
        } else if (dialog instanceof RecipeDeviceSettingDialog) {
            ((RecipeDeviceSettingDialog) dialog).okText.performClick();
        } else if (dialog instanceof AppSurveyDialog) {
            ((AppSurveyDialog) dialog).remindLaterButton.performClick();
        } else {
            dialog.dismiss();
        }
    }

    /** Opens a list of the language screen and taps its item. */
    private void pick(LanguageCountryActivity screen, View field, int item) throws Exception {
        field.performClick();
        idle();
        show(screen);
        RecyclerView list = screen.languagePicker.list;
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
        idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        idle();
        return controller.get();
    }

    /** Opens the activity that the program started last, as the system would. */
    private <T extends Activity> T follow(Class<T> type) {
        Intent started = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started = next;
        }
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, was " + started);
        }
        return open(type, started);
    }

    /** Closes the screens of a run, as the system does when the app goes away. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    /** Prints the screen and writes its PNG, dialogs drawn over it. */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing runs the views' pending scrolls, so the texts are read after it.
        root.draw(canvas);
        idle();
        root.draw(canvas);

        screens++;
        String name = String.format("%02d-%s-%s", screens, run, activity.getClass().getSimpleName());
        StringBuilder out = new StringBuilder("\n== ").append(name).append('\n');
        out.append("activity:  ").append(activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            List<String> fragments = new ArrayList<>();
            visibleFragments(((FragmentActivity) activity).getSupportFragmentManager(), "", fragments);
            out.append("fragments: ").append(fragments).append('\n');
        }
        out.append("texts:     ").append(texts(root)).append('\n');
        for (Dialog dialog : shownDialogs()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            out.append("dialog:    ").append(dialog.getClass().getName()).append(' ')
                    .append(texts(dialogRoot)).append('\n');
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            int gravity = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int top = gravity == Gravity.BOTTOM ? root.getHeight() - dialogRoot.getHeight()
                    : gravity == Gravity.TOP ? 0 : (root.getHeight() - dialogRoot.getHeight()) / 2;
            canvas.save();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, top);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        File png = new File(OUT, name + ".png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.append("png:       ").append(png.getPath());
        System.out.println(out);
    }

    private static List<Dialog> shownDialogs() {
        Set<Dialog> dialogs = new LinkedHashSet<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(dialog);
            }
        }
        return new ArrayList<>(dialogs);
    }

    private static void visibleFragments(FragmentManager manager, String parent, List<String> out) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible() && fragment.isResumed()) {
                String name = parent + fragment.getClass().getSimpleName();
                out.add(name);
                visibleFragments(fragment.getChildFragmentManager(), name + "/", out);
            }
        }
    }

    /** The texts of the views that are on screen, in the order of the view tree. */
    private static List<String> texts(View root) {
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        return new ArrayList<>(texts);
    }

    private static void collect(View view, Set<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim().replaceAll("\\s+", " ");
            if (!text.isEmpty()) {
                texts.add(text.length() > 80 ? text.substring(0, 80) + "..." : text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the given time pass on the main looper while the network's answers arrive. */
    private static void settle(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 250) {
            Thread.sleep(50);
            idleFor(250);
        }
    }

    /** Runs the main looper, where the network's answers arrive, until the condition holds. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
    }
}
