package app.callback;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 此类提供的动画反馈当所有动画完成的 RecyclerView 中.
 *
 */
public class AnimationEndAwareAnimator extends DefaultItemAnimator implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    /**
     * 动画结束监听器
     */
    public AnimationFinishListener finishListener;

    /**
     * 加标志 当动画结束
     */
    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder holder) {
        isRunning(this);
    }

    /**
     * 加标志 当动画结束
     */
    @Override
    public void onMoveFinished(RecyclerView.ViewHolder holder) {
        isRunning(this);
    }

    /**
     * 所有动画执行完毕后回调
     */
    @Override
    public void onAnimationsFinished() {
        // The listener is not notified while isRunning() is true; it only fires once that check
        // passes.
        if (isRunning()) {
            return;
        }

        // With no listener set, finishing is silent.
        if (finishListener != null) {
            finishListener.onAnimationFinished();
        }
    }

    /**
     * 分配 OnAnimationFinishListener 接收动画完成回调.
     */
    public void setFinishListener(AnimationEndAwareAnimator.AnimationFinishListener finishListener) {
        // Only one listener is held; passing null stops further notifications.
        this.finishListener = finishListener;
    }

    /**
     * 动画结束监听器
     */
    public interface AnimationFinishListener {


        /**
         * 所有动画播放完毕
         */
        void onAnimationFinished();
    }
}
