/*
 * Callbacks for product category lists, a ProductInfoBean, a generic model and an ImgBean success
 * result.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.ImgBean;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.bean.ProductInfoBean;

import java.util.List;

public interface NewProView<T> extends BaseView {

    /**
     * A default no-op, so implementers override it only when they need categories. The lists carry
     * the first, second and third category levels, and each deeper level is nested in one more
     * list.
     */
    default void category(List<ProductCategoryBeen>list,
                                 List<List<ProductCategoryBeen.SecondBean>>secondLevel,
                                 List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>>thirdLevel){}

    void info(ProductInfoBean bean);

    void model(T model);

    void success(ImgBean img);

}
