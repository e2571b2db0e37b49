/*
 * Hosts one placeholder view at a time, each a BasePlaceholderLayout subclass built by reflection
 * through its Context constructor. Instances are cached in placeholderMap by simple class name, so
 * switching back reuses the same view. setPlaceholder swaps the shown child, starting the loading
 * animation and applying the clickable attribute for LoadingHolder. removeAllViews stops the
 * animation and turns clickability off again.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velronex.companion.R;
import com.velronex.companion.widget.LoadingPlaceholderView;

import java.util.HashMap;
import java.util.Map;

public class PlaceholderLayout extends FrameLayout {
    /**
     * Taken from the first styleable attribute, defaulting to true, and applied only while a
     * LoadingHolder is shown.
     */
    public boolean clickable;

    public BasePlaceholderLayout curPlaceholder;

    /**
     * Keyed by getSimpleName, so two classes with the same simple name share one slot.
     */
    public Map<String, BasePlaceholderLayout> placeholderMap = new HashMap<>();

    public PlaceholderLayout(Context context) {
        this(context, null);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PlaceholderLayoutStyleable);
        clickable = ta.getBoolean(0, true);
        ta.recycle();
    }

    public View getPlaceholderView(Class<? extends BasePlaceholderLayout> clazz) {
        BasePlaceholderLayout Placeholder = placeholderMap.get(clazz.getSimpleName());

        // A failed creation is not cached, so the next call tries again.
        if (Placeholder == null) {
            Placeholder = createPlaceholder(clazz);
            if (Placeholder != null) {
                placeholderMap.put(clazz.getSimpleName(), Placeholder);
                return Placeholder;
            }
        }

        return Placeholder;
    }

    public View getHolderView(Class<? extends BasePlaceholderLayout> clazz) {
        return getPlaceholderView(clazz);
    }

    public View getClickButton(Class<? extends BasePlaceholderLayout> clazz) {
        BasePlaceholderLayout placeholder = (BasePlaceholderLayout) getPlaceholderView(clazz);
        return placeholder == null ? null : placeholder.getClickButton();
    }

    @SuppressWarnings("unchecked")
    public <T extends BasePlaceholderLayout> T getHolder(Class<T> clazz) {
        return (T) getOrCreatePlaceholder(clazz);
    }

    public BasePlaceholderLayout getOrCreatePlaceholder(Class<? extends BasePlaceholderLayout> clazz) {
        BasePlaceholderLayout Placeholder = placeholderMap.get(clazz.getSimpleName());
        // May end with null when creation fails, and getHolder then returns null as well.
        if (Placeholder == null) {
            Placeholder = createPlaceholder(clazz);
            placeholderMap.put(clazz.getSimpleName(), Placeholder);
        }
        return Placeholder;
    }

    public final BasePlaceholderLayout createPlaceholder(Class<? extends BasePlaceholderLayout> clazz) {
        try {
            // Any failure, such as a subclass lacking a public constructor that takes only a
            // Context, is printed and yields null.
            Class<?> mClass = Class.forName(clazz.getName());
            return (BasePlaceholderLayout) mClass.getConstructor(new Class[]{Context.class}).newInstance(getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public BasePlaceholderLayout getCurPlaceholderLayout() {
        return curPlaceholder;
    }

    /**
     * 清空关闭 loading 动画
     */
    @Override
    public void removeAllViews() {
        // Does nothing when there are no children, so the loading animation is stopped only while
        // something is shown.
        if (getChildCount() > 0) {
            BasePlaceholderLayout loadingHolder = (LoadingHolder) placeholderMap.get(LoadingHolder.class.getSimpleName());
            if (loadingHolder != null) {
                LoadingPlaceholderView loadingPlaceholderView = loadingHolder.getLoadingPlaceholderView();
                if (loadingPlaceholderView != null) {
                    setClickable(false); //还原
                    loadingPlaceholderView.stopLoading();
                }
            }
            super.removeAllViews();
        }
    }

    public void setPlaceholder(Class<? extends BasePlaceholderLayout> clazz) {
        // Any class whose simple name contains RemoveAllViews, such as RemoveAllViewsHolder,
        // clears the container without being instantiated.
        if (clazz.getSimpleName().contains("RemoveAllViews")) {
            curPlaceholder = null;
            removeAllViews();
            return;
        }

        BasePlaceholderLayout newPlaceholder = placeholderMap.get(clazz.getSimpleName());

        // Asking again for the placeholder already shown leaves it, and any running animation,
        // untouched.
        if (null != curPlaceholder && curPlaceholder == newPlaceholder)
            return;

        // Removing first stops a running loading animation before the next placeholder is added.
        removeAllViews();
        if (newPlaceholder == null) {
            newPlaceholder = createPlaceholder(clazz);
        }
        curPlaceholder = newPlaceholder;
        if (curPlaceholder != null) {
            addView(curPlaceholder);
            if (curPlaceholder instanceof LoadingHolder) {
                LoadingPlaceholderView loadingPlaceholderView = curPlaceholder.getLoadingPlaceholderView();
                if (loadingPlaceholderView != null) {
                    setClickable(clickable); //控制当前布局点击事件
                    loadingPlaceholderView.startLoading();
                }
            }
            // Caches a newly created instance; putting back a cached one changes nothing.
            placeholderMap.put(clazz.getSimpleName(), curPlaceholder);
        }
    }
}
