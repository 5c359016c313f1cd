package com.zenmelix.pravopis.data.remote;

import com.zenmelix.pravopis.data.model.RuleItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Declares one Retrofit endpoint, GET rules, which returns the whole rule list without paging.
 */
public interface RulesServiceClient {

    @GET("rules")
    Call<List<RuleItem>> getRules();

}
