/*
 * Holds a single title string, set once through the constructor.
 */
package com.zenmelix.pravopis.data.model;

public class Detail {

    public String title;

    public Detail(String t)
    {
        title = t;
    }
}
