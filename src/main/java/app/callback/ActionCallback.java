/*
 * Callbacks for load, refresh, clear and cancel actions, and for requests to refresh the page or
 * close dialogs.
 */
package app.callback;

/**加载、刷新、清空、点击取消 后的回调方法
 *
 */
public interface ActionCallback  extends BaseCallback{
    void onLoad();

    void onRefresh();

    void onClear();

    void onCancel();

    void requestPageRefresh();

    void closeDialogs();
}
