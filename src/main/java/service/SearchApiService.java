package service;

import com.valdavo.iofficemx.network.model.search.SearchResultGroup;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Full-text search behind app.api.SearchApi: the hits come grouped by module.
 */
public interface SearchApiService {
    @GET("v2/Search/Search")
    Observable<List<SearchResultGroup>> search(@Query("keyword") String keyword);
}
