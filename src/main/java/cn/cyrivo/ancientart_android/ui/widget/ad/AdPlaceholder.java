/*
 * Declares an empty class with no fields or methods.
 */
package cn.cyrivo.ancientart_android.ui.widget.ad;

public class AdPlaceholder {
}
