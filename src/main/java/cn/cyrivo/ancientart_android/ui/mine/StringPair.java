/*
 * Holds two strings together; the constructor sets both, and the public fields let callers read or
 * replace either one afterwards.
 */
package cn.cyrivo.ancientart_android.ui.mine;

public class StringPair {

    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
