/*
 * Serves a product editing screen: creating or editing a product, uploading one image, loading a
 * product's details and loading the category tree. All requests except the upload send their
 * fields as one encrypted "parameter" string through HttpUtils. Results go to matching NewProView
 * methods: model, success, info and category. The product request sends the same fields as
 * NewPresenter, plus a fixed type of 1, category_id and list_img.
 */
package com.pv.pvtrades.presenter;

import com.squareup.okhttp.RequestBody;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ImgBean;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.bean.ProductInfoBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.NewProView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewProductPresenter extends BasePresenter<NewProView<List<String>>> {
    private Context context;

    public NewProductPresenter(Context context) {
        this.context = context;
    }

    @Deprecated
    public void newProduct(View view, String productName, String specs, String slideImage, String detailImage, String freight, String productId, String listImg) {
        // Delegates with an empty category_id, so callers of this overload still send a
        // category_id key, holding the empty string.
        newProduct(view, productName, specs, slideImage, detailImage, freight, productId, "", listImg);
    }

    /**
     * 添加产品
     *
     * @param slideImage  轮播图
     * @param detailImage 详情图
     * @param freight     运费
     * @param productId   产品ID
     * @param listImg     列表图
     */
    public void newProduct(View view, String productName, String specs, String
            slideImage, String detailImage, String freight, String productId, String
                                   category_id, String listImg) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getModel().getIds());
        params.put("product_name", productName);
        params.put("specs", specs);
        params.put("slide_image", slideImage);
        params.put("detail_image", detailImage);
        params.put("freight", freight);
        // Without a productId, the request carries no productId key at all.
        if (!TextUtils.isEmpty(productId))
            params.put("productId", productId);
        // Always 1 for this request; the category request below sends type 2.
        params.put("type", 1);
        // Put even when empty or null, unlike productId.
        params.put("category_id", category_id);
        params.put("list_img", listImg);
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);
        this.view.showLoading();
        HttpUtils.newProduct(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> list) {
                NewProductPresenter.this.view.hideLoading();
                NewProductPresenter.this.view.model(list);
            }

            @Override
            public void completeDialog() {
                NewProductPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewProductPresenter.this.view.hideLoading();
            }
        }, stringObjectMap);
    }

    /**
     * Sends only a multipart file part, with no encrypted parameter. When detailImage is null, the
     * map stays empty, yet the loading indicator is shown and the request is still sent.
     */
    public void uploadimage(View view, String detailImage) {
        final Map<String, RequestBody> stringObjectMap = new HashMap<>();

        if (detailImage != null) {
            File file = new File(detailImage);
            // The key closes the quoted part name and adds a filename: for /x/b.png it becomes
            // image"; filename="b.png.
            stringObjectMap.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        this.view.showLoading();
        HttpUtils.uploadimage(new SubscriberRes<ImgBean>(view) {
            @Override
            public void onSuccess(ImgBean img) {
                NewProductPresenter.this.view.hideLoading();
                // The returned ImgBean goes to view.success, which fills in the uploaded image for
                // the caller.
                NewProductPresenter.this.view.success(img);
            }

            @Override
            public void completeDialog() {
                NewProductPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewProductPresenter.this.view.hideLoading();
            }
        }, stringObjectMap);
    }

    /**
     * Looks a product up by productId alone; no storeId or memberId is sent.
     */
    public void productInfo(View view, String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);
        this.view.showLoading();
        HttpUtils.productInfo(new SubscriberRes<ProductInfoBean>(view) {

            @Override
            public void onSuccess(ProductInfoBean productInfoBean) {
                NewProductPresenter.this.view.hideLoading();
                NewProductPresenter.this.view.info(productInfoBean);
            }

            @Override
            public void completeDialog() {
                NewProductPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewProductPresenter.this.view.hideLoading();
            }
        }, stringObjectMap);
    }

    /**
     * Loads categories with type 2. It shows no progress indicator and overrides neither
     * completeDialog nor onError, so both keep the SubscriberRes behavior.
     */
    public void getCategoryData(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);

        HttpUtils.category(new SubscriberRes<List<ProductCategoryBeen>>(view) {
            @Override
            public void onSuccess(List<ProductCategoryBeen> categoryBeen) {
                // Builds two lists index-aligned with categoryBeen: secondBeanList.get(k) holds
                // category k's second level, and thirdBeanList.get(k).get(i) holds the third level
                // under second item i. For 2 top categories where the first has 3 second items,
                // secondBeanList has size 2 and thirdBeanList.get(0) has size 3.
                List<List<ProductCategoryBeen.SecondBean>> secondBeanList = new ArrayList<>();
                List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> thirdBeanList = new ArrayList<>();

                List<ProductCategoryBeen.SecondBean> secondBeans;
                List<List<ProductCategoryBeen.SecondBean.ThirdBean>> thirdBeans;
                for (int k = 0; k < categoryBeen.size(); k++) {
                    // Copies into new ArrayLists, so the view receives lists apart from the ones
                    // held by the beans.
                    secondBeans = new ArrayList<>(categoryBeen.get(k).getSecond());
                    thirdBeans = new ArrayList<>();
                    for (int i = 0; i < categoryBeen.get(k).getSecond().size(); i++) {
                        thirdBeans.add(new ArrayList<>(categoryBeen.get(k).getSecond().get(i).getThird()));
                    }
                    secondBeanList.add(secondBeans);
                    thirdBeanList.add(thirdBeans);
                }
                NewProductPresenter.this.view.category(categoryBeen, secondBeanList, thirdBeanList);
            }
        }, stringObjectMap);

    }

}
