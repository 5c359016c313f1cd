/*
 * Fetches the rules from the server asynchronously with Retrofit and passes them, as an array, to
 * the RulesServiceOutput given at construction. Each getRules call builds a new OkHttp client and
 * Retrofit instance, then enqueues a single request.
 */
package com.zenmelix.pravopis.data.remote;

import com.zenmelix.pravopis.data.model.RuleItem;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RulesService {

    RulesServiceOutput output;

    public RulesService(RulesServiceOutput out)
    {
        output = out;
    }

    /**
     * The server's base address, for this service and DictionaryService: the system property
     * api.url where it is set, else the app's own server.
     */
    static String baseUrl() {
        return System.getProperty("api.url", "https://api.example/");
    }

    public void getRules()
    {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Retrofit requires the base URL to end in '/', so an api.url value without one makes this
        // builder throw.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        RulesServiceClient client = retrofit.create(RulesServiceClient.class);
        Call<List<RuleItem>> call = client.getRules();
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers these
        // callbacks on the main thread.
        call.enqueue(new Callback<List<RuleItem>>() {
            @Override
            public void onResponse(Call<List<RuleItem>> call, Response<List<RuleItem>> response) {
                // Unsuccessful responses such as HTTP 404, and empty ones, have a null body, so
                // output is not called.
                if (response.body() == null) {
                    return;
                }
                // Passing a zero-length array lets toArray allocate a RuleItem[] of the right
                // size.
                output.itemsRetrieved(response.body().toArray(new RuleItem[0]));
            }

            // Network and conversion errors end here, and output is not called.
            @Override
            public void onFailure(Call<List<RuleItem>> call, Throwable t) {
            }
        });
    }

}
