/*
 * Gives the explore fragments a shared lifecycle: onCreateView wraps the subclass layout from
 * getLayoutId() inside the fragment_base container, or calls inflateFallbackView when the id is 0,
 * and then hands the arguments to handleArguments. onViewCreated runs the hooks in a fixed order:
 * injector, initData(savedInstanceState), initView, findViews, initData(), initListeners. Later
 * hooks can therefore rely on injection and on views found earlier. onFirstResume runs on the
 * first onResume, and launchForResult sends rating results back into a RecipeViewModel.
 */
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
import launcher.ActivityLauncher;
import app.recipe2.BookmarkManager;

public abstract class BaseFragment extends ImmersiveFragment {
    public FragmentComponent component;
    public Context context;
    public boolean hasLoaded;
    public ViewGroup rootView;
    public ActivityLauncher launcher;
    /**
     * Applies a result only when its code is RESULT_OK and its data is non-null; otherwise the
     * model is left untouched. A missing key_total_rating yields 0, and a missing key_rating
     * passes null to setRating.
     */
    public static void handleRatingResult(RecipeViewModel model, ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data != null) {
            int totalRating = data.getIntExtra("key_total_rating", 0);
            String rating = data.getStringExtra("key_rating");
            model.setTotalRating(totalRating);
            model.setRating(rating);
        }
    }


    public void findViews(View view) {
    }

    /**
     * Hooks of the recipe detail pages: initData(savedInstanceState) runs before initView(view).
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void initView(View view) {
    }

    public void inflateFallbackView(ViewGroup rootView, LayoutInflater inflater, ViewGroup container) {
        // NOOP
    }
    public void initData() {
    }
    /**
     * Skips finish() when the fragment has no activity or the activity is already finishing.
     */
    public void closeActivity() {
        if(getActivity() !=null  &&  ! getActivity().isFinishing()   )
            getActivity().finish();
    }

    public void releaseHandler() {
    }

    public void unbindScrollListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseHandler();
    }

    public void handleArguments(Bundle extras) {
        // Do nothing as default
    }

    /**
     * Builds the component from the host activity cast to BaseActivity, so a host of any other
     * type throws ClassCastException. Subclasses that build on component call this first.
     */
    public void initInjector() {
        component = DaggerFragmentComponent.newBuilder()
                .setModule(new FragmentModule(((BaseActivity) getActivity()), BaseFragment.this))
                .build();
    }

    public void initListeners() {
        // NOOP
    }

    public abstract int getLayoutId();

    public void onFirstResume(View firstView) {
        // Do nothing here
    }
    /**
     * Needs launcher, which is assigned only at the end of onViewCreated; a call before that
     * throws NullPointerException.
     */
    public void launchForResult(Intent intent, RecipeViewModel viewModel) {
        launcher.launch(intent, result -> handleRatingResult(viewModel, result));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        // A layout id of 0 means the subclass supplies no layout resource and fills rootView
        // itself through inflateFallbackView.
        if (getLayoutId() != 0) {
            View childView = inflater.inflate(getLayoutId(), container, false);
            rootView.addView(childView);
        } else {
            inflateFallbackView(rootView, inflater, container);
        }
        handleArguments(getArguments());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindScrollListener();
        // Drops this fragment's entry from the host's immersive background settings, keyed by its
        // concrete class.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).immersiveBackgroundSettings.remove(BaseFragment.this.getClass());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once hasLoaded is set, later resumes of this instance skip onFirstResume.
        if (!hasLoaded) {
            onFirstResume(rootView);
            hasLoaded = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only these three subclasses refresh bookmarks, and they do so on every start.
        if (this instanceof RecipeListViewAllFragment ||
                this instanceof SearchResultFragment ||
                this instanceof ExploreFilterResultFragment)
            BookmarkManager.getInstance().refreshBookmarks2();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInjector();
        initData(savedInstanceState);
        initView(view);
        findViews(view);
        initData();
        initListeners();
        launcher = new ActivityLauncher(this);
    }

}
