/*
 * Entity view that also receives a HostlBean through hostlPay.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.HostlBean;
import com.pv.pvtrades.view.base.EntityView;

public interface HostlView<T> extends EntityView<T> {

    void hostlPay(HostlBean bean);
}
