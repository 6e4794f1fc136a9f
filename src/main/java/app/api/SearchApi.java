/*
 * Sends a keyword to SearchApiService and returns the grouped results as an Observable list with
 * BaseApi's threading applied; the keyword is passed unchanged.
 */
package app.api;

import android.content.Context;

import com.valdavo.iofficemx.network.model.search.SearchResultGroup;

import java.util.List;

import api.ApiClient;
import service.SearchApiService;
import io.reactivex.Observable;

public class SearchApi extends BaseApi {

    public static Observable<List<SearchResultGroup>> search(Context context,String keyword){
        SearchApiService service = ApiClient.createService(context, SearchApiService.class);
        return addCustomSubscribe(service.search(keyword));
    }
}
