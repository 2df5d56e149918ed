/*
 * Callback that receives the entered code once every box is filled.
 */
package cn.cyrivo.ancientart_android.ui.widget.checkcode;

/**
 * 验证码输入完成监听
 */
public interface CodeCompleteListener {

    void onCodeComplete(String code);

}
