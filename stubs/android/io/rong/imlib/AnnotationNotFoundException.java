/* Stand-in for RongCloud IMLib 2.x (not served): thrown by RongIMClient.registerMessageType when the class has no @MessageTag. */
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
