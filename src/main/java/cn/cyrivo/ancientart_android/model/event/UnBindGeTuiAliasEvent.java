/*
 * Event with no payload beyond a fixed label passed to the Event constructor.
 */
package cn.cyrivo.ancientart_android.model.event;

public class UnBindGeTuiAliasEvent extends Event {

    public UnBindGeTuiAliasEvent() {
        super("解绑个推别名");
    }
}
