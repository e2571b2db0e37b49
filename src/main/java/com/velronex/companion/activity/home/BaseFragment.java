package com.velronex.companion.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velronex.companion.dagger.base.DaggerFragmentComponent;
import com.velronex.companion.event.GrpcDeviceStatusEvent;
import com.velronex.companion.dagger.base.FragmentComponent;
import com.velronex.companion.dagger.base.FragmentModule;
import com.velronex.companion.model.RecipeViewModel;

import launcher.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the v1 fragments. Once the view is made it runs initDagger, initIntent, initUI,
 * initListeners and initData in that order. onRenderUI runs once per view, after the view has
 * first been resumed and laid out; isInitialed is set from then on.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected View mRootView;
    protected FragmentComponent fragmentComponent;
    protected boolean isInitialed;
    private boolean renderPosted;
    private ActivityLauncher activityResultLauncher;

    protected abstract int getLayout();

    protected abstract void initUI(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered while the fragment is being created, as result launchers must be.
        activityResultLauncher = new ActivityLauncher(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDagger();
        // Subclasses read their arguments here; a fragment made without any gets an empty bundle.
        initIntent(getArguments() != null ? getArguments() : new Bundle());
        initUI(view);
        initListeners();
        initData();
        // Like BaseActivity, every screen listens on the bus; deviceStatus below is its base hook.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!renderPosted) {
            renderPosted = true;
            View rootView = mRootView;
            rootView.post(() -> {
                // Dropped when the view was destroyed before the first layout.
                if (rootView == getView()) {
                    onRenderUI(rootView);
                    isInitialed = true;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        renderPosted = false;
        isInitialed = false;
    }

    protected void initDagger() {
        fragmentComponent = DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule((AppCompatActivity) getActivity(), this, this))
                .build();
    }

    protected void initIntent(@NonNull Bundle bundle) {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void onRenderUI(View view) {
    }

    public ActivityLauncher getActivityResultLauncher() {
        return activityResultLauncher;
    }

    /**
     * Opens a recipe; the rating given there is written back into the model the list shows.
     */
    public void startRecipeDetailActivity(Intent intent, RecipeViewModel model) {
        activityResultLauncher.launch(intent, result -> app.explore.BaseFragment.handleRatingResult(model, result));
    }

    /**
     * A device status pushed by the gRPC client; screens that show devices override it.
     */
    @Subscribe
    public void deviceStatus(GrpcDeviceStatusEvent event) {
    }

    /**
     * Called when the tab that shows this fragment is tapped again.
     */
    public void onTabReselected() {
    }
}
