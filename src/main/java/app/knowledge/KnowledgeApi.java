/*
 * Static entry points for knowledge-document requests. Each method creates a service for
 * app.knowledge.network.KnowledgeApi through ApiClient.createService with the given context and
 * calls one service method with its arguments. It then returns the resulting Observable after
 * passing it through BaseApi.addCustomSubscribe. No state is kept between calls, and a new service
 * is created on every call.
 */
package app.knowledge;

import android.content.Context;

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

import api.ApiClient;

import app.api.BaseApi;

import io.reactivex.Observable;

public class KnowledgeApi extends BaseApi {
    /**
     * Calls the service's createPublicRight with the document id; the result is typed as a Boolean
     * response model.
     */
    public static Observable<BaseResponseModel<Boolean>> unfavorite(Context context, int docId) {
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).createPublicRight(docId));
    }
    /**
     * Forwards docId, title and the boolean docUrl to the service's createFolder, in that order.
     */
    public static Observable<OperationResult> editDocument(Context context, int docId, String title, boolean docUrl) {
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).createFolder(docId, title, docUrl));
    }

    /**
     * Sends the id and flag together in one FavoriteRequestModel body rather than as separate
     * arguments.
     */
    public static Observable<OperationResult> setFavorite(Context context, int docId, boolean isFavorite){
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).favorite(new FavoriteRequestModel(docId, isFavorite)));
    }

    public static Observable<DocumentInfo> getDocumentInfo(Context context, int docId) {
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).getDocumentInfo(docId));
    }

    public static Observable<List<IoFileAtt>> getAttachments(Context context, int docId) {
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).getDocFileInfos(docId));
    }

    /**
     * Sends id, pageNo and keyword to the service's getFavoriteDocs, in the same order as the
     * parameters.
     */
    public static Observable<PagedQueryResponseModel<FolderDocInfo>> getFolderDocs(Context context, int id, int pageNo, String keyword) {
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).getFavoriteDocs(id, pageNo, keyword));
    }

    public static Observable<NoteContent> getNoteContent(Context context, int docId) {
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).getNoteContent(docId));
    }

    /**
     * pageNo goes to getPersonalResource as its page index and pageSize as its page size.
     */
    public static Observable<PagedQueryResponseModel<FolderDocInfo>> searchFolderDocs(Context context, int id, int pageSize, int pageNo, String keyword) {
        // This method takes pageSize before pageNo, while the service call takes pageNo before
        // pageSize, so callers follow this method's order.
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).getPersonalResource(id, pageNo, pageSize, keyword));
    }

    public static Observable<List<FolderDocInfo>> getRecentDocs(Context context, int pageSize, String title) {
        // Uses getPublicResource with pageSize and title; the result is a plain list with no
        // paging wrapper.
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).getPublicResource(pageSize, title));
    }

    public static Observable<OperationResult> recommendDocs(Context context, int docId, int userId) {
        // Packs docId and userId into a RecommendRequestModel body.
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, app.knowledge.network.KnowledgeApi.class).recommend(new RecommendRequestModel(docId, userId)));
    }
}
