/*
 * Relays start to hideLoading, stop to clearPlaceholder, focus to onSearch and blur to onRetry on
 * the controller, skipping each while it is null, and carries an enabled flag for callers to read.
 */
package app.camera.callback;

import ui.callback.RecipeViewActions;

public class ToggleListener extends BaseCameraListener {
    public RecipeViewActions controller;
    /**
     * Stays false when the listener is built with the one-argument constructor.
     */
    public boolean enabled;

    public ToggleListener(RecipeViewActions controller) {
        this.controller = controller;
    }

    public ToggleListener(RecipeViewActions controller, boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }


    @Override
    public void onStart() {
        if (this.controller != null) {
            this.controller.hideLoading();
        }
    }

    @Override
    public void onStop() {
        if (this.controller != null) {
            this.controller.clearPlaceholder();
        }
    }

    @Override
    public void onFocus() {
        if (this.controller != null) {
            this.controller.onSearch();
        }
    }

    @Override
    public void onBlur() {
        if (this.controller != null) {
            this.controller.onRetry();
        }
    }
}
