/*
 * Describes one rule group: a title, its detail items read from the JSON key rule_items, and an
 * image name that setImageName can fill in after loading.
 */
package com.zenmelix.pravopis.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RuleItem implements Serializable{

    private String title;

    @SerializedName("rule_items")
    private RuleDetailItem[] rules;

    private String imageName;

    /**
     * Starts with an empty title and an empty rules array, so getNumberOfRules returns 0.
     */
    public RuleItem()
    {
        title = "";
        rules = new RuleDetailItem[0];
    }

    public RuleItem(String t, RuleDetailItem[] rls, String in)
    {
        title = t;
        rules = rls;
        imageName = in;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Throws if rules is null, which the three-argument constructor allows.
     */
    public int getNumberOfRules()
    {
        return rules.length;
    }

    public String getImageName()
    {
        return imageName;
    }

    public RuleDetailItem[] getRules()
    {
        return rules;
    }

    public void setImageName(String image)
    {
        this.imageName = image;
    }


}
