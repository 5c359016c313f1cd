/*
 * Holds one rule's name and text. Gson maps the JSON keys title and text onto these fields.
 */
package com.zenmelix.pravopis.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a RuleItem, which is Serializable too.
 */
public class RuleDetailItem implements Serializable {

    @SerializedName("title")
    private String ruleName;

    @SerializedName("text")
    private String ruleText;

    public RuleDetailItem(String rn, String rt)
    {
        ruleName = rn;
        ruleText = rt;
    }

    public String getRuleName()
    {
        return ruleName;
    }

    public String getRuleText()
    {
        return ruleText;
    }

}
