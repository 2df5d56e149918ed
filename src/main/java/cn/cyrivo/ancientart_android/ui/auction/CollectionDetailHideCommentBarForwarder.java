package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * Unlike its neighbours, this targets CollectionDetailActivity and passes each emitted value to
 * hides the comment bar (rules tab).
 */
final class CollectionDetailHideCommentBarForwarder implements Action1 {
  private final CollectionDetailActivity activity;

  private CollectionDetailHideCommentBarForwarder(CollectionDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(CollectionDetailActivity activity) {
    return new CollectionDetailHideCommentBarForwarder(activity);
  }

  private static Action1 create(CollectionDetailActivity activity) {
    return new CollectionDetailHideCommentBarForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    activity.rlLayoutComment.setVisibility(View.GONE);
  }
}
