/* Stand-in for RongCloud IMLib 2.x (not served): names a message content type (value) and how it is stored (flag). */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int ISPERSISTED = 1;
    /** Counted as unread; implies persisted. */
    int ISCOUNTED = 3;

    String value();

    int flag() default 0;
}
