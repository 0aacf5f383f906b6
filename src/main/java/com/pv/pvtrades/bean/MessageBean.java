/*
 * Holds a list of MessageBeanData entries and nothing else.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class MessageBean {

    public List<MessageBeanData> list;
}
