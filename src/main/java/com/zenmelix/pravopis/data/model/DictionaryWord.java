/*
 * Pairs a word with its description, and sorts words in the reverse of String's natural order.
 */
package com.zenmelix.pravopis.data.model;

public class DictionaryWord implements Comparable<DictionaryWord>{

    private String word;
    private String wordDescription;

    public DictionaryWord(String w, String wd)
    {
        word = w;
        wordDescription = wd;
    }

    public String getWord()
    {
        return word;
    }

    public String getWordDescription()
    {
        return wordDescription;
    }

    // Descending order by word.
    @Override
    public int compareTo(DictionaryWord f) {
        // Comparing f against this reverses the order: with this "a" and f "b" the result is
        // positive, so "b" sorts first.
        return f.word.compareTo(this.word);
    }

}
