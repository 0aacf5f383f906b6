package com.pv.pvtrades.adapter;

/**
 * Adapter of the topic tags on the publish screen. PublishActivity only declares a field of this
 * type (the topic button does nothing yet), so it holds nothing.
 */
public class MyTagAdapter {
}
