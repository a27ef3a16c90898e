/*
 * Splits text into tokens at any single character from a delimiter string, keeping empty tokens
 * between adjacent delimiters. nextToken consumes the remaining text by cutting it at the earliest
 * delimiter. When no delimiter is left, the rest becomes the last token and the text becomes null,
 * which ends hasMoreElements. The token count is computed in advance by running the same loop over
 * the text and then restoring it.
 */
package com.kt.util;

/**
 * 本クラスは本ユーティリティを容易に使ってもらための クラスと
 * 思ってください。
 */
public class StringToken2 {
    // /////////////////////////////////////////////////////////////////////
    // Fields
    // /////////////////////////////////////////////////////////////////////
    private String str; // string info

    private String deli; // delimitor info

    private int count; // number tokens

    /**
     * One-character strings, one per delimiter character.
     */
    private String[] delis; // delimitors

    // /////////////////////////////////////////////////////////////////////
    // public
    // /////////////////////////////////////////////////////////////////////
    /**
     * StringToken2
     * 
     * @param str
     *            テキスト
     * @param deli
     *            デリミタ（複数設定の場合は文字列で）
     */
    public StringToken2(String str, String deli) {
        this.str = str;
        setDelimitor(deli);
        updateCountTokens();
    }

    /**
     * 何回もnextTokenを実行した、countTokensは同じ値を返す
     */
    private void updateCountTokens() {
        String saveStr = str;
        count = 0;
        // While no delimiter has been set, as after setText on a new instance, the count stays 0.
        while (delis != null && hasMoreElements()) {
            nextToken();
            count++;
        }
        str = saveStr;
    }

    /**
     * StringToken2<br>
     * setText, setDelimitor を設定してから countTokens, nextToken を使ってください。
     */
    public StringToken2() {
    }

    /**
     * countTokens
     * 
     * @return トークン数を返す
     */
    public int countTokens() {
        // The total for the text last set, not the number of tokens still unread.
        return count;
    }

    /**
     * setText テキスト設定
     * 
     * @param str
     *            String テキスト
     */
    public void setText(String str) {
        this.str = str;
        updateCountTokens();
    }

    /**
     * setDelimitor デリミタ設定
     * 
     * @param deli
     *            String デリミタ（複数設定の場合は文字列で）
     */
    public void setDelimitor(String deli) {
        this.deli = deli;
        // A null delimiter throws NullPointerException; an empty one yields no delimiters, so the
        // whole text is one token.
        delis = new String[this.deli.length()];
        for (int i = 0; i < this.deli.length(); i++) {
            delis[i] = this.deli.substring(i, i + 1);
        }
        updateCountTokens();
    }

    /**
     * hasMoreElements 次にトークンがあるかどうかを判定する。
     * 
     * @return true: あり／false: なし
     */
    public boolean hasMoreElements() {
        return str != null;
    }

    /**
     * nextToken 次のトークンを取得する。
     * 
     * @return String： 次のトークン
     */
    public String nextToken() {
        String temp = null;
        if (str != null) {
            int idx = -1;
            // Example: on "a,b;;c" with ",;" the earliest match gives "a", "b", "", "c", a count
            // of 4.
            for (int i = 0; i < delis.length; i++) {
                int n = str.indexOf(delis[i]);
                if (n >= 0) {
                    if (idx < 0) {
                        idx = n;
                    } else {
                        if (n < idx) {
                            idx = n;
                        }
                    }
                }
            }
            if (idx >= 0) {
                temp = str.substring(0, idx);
                str = str.substring(idx + 1);
            } else {
                if (str.length() >= 0) {
                    // A trailing delimiter leaves an empty remainder, so "a," yields "a" and then
                    // "".
                    temp = str;
                    str = null;
                }
            }
        }
        return temp;
    }
}
