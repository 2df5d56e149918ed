/*
 * Holds a one-method callback for passing an int, usable as a lambda target.
 */
package cn.cyrivo.ancientart_android.utils;

/**
 * 传递 int 值的回调
 */
public class IntCallbackUtils {

    public interface IntCallback {
        void onValue(int value);
    }
}
