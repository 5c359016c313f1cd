/*
 * Issues one Retrofit request per call, either a dictionary page or a page of search results for a
 * term, against the base URL the rules use. The request runs asynchronously and nothing is
 * returned to the caller. When a body arrives, its list is turned into an array and handed to the
 * output given at construction; DictionaryInteractor passes itself as that output.
 */
package com.zenmelix.pravopis.data.remote;

import com.zenmelix.pravopis.data.model.DictionaryItem;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches dictionary pages and search results, as RulesService fetches the rules, and hands them
 * to its output.
 */
public class DictionaryService {

    DictionaryServiceOutput output;

    public DictionaryService(DictionaryServiceOutput out)
    {
        output = out;
    }

    public void getDictionary(int page)
    {
        enqueue(client().getDictionary(page));
    }

    public void getSearch(int page, String term)
    {
        enqueue(client().getSearch(page, term));
    }

    /**
     * Builds a new Retrofit and OkHttp client on each request, calling RulesService.baseUrl() each
     * time.
     */
    private DictionaryServiceClient client()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RulesService.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().build())
                .build();
        return retrofit.create(DictionaryServiceClient.class);
    }

    private void enqueue(Call<List<DictionaryItem>> call)
    {
        call.enqueue(new Callback<List<DictionaryItem>>() {
            @Override
            public void onResponse(Call<List<DictionaryItem>> call, Response<List<DictionaryItem>> response) {
                // As for the rules, a non-2xx reply or an empty body gives the output no callback.
                if (response.body() == null) {
                    return;
                }
                // The zero-length array only fixes the element type; toArray allocates an array
                // sized to the list.
                output.itemsRetrieved(response.body().toArray(new DictionaryItem[0]));
            }

            @Override
            public void onFailure(Call<List<DictionaryItem>> call, Throwable t) {
            }
        });
    }

}
