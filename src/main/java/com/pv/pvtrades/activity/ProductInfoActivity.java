/*
 * Lets the user edit an existing product listing. On start it asks the presenter for the product;
 * info() then fills the title, freight, first spec row, extra spec rows, five slide images, a
 * cover image and a list of detail images, and category() shows the category name. Each image slot
 * opens a picker whose request code comes back in onActivityResult, which sets cur and uploads the
 * file. success() then stores the returned path where cur points. The OK button validates the
 * fields, packs specs and image paths into presenter.newProduct, and model() reports success and
 * closes the screen.
 */
package com.pv.pvtrades.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.FormatEditAdapter;
import com.pv.pvtrades.adapter.ProPicEditAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.FormatBean;
import com.pv.pvtrades.bean.ImgBean;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.bean.ProductInfoBean;
import com.pv.pvtrades.bean.SpecsBean;
import com.pv.pvtrades.presenter.NewProductPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.view.NewProView;
import com.pv.pvtrades.widget.PickerViewHelper;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements NewProView with List<String>, so model() receives a List<String> on a successful
 * save; the long-click listener handles deleting slide images.
 */
public class ProductInfoActivity extends ToolBarColorActivity<NewProductPresenter> implements NewProView<List<String>>, View.OnLongClickListener {

    /**
     * Request codes for the pickers: PIC_1 to PIC_5 are the five slide slots, BIG_PIC appends to
     * the detail image list and PIC_7 replaces the cover image.
     */
    public static final int PIC_1 = 1;
    public static final int PIC_2 = 2;
    public static final int PIC_3 = 3;
    public static final int PIC_4 = 4;
    public static final int PIC_5 = 5;
    public static final int BIG_PIC = 6;
    public static final int PIC_7 = 7;

    ImageView mIv1;
    ImageView mIv2;
    ImageView mIv3;
    ImageView mIv4;
    ImageView mIv5;
    ImageView mIvFeng;
    EditText mEtTitle;
    EditText mEtFormat;
    EditText mEtPrice;
    EditText mEtNum;
    RecyclerView mRecycleView;
    EditText mEtFee;
    RecyclerView mRecycleView2;
    TextView tvCategory;

    /**
     * Filled from info() and sent back with newProduct, so the save applies to the loaded product.
     */
    private String mProductId;
    /**
     * Server paths of the five slide slots, index 0 to 4. An empty entry marks an empty slot. The
     * array always has five entries, so the comma-joined string keeps a position for every slot.
     */
    private String[] imgs = new String[5];
    /**
     * Rebuilt from scratch on each OK press: the fixed first spec row first, then the adapter rows
     * in order.
     */
    private List<SpecsBean> specsList = new ArrayList<>();
    /**
     * Result of the most recent picker run; only its first item and compressed path are used.
     */
    private List<LocalMedia> selectList;
    private String mFilePath;
    /**
     * Holds only the extra spec rows; the first spec lives in mEtFormat, mEtPrice and mEtNum.
     */
    private FormatEditAdapter mFormatEditAdapter = new FormatEditAdapter(getContext(), new ArrayList<FormatBean>());
    /**
     * Detail image paths from the loaded product, handed to ProPicEditAdapter in info().
     */
    List<String> productImgs = new ArrayList<>();
    private ProPicEditAdapter mPicAdapter;
    private View mFooter;
    /**
     * Category tree from category(): pList is the first level, and optaions2 and optaions3 are
     * indexed in parallel by first-level index and then second-level index.
     */
    private List<ProductCategoryBeen> pList;
    private List<List<ProductCategoryBeen.SecondBean>> optaions2;
    private List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> optaions3;
    /**
     * category_id is the product's original category, kept for the name lookup in category().
     * category is the id actually submitted and is changed by the picker. list_img is the cover
     * path.
     */
    private String category_name;
    private int category_id;
    private String list_img;
    private int category;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Cover width is the screen width minus 20dp and its height is half of that; for example,
        // 1080px at density 3 gives 1080 - 60 = 1020 wide and 510 high.
        int mTxtScreenWidth = getWindowManager().getDefaultDisplay().getWidth() - dip2px(getContext(), 20);

        ViewGroup.LayoutParams mPhotoLinearPar = mIvFeng.getLayoutParams();
        mPhotoLinearPar.width = mTxtScreenWidth;
        mPhotoLinearPar.height = mTxtScreenWidth / 2;
        mIvFeng.setLayoutParams(mPhotoLinearPar);
        mIvFeng.setAdjustViewBounds(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        mRecycleView2.setLayoutManager(layoutManager2);

        // Long press on a slide slot offers to clear it. The cover also gets this listener, but
        // onLongClick has no case for it, so it just consumes the press.
        mIv1.setOnLongClickListener(this);
        mIv2.setOnLongClickListener(this);
        mIv3.setOnLongClickListener(this);
        mIv4.setOnLongClickListener(this);
        mIv5.setOnLongClickListener(this);
        mIvFeng.setOnLongClickListener(this);

        // The launching intent must carry extras with a productId string.
        Bundle extras = getIntent().getExtras();
        String productId = extras.getString("productId");
        // The answer arrives through info(), which in turn asks for category data.
        presenter.productInfo(rootView, productId);

    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel; for example, 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_xjshangpin);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public NewProductPresenter createPresenter() {
        return new NewProductPresenter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_product;
    }


    /**
     * Click entry point wired by the view binder for the six image slots, the add-spec row,
     * cancel, OK and the category row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                showPopPhoto(PIC_1);
                break;
            case R.id.iv_2:
                showPopPhoto(PIC_2);
                break;
            case R.id.iv_3:
                showPopPhoto(PIC_3);
                break;
            case R.id.iv_4:
                showPopPhoto(PIC_4);
                break;
            case R.id.iv_5:
                showPopPhoto(PIC_5);
                break;
            case R.id.iv_feng:
                showPopPhoto(PIC_7);
                break;
            case R.id.ll_add:
                // Inserts a blank row at index pos, which is just after the existing extra rows,
                // and counts it so the OK loop reads it.
                mFormatEditAdapter.addData(pos, new FormatBean());
                pos++;

                break;
            // The cancel button has no action here.
            case R.id.btn_cancel:

                break;
            case R.id.btn_ok:

                // Cleared first so a second press after a failed validation does not keep specs
                // from the earlier attempt.
                specsList.clear();
                // Checks run in a fixed order: title, freight, first spec name, price, then stock.
                // The first empty field shows its message and stops the save.
                String title = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    toast(getString(R.string.shopping_shuoming05));
                    return;
                }
                String fee = mEtFee.getText().toString().trim();
                if (TextUtils.isEmpty(fee)) {
                    toast(getString(R.string.shopping_shuoming06));
                    return;
                }

                String format = mEtFormat.getText().toString().trim();
                if (TextUtils.isEmpty(format)) {
                    toast(getString(R.string.shopping_shuoming07));
                    return;
                }
                String price = mEtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    toast(getString(R.string.shopping_shuoming08));
                    return;
                }
                String num = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    toast(getString(R.string.shopping_shuoming09));
                    return;
                }
                // The fixed fields always become the first entry of specsList.
                SpecsBean specsBean = new SpecsBean();
                specsBean.sell_price = price;
                specsBean.specs_name = format;
                specsBean.store_count = num;

                specsList.add(specsBean);

                // Reads the text straight from each row's views rather than from adapter data, so
                // edits typed into rows are captured. pos bounds the loop, so it must match the
                // number of adapter rows.
                for (int i = 0; i < pos; i++) {
                    View itemView = mFormatEditAdapter.getViewByPosition(i, R.id.snack_layout);
                    EditText et_format = (EditText) itemView.findViewById(R.id.et_format);
                    EditText et_price = (EditText) itemView.findViewById(R.id.et_price);
                    EditText et_num = (EditText) itemView.findViewById(R.id.et_num);

                    String format1 = et_format.getText().toString().trim();
                    String price1 = et_price.getText().toString().trim();
                    String num1 = et_num.getText().toString().trim();
                    if (TextUtils.isEmpty(format1)) {
                        toast(getString(R.string.shopping_shuoming07));
                        return;
                    }
                    if (TextUtils.isEmpty(price1)) {
                        toast(getString(R.string.shopping_shuoming08));
                        return;
                    }
                    if (TextUtils.isEmpty(num1)) {
                        toast(getString(R.string.shopping_shuoming09));
                        return;
                    }
                    SpecsBean specsBean1 = new SpecsBean();
                    specsBean1.sell_price = price1;
                    specsBean1.specs_name = format1;
                    specsBean1.store_count = num1;

                    specsList.add(specsBean1);
                }

                boolean hasSlide = false;
                for (String img : imgs) {
                    if (!TextUtils.isEmpty(img)) {
                        hasSlide = true;
                    }
                }
                if (!hasSlide) {
                    toast(getString(R.string.shopping_shuoming10));
                    return;
                }

                // A cover image is required, then at least one detail image.
                if (TextUtils.isEmpty(list_img)) {
                    toast(getString(R.string.shopping_shuoming11));
                    return;
                }

                if (productImgs.size() == 0) {
                    toast(getString(R.string.shopping_shuoming12));
                    return;
                }

                // Specs go as Gson JSON, slides as one comma-joined string and detail images
                // through StringUtil.toStringSep; category is sent as a decimal string.
                String s = JsonUtils.GsonString(specsList);
                String images = StringUtils.join(imgs, ",");
                String imagesBig = StringUtil.toStringSep(mPicAdapter.getData());


                // On success the presenter calls model(), which closes the screen.
                presenter.newProduct(rootView, title, s, images, imagesBig, fee, mProductId, category + "", list_img);

                break;
            case R.id.ll_category:
                // Uses the tree cached by category(); these fields stay null until that callback
                // has run.
                chooseProductCategory(pList, optaions2, optaions3);
                break;
        }
    }

    /**
     * Shows a bottom sheet with take-photo, choose-from-gallery and cancel. The slot code is
     * passed on as the request code so onActivityResult knows which slot to fill.
     */
    private void showPopPhoto(final int code) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // The camera path crops with a fixed frame and compresses at quality 50
                        // before returning.
                        PictureSelector.create(ProductInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(50)
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                .forResult(code);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        choosePic(false, code);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }


    /**
     * Opens the gallery for exactly one image, with cropping and compression. isCrop only toggles
     * the circular dimmed layer; every call here passes false. Unlike the camera path, the crop
     * frame can be resized freely.
     */
    private void choosePic(boolean isCrop, int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(isCrop)// 是否圆形裁剪 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(code);//结果回调onActivityResult code
    }


    /**
     * The callback first takes the first-level id and title. If the chosen second-level entry is
     * non-null, that entry's id and title replace them. The third choice is not read, so picking
     * (2, 1, 0) submits optaions2[2][1]'s id.
     */
    public void chooseProductCategory(List<ProductCategoryBeen> pList, List<List<ProductCategoryBeen.SecondBean>> optaions2, List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> optaions3) {

        OptionsPickerView pickerView = PickerViewHelper.getInstance().getPickerView(this, getString(R.string.shopping_flxuanze), (options1, option2, options3, v) -> {
            ProductCategoryBeen productCategoryBeen = pList.get(options1);
            category = productCategoryBeen.getId();
            tvCategory.setText(productCategoryBeen.getTitle());
            if (optaions2.get(options1).get(option2) != null) {
                ProductCategoryBeen.SecondBean secondBean = optaions2.get(options1).get(option2);
                category = secondBean.getId();
                tvCategory.setText(secondBean.getTitle());
            }

        });

        pickerView.setPicker(pList, optaions2, optaions3);
        pickerView.show();
    }

    @Override
    public void category(List<ProductCategoryBeen> pList, List<List<ProductCategoryBeen.SecondBean>> optaions2, List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> optaions3) {

        this.pList = pList;
        this.optaions2 = optaions2;
        this.optaions3 = optaions3;

        for (int i = 0; i < pList.size(); i++) {
            for (int j = 0; j < optaions2.get(i).size(); j++) {
                for (int k = 0; k < optaions3.get(i).get(j).size(); k++) {
                    ProductCategoryBeen.SecondBean.ThirdBean thirdBean = optaions3.get(i).get(j).get(k);
                    if (category_id == thirdBean.getId()) {
                        category_name = thirdBean.getTitle();
                        tvCategory.setText(category_name);
                    }
                }
            }
        }
    }


    /**
     * Where the next upload result goes: 0 to 4 select a slide slot, 6 the detail list and 7 the
     * cover; -1 before any pick.
     */
    private int cur = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored and leave cur unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PIC_1:
                    cur = 0;

                    // Single selection, so only the first item is used; its compressed path exists
                    // because compression is enabled in both pickers.
                    selectList = PictureSelector.obtainMultipleResult(data);

                    mFilePath = selectList.get(0).getCompressPath();

                    // The local file is previewed at once; the server path is recorded later in
                    // success().
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv1, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_2:
                    cur = 1;

                    selectList = PictureSelector.obtainMultipleResult(data);

                    mFilePath = selectList.get(0).getCompressPath();

                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv2, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_3:
                    cur = 2;
                    selectList = PictureSelector.obtainMultipleResult(data);

                    mFilePath = selectList.get(0).getCompressPath();

                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv3, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_4:
                    cur = 3;
                    selectList = PictureSelector.obtainMultipleResult(data);

                    mFilePath = selectList.get(0).getCompressPath();

                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv4, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_5:
                    cur = 4;
                    selectList = PictureSelector.obtainMultipleResult(data);

                    mFilePath = selectList.get(0).getCompressPath();

                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIv5, 1);

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case BIG_PIC:
                    // Detail images get no preview here; they appear once success() adds the
                    // uploaded path to the adapter.
                    cur = 6;
                    selectList = PictureSelector.obtainMultipleResult(data);

                    mFilePath = selectList.get(0).getCompressPath();

                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_7:
                    cur = 7;

                    selectList = PictureSelector.obtainMultipleResult(data);

                    mFilePath = selectList.get(0).getCompressPath();

                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIvFeng, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
            }
        }
    }


    @Override
    public void success(ImgBean imgBean) {

        if (cur <= 5) {
            imgs[cur] = imgBean.image_path;
        } else if (cur == 6) {

            mPicAdapter.addData(imgBean.image_path);

        } else if (cur == 7) {
            list_img = imgBean.image_path;
        }

    }

    @Override
    public void info(ProductInfoBean productInfoBean) {
        // Clears the detail list first so that reloading does not duplicate images.
        productImgs.clear();
        mProductId = productInfoBean.productId;
        List<FormatBean> specs = productInfoBean.specs;

        // The first spec fills the fixed fields and is removed before the rest go to the adapter,
        // so the adapter holds only the extra rows. At least one spec is expected.
        mEtFormat.setText(specs.get(0).specs_name);
        mEtNum.setText(specs.get(0).store_count + "");
        mEtPrice.setText(specs.get(0).sell_price + "");
        specs.remove(0);
        mFormatEditAdapter.addData(specs);
        // pos counts the extra spec rows held by the adapter
        pos = specs.size();
        mFormatEditAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mFormatEditAdapter.remove(position);
                        // Decremented with each removal so the OK loop's bound keeps matching the
                        // adapter's row count.
                        pos--;

                        break;
                }
            }
        });

        for (ProductInfoBean.Imgs imgs : productInfoBean.images) {
            productImgs.add(imgs.image_path);

        }

        mPicAdapter = new ProPicEditAdapter(getContext(), productImgs);

        // Deleting a detail image only removes it from the adapter; submit reads the adapter's
        // data.
        mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mPicAdapter.remove(position);
                        break;
                }
            }
        });


        if (mFormatEditAdapter != null) {

            // Binding is what lets getViewByPosition find row views during submit.
            mFormatEditAdapter.bindToRecyclerView(mRecycleView);
        }

        mPicAdapter.bindToRecyclerView(mRecycleView2);
        // A footer "add" tile after the detail images; tapping it runs the picker with BIG_PIC, so
        // the new image is appended.
        mFooter = LayoutInflater.from(this).inflate(R.layout.item_product_img_add, null);
        mPicAdapter.setFooterView(mFooter);
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopPhoto(BIG_PIC);
            }
        });

        mEtTitle.setText(productInfoBean.product_name);
        mEtFee.setText(productInfoBean.freight);
        List<ProductInfoBean.Slide> slide = productInfoBean.slide;
        // Slide i fills imgs[i] with the raw server path and previews in slot i. Display goes
        // through GeneralUtil.getImagePath, while the raw path is what gets submitted.
        for (int i = 0; i < slide.size(); i++) {
            imgs[i] = slide.get(i).image_path;
            if (i == 0) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv1, 1);
            } else if (i == 1) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv2, 1);
            } else if (i == 2) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv3, 1);
            } else if (i == 3) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv4, 1);
            } else if (i == 4) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(slide.get(i).image_path), mIv5, 1);
            }
        }

        // Both start as the product's category: category_id for the name lookup and category as
        // the value submitted unless the picker changes it. getCategoryData then leads to
        // category().
        category_id = productInfoBean.category_id;
        category = productInfoBean.category_id;
        presenter.getCategoryData(rootView);

        // The raw cover path is kept for submission and the display uses the converted path.
        list_img = productInfoBean.list_img;
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(list_img), mIvFeng, 1);

    }

    @Override
    public void model(List<String> msg) {
        toast(getString(R.string.shopping_xgcgqddshenhe));
        finish();
    }

    /**
     * Count of extra spec rows in mFormatEditAdapter; info(), the add row and the row delete
     * button keep it in step.
     */
    private int pos = 0;

    @Override
    public boolean onLongClick(View view) {

        switch (view.getId()) {
            case R.id.iv_1:
                if (!TextUtils.isEmpty(imgs[0])) {

                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv1.setImageResource(R.mipmap.shangchuanzhutu);
                                    // Blanking rather than removing keeps imgs at five entries, so
                                    // slot indexes stay fixed.
                                    imgs[0] = "";
                                }
                            })
                            .show();

                }
                break;
            case R.id.iv_2:
                if (!TextUtils.isEmpty(imgs[1])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv2.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[1] = "";
                                }
                            })
                            .show();
                }

                break;
            case R.id.iv_3:
                if (!TextUtils.isEmpty(imgs[2])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv3.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[2] = "";
                                }
                            })
                            .show();
                }

                break;
            case R.id.iv_4:
                if (!TextUtils.isEmpty(imgs[3])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv4.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[3] = "";
                                }
                            })
                            .show();
                }

                break;
            case R.id.iv_5:
                if (!TextUtils.isEmpty(imgs[4])) {
                    AnyLayer.with(getContext())
                            .contentView(R.layout.pop_delete)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    mIv5.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[4] = "";
                                }
                            })
                            .show();
                }
                break;
        }
        return true;
    }
}
