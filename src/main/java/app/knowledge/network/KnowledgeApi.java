/*
 * Retrofit declaration of the knowledge-base endpoints under v2/Resource: folder and document
 * listings, note and file details, recommending, favouriting, public rights and folder creation.
 * Each call returns an RxJava Observable that sends the request when subscribed and emits the
 * parsed response. The paths are relative, so the base URL comes from the Retrofit instance that
 * creates this interface.
 */
package app.knowledge.network;

import com.valdavo.iofficemx.module.knowledge.network.model.DocumentInfo;
import com.valdavo.iofficemx.module.knowledge.network.model.FavoriteRequestModel;
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo;
import com.valdavo.iofficemx.module.knowledge.network.model.NoteContent;
import com.valdavo.iofficemx.module.knowledge.network.model.RecommendRequestModel;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface KnowledgeApi {
    @GET("v2/Resource/GetPublicResource")
    Observable<List<FolderDocInfo>> getPublicResource(@Query("folderId") int folderId, @Query("searchText") String searchText);

    @GET("v2/Resource/GetDocFileInfos")
    Observable<List<IoFileAtt>> getDocFileInfos(@Query("docId") int docId);

    @POST("v2/Resource/Recommend")
    Observable<OperationResult> recommend(@Body RecommendRequestModel request);

    @GET("v2/Resource/GetPersonalResource")
    Observable<PagedQueryResponseModel<FolderDocInfo>> getPersonalResource(@Query("folderId") int folderId,
                                                                            @Query("pageIndex") int pageIndex,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("searchText") String searchText);
    @GET("v2/Resource/GetNoteContent")
    Observable<NoteContent> getNoteContent(@Query("noteId") int noteId);

    /**
     * These query names are capitalised (PageIndex, PageSize, SearchText), unlike
     * getPersonalResource. Keep the spelling when editing, since Retrofit sends names exactly as
     * written.
     */
    @GET("v2/Resource/GetFavoriteFmDocs")
    Observable<PagedQueryResponseModel<FolderDocInfo>> getFavoriteDocs(@Query("PageIndex") int pageIndex,
                                                                        @Query("PageSize") int pageSize,
                                                                        @Query("SearchText") String searchText);
    @GET("v2/Resource/GetFmDocInfo")
    Observable<DocumentInfo> getDocumentInfo(@Query("docId") int docId);

    @GET("v2/Resource/CreatePublicRight")
    Observable<BaseResponseModel<Boolean>> createPublicRight(@Query("resourceId") int resourceId);

    @POST("v2/Resource/Favorite")
    Observable<OperationResult> favorite(@Body FavoriteRequestModel model);

    /**
     * A POST with no body: parentId, folderName and isExtend all go in the query string, with the
     * boolean sent as true or false.
     */
    @POST("v2/Resource/FolderCreate")
    Observable<OperationResult> createFolder(@Query("parentId") int parentId,
                                              @Query("folderName") String folderName,
                                              @Query("isExtend") boolean isExtend);
}
