/*
 * Lifecycle hooks plus title, text and name change events and message display, shared by the
 * action, detail and item callbacks.
 */
package app.callback;

/**
 * 一些 Presenter的回调方法
 *
 */
public interface BaseCallback {
    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onTitleChanged(String newTitle);

    void onTextChanged(String newText);

    void onNameChanged(String newName);

    void showMessage(String msg);
}
