/*
 * Client wrappers for circulation requests: reading details, submitting, confirming, returning,
 * recalling, removing, saving, discussions, labels, messages, favorites and adding employees. Each
 * method obtains CirculationApiService from ApiClient with the caller's Context. Where the service
 * takes a request model, the method packs its arguments into one. It then returns the service's
 * Observable through addCustomSubscribe. The methods keep no state and do not call each other.
 */
package app.api;

import android.content.Context;

import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;
import com.valdavo.iofficemx.network.model.circulation.AddDiscussionRequestModel;
import com.valdavo.iofficemx.network.model.circulation.CirculationDetail;
import com.valdavo.iofficemx.network.model.circulation.CirculationFavoriteBean;
import com.valdavo.iofficemx.network.model.circulation.CirculationRequestModel;
import com.valdavo.iofficemx.network.model.circulation.ConfirmRequestModel;
import com.valdavo.iofficemx.network.model.circulation.EmpAddUpRequestModel;
import com.valdavo.iofficemx.network.model.circulation.Label;
import com.valdavo.iofficemx.network.model.circulation.MsgListResponseModel;
import com.valdavo.iofficemx.network.model.circulation.SaveRequestModel;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import java.util.List;

import api.ApiClient;
import service.CirculationApiService;
import io.reactivex.Observable;

public class CirculationApi extends BaseApi {

    /**
     * 获取传阅详细信息
     */
    public static Observable<CirculationDetail> getCirculationDetail(Context context, int id, String language, Boolean clearMsg, int initiatorId, boolean isSign) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // clearMsg is a boxed Boolean and goes to the service unchanged, so a null from the caller
        // is passed through as null.
        return addCustomSubscribe(apiService.getDetail(id, language, clearMsg, initiatorId, isSign));
    }

    /**
     * 获取传阅详细信息
     */
    public static Observable<CirculationDetail> getCirculationByModel(Context context, int id, String language) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // This method, submitCirculation, returnCirculation and recallCirculation all send the
        // same CirculationRequestModel of id and language; only the service method differs.
        CirculationRequestModel model = new CirculationRequestModel(id,language);
        return addCustomSubscribe(apiService.getDetailByModel(model));
    }


    /**
     * 提交传阅
     */
    public static Observable<OperationResult> submitCirculation(Context context, int id, String language) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        CirculationRequestModel model = new CirculationRequestModel(id,language);
        // Submits with the same id-and-language model that getCirculationByModel uses for reading.
        return addCustomSubscribe(apiService.submit(model));
    }

    public static Observable<OperationResult> processCirculation(Context context, int id) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // Only the id is sent; no language or request model is built.
        return addCustomSubscribe(apiService.process(id));
    }

    /**
     * 删除传阅
     */
    public static Observable<OperationResult> removeCirculation(Context context, int id) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // Calls remove; deleteCirculation below calls removeFavorite instead.
        return addCustomSubscribe(apiService.remove(id));
    }

    /**
     * 取消收藏
     */
    public static Observable<OperationResult> deleteCirculation(Context context, int id) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // Despite its name, this calls removeFavorite, not remove.
        return addCustomSubscribe(apiService.removeFavorite(id));
    }

    /**
     * 删除传阅
     */
    public static Observable<OperationResult> removeCirculations(Context context, List<Integer> ids) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // All ids go in one request as a list; an empty list is still sent.
        return addCustomSubscribe(apiService.removeAll(ids));
    }
    /**
     * 确认传阅
     */
    public static Observable<OperationResult> confirmCirculation(Context context, int id,String language,String remark) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // The remark is sent as given, together with id and language, inside one
        // ConfirmRequestModel.
        ConfirmRequestModel requestModel = new ConfirmRequestModel(id,language,remark);
        return addCustomSubscribe(apiService.confirm(requestModel));
    }

    /**
     * 添加讨论
     */
    public static Observable<OperationResult> addDiscussion(Context context, int id, String language, String message) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // id, language and message travel together in one AddDiscussionRequestModel; message is
        // not checked for empty text here.
        AddDiscussionRequestModel requestModel = new AddDiscussionRequestModel(id, language, message);
        return addCustomSubscribe(apiService.addDiscussion(requestModel));
    }

    /**
     * 保存传阅
     */
    public static Observable<OperationResult> saveCirculation(Context context,
                                                               int circulationId,
                                                               String title,
                                                               String context_,
                                                               String language,
                                                               SelectModel empSelected,
                                                               boolean ProxyEnable,
                                                               int type,
                                                               List<Integer> selectKeys,
                                                               boolean isEdit,
                                                               SelectModel proxy,
                                                               SelectModel operator,
                                                               boolean is_shouquanexists) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // The constructor order differs from this method's parameters: proxy comes before
        // empSelected, and a fixed false is inserted right after language. Keep this mapping if
        // either signature changes, or values will land in the wrong fields.
        SaveRequestModel model = new SaveRequestModel(circulationId, title, context_, language, false, proxy, empSelected, ProxyEnable,type,selectKeys,isEdit,operator,is_shouquanexists);
        return addCustomSubscribe(apiService.save(model));
    }

    /**
     * 获取传阅标签
     */
    public static Observable<List<Label>> getLabels(Context context, int id, String language) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // The last three arguments are fixed as 0, Integer.MAX_VALUE and an empty string, so
        // callers choose only id and language.
        return addCustomSubscribe(apiService.getLabels(id, language, 0, Integer.MAX_VALUE, ""));
    }

    /**
     * 传阅消息获取
     */
    public static Observable<MsgListResponseModel> getMessages(Context context, int circulationId, int sorttype, int isblock, int pageIndex, String language) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // A null language is replaced with an empty string before sending; the other arguments,
        // including pageIndex, go through unchanged.
        return addCustomSubscribe(apiService.getMessages(circulationId, sorttype, isblock, pageIndex, language==null?"":language));
    }

    /**
     * 传阅列表加载
     */
    public static Observable<MsgListResponseModel> getMessageList(Context context ,  int sorttype, int isblock) {
            CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // Unlike getMessages, this sends no circulation id, page index or language, only sorttype
        // and isblock.
        return addCustomSubscribe(apiService.getMessageList(sorttype, isblock));
    }

    /**
     * 获取传阅收藏夹列表
     */
    public static Observable<PagedQueryResponseModel<CirculationFavoriteBean>> getFavorites(Context context,  int pageindex, int pagesize, String searchText) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // Paging values are not checked, and searchText is not null-guarded as it is in getMessages.
        return addCustomSubscribe(apiService.getFavorites(pageindex,pagesize,searchText));
    }
    /**
     * 退回传阅
     */
    public static Observable<OperationResult> returnCirculation(Context context, int id, String language) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        CirculationRequestModel model = new CirculationRequestModel(id,language);
        // Uses the same request model as getCirculationByModel; only the service's sendBack call
        // differs.
        return addCustomSubscribe(apiService.sendBack(model));
    }
    /**
     * 召回传阅
     */
    public static Observable<OperationResult> recallCirculation(Context context, int id, String language) {
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        CirculationRequestModel model = new CirculationRequestModel(id,language);
        // Goes through the service's recall call with the same model as returnCirculation.
        return addCustomSubscribe(apiService.recall(model));
    }

    /**
     * 传阅增加人员
     */
    public static Observable<OperationResult> addEmployees(Context context, int circulationId, String language, SelectModel model){
        CirculationApiService apiService = ApiClient.createService(context, CirculationApiService.class);
        // The SelectModel is wrapped as given with circulationId and language; nothing is filtered
        // here.
        EmpAddUpRequestModel requestModel = new EmpAddUpRequestModel(circulationId,language,model);
        return addCustomSubscribe(apiService.addEmployees(requestModel));
    }
}
