/*
 * Routes every value from an Rx stream to MyBankcardActivity.onAddCardClicked, holding just the
 * activity reference given to the factory.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyBankcardAddCardAction implements Action1 {
  private final MyBankcardActivity activity;

  private MyBankcardAddCardAction(MyBankcardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onAddCardClicked(value);
  }

  public static Action1 create(MyBankcardActivity activity) {
    return new MyBankcardAddCardAction(activity);
  }
}
