/*
 * Makes SetActivity an RxJava Action1 that sends each emitted value to the activity's
 * openCommonQuestion method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetActivityOpenCommonQuestionAction implements Action1 {
    private final SetActivity activity;

    private SetActivityOpenCommonQuestionAction(SetActivity setActivity) {
        this.activity = setActivity;
    }

    /**
     * Every call returns a fresh wrapper. The wrapper keeps the given activity reachable for as
     * long as it is held.
     */
    public static Action1 of(SetActivity target) {
        return new SetActivityOpenCommonQuestionAction(target);
    }

    private static Action1 newInstance(SetActivity target) {
        return new SetActivityOpenCommonQuestionAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.openCommonQuestion(obj);
    }
}
