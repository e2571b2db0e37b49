/*
 * Relays start to showLoading and stop to onResume2 on the controller, skipping both while it is
 * null; focus and blur are accepted but do nothing.
 */
package app.camera.callback;

import ui.callback.RecipeViewActions;

public class FocusOnlyListener extends BaseCameraListener {
    public RecipeViewActions controller;

    public FocusOnlyListener(RecipeViewActions controller) {
        this.controller = controller;
    }


    @Override
    public void onStart() {
        if (this.controller != null) {
            this.controller.showLoading();
        }
    }

    @Override
    public void onStop() {
        if (this.controller != null) {
            this.controller.onResume2();
        }
    }

    @Override
    public void onFocus() {
        // ignore action
    }

    @Override
    public void onBlur() {
        // ignore action
    }
}
