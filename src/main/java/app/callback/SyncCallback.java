/*
 * Signals the start and the end of a sync for one presenter and record.
 */
package app.callback;

/**
 * 加载数据的回调方法
 *
 */
public interface SyncCallback {
    void onSyncStarted(int presenterId, long id, String name, String updatedAt);

    void onSyncFinished(int presenterId, long id, String name, String updatedAt);
}
