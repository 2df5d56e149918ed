/*
 * Screen callbacks for a collection list: one receives the CollectionVO list, the other, with no
 * arguments, reports an item removal.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.base.BaseView;
import cn.cyrivo.ancientart_android.model.CollectionVO;

import java.util.List;

public interface CollectionView extends BaseView {
    void showConcerns(List<CollectionVO> response);

    void onItemRemoved();
}
