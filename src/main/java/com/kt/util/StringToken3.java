package com.kt.util;

public class StringToken3 {
    private String str; // string info

    private String deli; // delimitor info

    /**
     * StringToken3
     */
    public StringToken3(String str, String deli) {
        this.str = str;
        setDelimitor(deli);
    }

    /**
     * StringToken3
     */
    public StringToken3() {
    }

    /**
     * setText テキスト設定
     * 
     * @param str
     *            String テキスト
     */
    public void setText(String str) {
        this.str = str;
    }

    /**
     * setDelimitor デリミタ設定
     * 
     * @param deli
     *            String デリミタ
     */
    public void setDelimitor(String deli) {

        if (deli == null) {
            throw new NullPointerException();
        }
        if (deli.length() == 0) {
            throw new IllegalArgumentException();
        }

        this.deli = deli;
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
            int idx = str.indexOf(deli);
            if (idx >= 0) {
                temp = str.substring(0, idx);
                str = str.substring(idx + deli.length());
            } else if (str.length() >= 0) {
                temp = str;
                str = null;
            }
        }
        return temp;
    }
}
