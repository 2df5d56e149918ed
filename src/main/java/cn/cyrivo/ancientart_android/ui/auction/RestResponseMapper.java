/*
 * Stateless Rx map step shared as one instance from get; each value is cast to RestResponse and
 * returned unchanged.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.api.RestResponse;

import rx.functions.Func1;

final class RestResponseMapper implements Func1 {
  private static final RestResponseMapper INSTANCE = new RestResponseMapper();

  private RestResponseMapper() {}

  public static Func1 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p0) {
    // A value of another type throws ClassCastException; null passes the cast.
    return (RestResponse) p0;
  }
}
