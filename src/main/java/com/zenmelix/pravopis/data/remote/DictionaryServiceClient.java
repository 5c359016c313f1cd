/*
 * Declares the Retrofit endpoints for the paged dictionary list and for search, each returning a
 * list of letter groups.
 */
package com.zenmelix.pravopis.data.remote;

import com.zenmelix.pravopis.data.model.DictionaryItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DictionaryServiceClient {

    @GET("dictionary")
    Call<List<DictionaryItem>> getDictionary(@Query("page") int page);

    /**
     * Sends GET search?page=N&term=..., and Retrofit URL-encodes the term.
     */
    @GET("search")
    Call<List<DictionaryItem>> getSearch(@Query("page") int page, @Query("term") String query);

}
