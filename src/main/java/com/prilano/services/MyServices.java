/*
 * Retrofit interface for the app's web calls: each GET takes a full address through @Url and
 * converts the response body into the named model type, and postBuildUrl sends form fields to
 * build_url.json relative to the base URL.
 */
package com.prilano.services;

import com.prilano.services.model.ArrayNews;
import com.prilano.services.model.AutoLogin;
import com.prilano.services.model.Banners;
import com.prilano.services.model.Categories;
import com.prilano.services.model.Channels;
import com.prilano.services.model.Contents;
import com.prilano.services.model.MyVideos;
import com.prilano.services.model.ResponseApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MyServices {

    @GET
    Call<ResponseApi> borrow(@Url String url);

    @GET
    Call<Contents> getContent(@Url String url);

    @GET
    Call<Channels> getChannels(@Url String url);

    @GET
    Call<MyVideos> getMyVideos(@Url String url);

    /**
     * getContent and getContents have the same signature and return type; only the name differs.
     */
    @GET
    Call<Contents> getContents(@Url String url);

    @GET
    Call<Categories> getCategories(@Url String url);

    @GET
    Call<Banners> getBanners(@Url String url);

    @GET
    Call<ArrayNews> getArrayNews(@Url String url);

    @POST("build_url.json")
    @FormUrlEncoded
    Call<AutoLogin> postBuildUrl(@FieldMap Map<String, Object> params);
}
