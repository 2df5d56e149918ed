/*
 * Declares nothing beyond BaseView, so implementers supply only the BaseView callbacks.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.base.BaseView;

public interface EmptyView extends BaseView{
}
