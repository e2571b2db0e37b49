/*
 * Relays start to onLoadMore and stop to onClear on the controller, and ignores both while it is
 * null.
 */
package app.camera.callback;

import ui.callback.RecipeViewActions;

public class StartStopListener implements CameraEventListener {
    public RecipeViewActions controller;

    public StartStopListener(RecipeViewActions controller) {
        this.controller = controller;
    }


    @Override
    public void onStart() {
        if (this.controller != null) {
            this.controller.onLoadMore();
        }
    }

    @Override
    public void onStop() {
        if (this.controller != null) {
            this.controller.onClear();
        }
    }
}
