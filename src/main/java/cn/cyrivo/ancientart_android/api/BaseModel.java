/*
 * Empty abstract Serializable base type; only its subclasses can be instantiated.
 */
package cn.cyrivo.ancientart_android.api;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {}
