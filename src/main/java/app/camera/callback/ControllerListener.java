/*
 * Relays the four camera events to RecipeViewActions: start to finishArrange, stop to showError,
 * focus to onRefresh and blur to saveArrange. Each event is silently dropped while the public
 * controller field is null.
 */
package app.camera.callback;

import ui.callback.RecipeViewActions;

public class ControllerListener extends BaseCameraListener {
    public RecipeViewActions controller;

    public ControllerListener(RecipeViewActions controller) {
        this.controller = controller;
    }

    @Override
    public void onStart() {
        if (this.controller != null) {
            this.controller.finishArrange();
        }
    }

    @Override
    public void onStop() {
        if (this.controller != null) {
            this.controller.showError();
        }
    }

    @Override
    public void onFocus() {
        if (this.controller != null) {
            this.controller.onRefresh();
        }
    }

    @Override
    public void onBlur() {
        if (this.controller != null) {
            this.controller.saveArrange();
        }
    }
}
