/*
 * Action1 whose call delegates straight to MyCenterFragment.gotoRecommendation with the emitted
 * value, using the fragment captured by create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterRecommendationAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterRecommendationAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoRecommendation(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterRecommendationAction(fragment);
  }
}
