package cn.cyrivo.ancientart_android.model;

/**
 * The collection of an order detail. It carries the same fields as OrderCollectionVo.
 */
public class CollectionOrderVo extends OrderCollectionVo {
}
