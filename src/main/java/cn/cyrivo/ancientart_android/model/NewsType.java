/*
 * Holds a news type's id, index and column name as private fields, with no accessors or
 * constructors declared.
 */
package cn.cyrivo.ancientart_android.model;

/**
 * 新闻的类型
 */
public class NewsType {
    private long id;
    private int index;
    private String column;

}
