/*
 * Wraps ExhibitionListLoader.toExhibitions as a Func1 so fetchPage can pass it to map. One shared
 * instance serves every page because the mapper keeps no state and its constructor is private.
 */
package cn.cyrivo.ancientart_android.manager.loader;

import cn.cyrivo.ancientart_android.model.Exhibition;
import cn.cyrivo.ancientart_android.model.HistoryScreenResponse;

import java.util.List;

import rx.functions.Func1;

final class HistoryScreenMapper implements Func1<HistoryScreenResponse, List<Exhibition>> {

    private static final HistoryScreenMapper INSTANCE = new HistoryScreenMapper();

    private HistoryScreenMapper() {
    }

    public static Func1<HistoryScreenResponse, List<Exhibition>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Exhibition> call(HistoryScreenResponse response) {
        return ExhibitionListLoader.toExhibitions(response);
    }
}
