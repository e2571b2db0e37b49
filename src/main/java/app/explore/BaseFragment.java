package app.explore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.base.ImmersiveFragment;
import com.velronex.companion.model.RecipeViewModel;

import app.di.DaggerFragmentComponent;
import app.di.FragmentComponent;
import app.di.FragmentModule;
import app.launcher.ActivityLauncher;
import app.recipe2.BookmarkManager;

/**
 * Base for the app's fragments. x1 fixes the setup order: injector, views, data, listeners, then
 * the result launcher.
 */
public abstract class BaseFragment extends ImmersiveFragment {
    public FragmentComponent component;
    public Context context;
    public boolean hasLoaded;
    public ViewGroup rootView;
    public ActivityLauncher launcher;
    /**
     * Only RESULT_OK results with data are applied. A missing total rating becomes 0, and a
     * missing rating string becomes null.
     */
    public static void handleRatingResult(RecipeViewModel model, ActivityResult result) {
        if (result.e() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.c();
        if (data != null) {
            int totalRating = data.getIntExtra("key_total_rating", 0);
            String rating = data.getStringExtra("key_rating");
            model.setTotalRating(totalRating);
            model.setRating(rating);
        }
    }


    public abstract void findViews(View view);

    public void inflateFallbackView(ViewGroup rootView, LayoutInflater inflater, ViewGroup container) {
        // NOOP
    }
    public void initData() {
    }
    public void closeActivity() {
        if(Q() !=null  &&  ! Q().isFinishing()   )
            Q().finish();
    }

    public void handleArguments(Bundle extras) {
        // Do nothing as default
    }

    public void initInjector() {
        component = DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(((BaseActivity) Q()), BaseFragment.this))
                .build();
    }

    public void initListeners() {
        // NOOP
    }

    public abstract int getLayoutId();

    public void onFirstResume(View firstView) {
        // Do nothing here
    }
    public void launchForResult(Intent intent, RecipeViewModel viewModel) {
        launcher.launch(intent, result -> handleRatingResult(viewModel, result));
    }

    @Override
    public void Y0(Bundle savedInstanceState) {
        super.Y0(savedInstanceState);
        context = Q();
    }

    @Override
    public View c1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every layout is wrapped in fragment_base. A layout id of 0 hands inflation to
        // inflateFallbackView.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        if (getLayoutId() != 0) {
            View childView = inflater.inflate(getLayoutId(), container, false);
            rootView.addView(childView);
        } else {
            inflateFallbackView(rootView, inflater, container);
        }
        // Runs before findViews, so subclasses must not touch view fields here.
        handleArguments(V());

        return rootView;
    }

    @Override
    public void f1() {
        super.f1();
        if (Q() instanceof BaseActivity) {
            ((BaseActivity) Q()).immersiveBackgroundSettings.remove(BaseFragment.this.getClass());

        }
    }

    @Override
    public void t1() {
        super.t1();
        // onFirstResume runs once per instance, not once per view creation.
        if (!hasLoaded) {
            onFirstResume(rootView);
            hasLoaded = true;
        }
    }

    @Override
    public void v1() {
        super.v1();
        // Only these three list screens re-sync bookmarks when this callback runs.
        if (this instanceof RecipeListViewAllFragment ||
                this instanceof SearchResultFragment ||
                this instanceof ExploreFilterResultFragment)
            BookmarkManager.getInstance().refreshBookmarks2();
    }

    @Override
    public void x1(View view, Bundle savedInstanceState) {
        super.x1(view, savedInstanceState);
        initInjector();
        findViews(view);
        initData();
        initListeners();
        // Created last, so launchForResult is unusable during initData and initListeners.
        launcher = new ActivityLauncher(this);
    }

}
