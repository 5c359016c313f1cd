/*
 * Groups dictionary words under one letter. The one-argument constructor starts with an empty
 * array rather than null, and setWords can replace the array later.
 */
package com.zenmelix.pravopis.data.model;

public class DictionaryItem {

    private String letter;

    private DictionaryWord[] words;

    /**
     * Starts false, and no method shown here changes it.
     */
    private Boolean isFromSearch = false;

    public DictionaryItem(String let)
    {
        letter = let;
        words = new DictionaryWord[0];
    }

    public DictionaryItem(String let, DictionaryWord[] ws)
    {
        letter = let;
        words = ws;
    }

    public String getLetter()
    {
        return letter;
    }

    public DictionaryWord[] getWords()
    {
        return words;
    }

    public Boolean getIsFromSearch() { return isFromSearch; }

    public void setWords(DictionaryWord[] words)
    {
        this.words = words;
    }

}
