/*
 * Loads exhibition history in pages of ten. fetchPage asks ApiRequestManager for the page number
 * inherited from BaseLoader, then maps each HistoryScreenResponse to its exhibition list through
 * HistoryScreenMapper.
 */
package cn.cyrivo.ancientart_android.manager.loader;

import android.content.Context;

import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.Exhibition;
import cn.cyrivo.ancientart_android.model.HistoryScreenResponse;

import com.evlador.library.listview.loader.BaseLoader;

import java.util.List;

import rx.Observable;

public class ExhibitionListLoader extends BaseLoader<Exhibition> {

    private final int pageSize = 10;

    @Override
    protected Observable<List<Exhibition>> fetchPage(Context context) {
        return ApiRequestManager.getInstance()
                .getHistoryScreen(page, pageSize).map(HistoryScreenMapper.getInstance());
    }

    /**
     * Package-private so HistoryScreenMapper can call it; it returns whatever getExhibitions
     * gives, null included.
     */
    static List<Exhibition> toExhibitions(HistoryScreenResponse response) {
        return response.getExhibitions();
    }
}
