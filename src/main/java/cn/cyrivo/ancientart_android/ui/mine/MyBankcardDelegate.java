/*
 * Action1 that hands each emitted value to MyBankcardActivity.openAddCard; it differs from
 * MyBankcardAddCardAction only in which activity method it calls.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyBankcardDelegate implements Action1 {
  private final MyBankcardActivity activity;

  private MyBankcardDelegate(MyBankcardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.openAddCard(value);
  }

  public static Action1 create(MyBankcardActivity activity) {
    return new MyBankcardDelegate(activity);
  }
}
