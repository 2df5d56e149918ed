/*
 * Lets the web bridge notify its host when the page requests the user token.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

public interface TokenCallback{
        void onTokenReceived(String token);
    }
