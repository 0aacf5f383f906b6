/*
 * Generic server response envelope: a status code, a message, a record count and two payload
 * slots.
 */
package com.pv.pvtrades.network;

public class BaseEntityRes<T>   {

    public T data;
    public String message;
    public int recordCount;
    public int code;
    public T datas;

}
