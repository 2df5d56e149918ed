/*
 * Routes each item from an RxJava stream to SetActivity.onCommonQuestionClick, with the activity
 * bound once by create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetNotifyAction implements Action1 {
  private final SetActivity activity;

  private SetNotifyAction(SetActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SetActivity activity) {
    return new SetNotifyAction(activity);
  }

  @Override
  public void call(Object x) {
    activity.onCommonQuestionClick(x);
  }
}
