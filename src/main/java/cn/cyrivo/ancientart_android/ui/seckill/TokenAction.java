/*
 * Subscriber holding a token string captured when it is created; on emission it passes that token
 * to SeckillWebFragmentNew.sendUserToken, which pushes it into the page. onTokenReceived schedules
 * it on the main thread.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

import rx.functions.Action1;

final class TokenAction implements Action1 {
    private final SeckillWebFragmentNew fragment;
    private final String text;

    private TokenAction(SeckillWebFragmentNew fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static Action1 create(SeckillWebFragmentNew fragment, String text) {
        return new TokenAction(fragment, text);
    }

    @Override
    public void call(Object obj) {
        fragment.sendUserToken(this.text,obj);
    }
}
