package com.obtator.shoppingguide.net;

import com.obtator.shoppingguide.model.GoodsBean;
import com.obtator.shoppingguide.model.RushBuyRoundBean;
import com.obtator.shoppingguide.model.SearchHotBean;
import com.obtator.shoppingguide.model.VersionBean;
import com.obtator.shoppingguide.model.db.Today_Classify;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.model.response.ResponseHalfFare;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The app's API: every route is GET {base}api?r=<route>&... with the parameters made by
 * {@link ApiParams#buildParams}; the route itself is the parameter "r".
 */
public interface ApiService {

    /** r=goods/list: filters cid, tab, round, discount=1, new=1, keyword; sort; page, size. */
    @GET("api")
    Observable<ApiResponse<List<GoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    /** r=ddq/rounds */
    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRushRounds(@QueryMap Map<String, String> params);

    /** r=ddq/every (rob, type) */
    @GET("api")
    Observable<ResponseHalfFare> getEveryRushData(@QueryMap Map<String, String> params);

    /** r=today/classify */
    @GET("api")
    Observable<ApiResponse<List<Today_Classify>>> getTodayClassify(@QueryMap Map<String, String> params);

    /** r=index/title: {"hot_search"} */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getTitleData(@QueryMap Map<String, String> params);

    /** r=index/float: {"pic", "url"} or null data */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getFloatAd(@QueryMap Map<String, String> params);

    /** r=index/effects: {"url"} or null data */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getWebEffects(@QueryMap Map<String, String> params);

    /** r=editor/say: {"url"} */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getEditorSay(@QueryMap Map<String, String> params);

    /** r=search/hot */
    @GET("api")
    Observable<ApiResponse<SearchHotBean>> getSearchHot(@QueryMap Map<String, String> params);

    /** r=search/suggest (keyword) */
    @GET("api")
    Observable<ApiResponse<List<String>>> getSearchSuggest(@QueryMap Map<String, String> params);

    /** r=personal/page (code): {"url"} */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getPersonalPage(@QueryMap Map<String, String> params);

    /** r=app/share: {"text", "url"} */
    @GET("api")
    Observable<ApiResponse<Map<String, String>>> getShareInfo(@QueryMap Map<String, String> params);

    /** r=app/version (line = old or pro) */
    @GET("api")
    Observable<ApiResponse<VersionBean>> getVersion(@QueryMap Map<String, String> params);
}
