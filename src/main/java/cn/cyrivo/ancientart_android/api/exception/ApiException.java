package cn.cyrivo.ancientart_android.api.exception;

/**
 * Has no fields. It is separate from com.evlador.library.callback.ApiException, whose code field
 * RxTransformers reads.
 */
public class ApiException extends Throwable {
}
