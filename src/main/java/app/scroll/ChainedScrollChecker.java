/*
 * Decides whether a pull-to-refresh layout may refresh or load more for a child view. Each check
 * asks the delegate when one is set, and otherwise falls back to SmartUtil's default checks using
 * anchorPoint.
 */
package app.scroll;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Uses the delegate when one is set, otherwise falls back to {@link SmartUtil}.
 */
public class ChainedScrollChecker implements ScrollBoundaryDecider {

  public ScrollBoundaryDecider delegate;

  /**
   * Only the SmartUtil fallback reads this point, and it stays null until assigned.
   */
  public PointF anchorPoint;

  /**
   * Only canLoadMore passes this flag to SmartUtil, so canRefresh ignores it.
   */
  public boolean checkEnabled = true;

  @Override
  public boolean canRefresh(View child) {
    if (delegate != null) {
      return delegate.canRefresh(child);
    }
    return SmartUtil.canRefresh(child, anchorPoint);
  }

  @Override
  public boolean canLoadMore(View child) {
    if (delegate != null) {
      return delegate.canLoadMore(child);
    }
    return SmartUtil.canLoadMore(child, anchorPoint, checkEnabled);
  }
}
