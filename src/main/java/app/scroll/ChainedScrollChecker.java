package app.scroll;

import android.graphics.PointF;
import android.view.View;

import app.scrollbound.ScrollBoundaryChecker;

import app.scrollutil.ScrollUtils;

/**
 * Uses the delegate when one is set, otherwise falls back to {@link ScrollUtils}.
 */
public class ChainedScrollChecker implements ScrollBoundaryChecker {

  /**
   * When set, the delegate decides both directions, and anchorPoint and checkEnabled are not used.
   */
  public ScrollBoundaryChecker delegate;

  public PointF anchorPoint;

  /**
   * Passed only to forward checks. Backward checks never read it.
   */
  public boolean checkEnabled = true;

  @Override
  public boolean canScrollBackward(View child) {
    if (delegate != null) {
      return delegate.canScrollBackward(child);
    }
    return ScrollUtils.canScrollBackward(child, anchorPoint);
  }

  @Override
  public boolean canScrollForward(View child) {
    if (delegate != null) {
      return delegate.canScrollForward(child);
    }
    return ScrollUtils.canScrollForward(child, anchorPoint, checkEnabled);
  }
}
