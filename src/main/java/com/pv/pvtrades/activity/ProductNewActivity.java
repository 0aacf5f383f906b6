/*
 * Lets a seller fill in a new product and submit it through NewProductPresenter. Tapping one of
 * the five main picture slots, the cover, or the footer of the detail-picture list opens a
 * camera-or-gallery sheet whose request code names the target. onActivityResult shows the
 * compressed picture, records the target in cur and starts an upload; success then stores the
 * returned path by cur into imgs, productImgs or list_img. Extra spec rows are added to
 * FormatAdapter, with pos counting them. btn_ok validates the fields and every row, builds
 * specsList and sends everything with the chosen category.
 */
package com.pv.pvtrades.activity;

import android.content.Context;
import android.content.Intent;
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
import com.pv.pvtrades.adapter.FormatAdapter;
import com.pv.pvtrades.adapter.ProPicAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.FormatBean;
import com.pv.pvtrades.bean.ImgBean;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.bean.ProductInfoBean;
import com.pv.pvtrades.bean.SpecsBean;
import com.pv.pvtrades.presenter.NewProductPresenter;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.view.NewProView;
import com.pv.pvtrades.widget.PickerViewHelper;
import com.qiniu.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ProductNewActivity extends ToolBarColorActivity<NewProductPresenter> implements NewProView<List<String>>,
        View.OnLongClickListener {
    /**
     * Request codes passed to PictureSelector.forResult and read back in onActivityResult. PIC_1
     * to PIC_5 fill imgs[0] to imgs[4], BIG_PIC appends to the detail-picture list, and PIC_7 is
     * the cover shown in mIvFeng.
     */
    public static final int PIC_1 = 1;
    public static final int PIC_2 = 2;
    public static final int PIC_3 = 3;
    public static final int PIC_4 = 4;
    public static final int PIC_5 = 5;
    public static final int BIG_PIC = 6;
    public static final int PIC_7 = 7;
    /**
     * These view fields are package-private because the ViewBinder assigns them; they are null
     * again after unbind.
     */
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
    private View mFooter;
    /**
     * Compressed path of the most recent pick. The same value feeds both the preview and the
     * upload.
     */
    private String mFilePath;
    private List<LocalMedia> selectList;
    private FormatAdapter mFormatAdapter;
    private ProPicAdapter mPicAdapter;
    /**
     * Uploaded detail-picture paths, kept index-aligned with mPicAdapter's data: success adds to
     * both, and the delete handler removes the same index from both.
     */
    List<String> productImgs = new ArrayList<>();
    /**
     * Five main-picture slots. A slot is null until its upload succeeds and "" after a long-press
     * delete; on submit the slots are joined in order with commas.
     */
    private String[] imgs = new String[5];
    /**
     * Server path of the uploaded cover picture (PIC_7), sent as the last argument of newProduct.
     */
    private String list_img;
    /**
     * Decimal id of the chosen category. It stays null until the picker has been used, and it is
     * sent as it stands.
     */
    private String category;


    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_xjshangpin);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_new_product;
    }

    @Override
    public NewProductPresenter createPresenter() {
        return new NewProductPresenter(getContext());
    }

    /**
     * Sizes the cover view, sets up the spec-row list and the detail-picture list with their
     * delete handlers and add footer, and registers long-press handling on the picture views.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Cover width is the screen width minus 20dp and its height is half that. For example, a
        // 1080px screen at density 3 gives 1080 - 60 = 1020 wide and 510 high.
        int wm1 = getWindowManager().getDefaultDisplay().getWidth() - dip2px(getContext(), 20);
        ViewGroup.LayoutParams para = mIvFeng.getLayoutParams();
        para.width = wm1;
        para.height = wm1 / 2;
        mIvFeng.setLayoutParams(para);
        mIvFeng.setAdjustViewBounds(true);
        // specsList is declared at the end of the class, but its initializer runs when the object
        // is constructed, so it is already non-null here.
        specsList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        mRecycleView2.setLayoutManager(linearLayoutManager2);
        mFormatAdapter = new FormatAdapter(getContext());
        mFormatAdapter.bindToRecyclerView(mRecycleView);
        mFormatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removing a row also lowers pos, so pos keeps matching the number of
                        // added rows that the submit loop reads.
                        mFormatAdapter.remove(position);
                        pos--;
                        break;
                }
            }
        });

        mPicAdapter = new ProPicAdapter(getContext());
        mPicAdapter.bindToRecyclerView(mRecycleView2);
        // The footer is inflated without a parent and sits after the picture items, acting as the
        // add button.
        mFooter = LayoutInflater.from(this).inflate(R.layout.item_product_img_add, null);
        mPicAdapter.setFooterView(mFooter);
        mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The same index is removed from the adapter and from productImgs so the
                        // two lists stay aligned.
                        mPicAdapter.remove(position);
                        productImgs.remove(position);
                        break;
                }
            }
        });
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BIG_PIC sends the picked picture to the detail list instead of a fixed slot.
                showPopPhoto(BIG_PIC);
            }
        });
        // All six picture views get long-press handling, but onLongClick only handles iv_1 to
        // iv_5, so a long press on the cover is consumed without a dialog.
        mIv1.setOnLongClickListener(this);
        mIv2.setOnLongClickListener(this);
        mIv3.setOnLongClickListener(this);
        mIv4.setOnLongClickListener(this);
        mIv5.setOnLongClickListener(this);
        mIvFeng.setOnLongClickListener(this);
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating, which rounds non-negative values to the nearest pixel. For example, 20dp at
     * density 2.625 gives 52.5 + 0.5 = 53.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Single handler for every click routed by the ViewBinder, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Inserts an empty row at index pos, which is just after the rows added so far,
                // then counts it.
                mFormatAdapter.addData(pos, new FormatBean());
                pos++;
                break;
            case R.id.btn_cancel:
                break;
            case R.id.btn_ok:
                // Checks run in the order title, fee, format, price, num. The first empty one
                // shows its message and returns, so nothing is sent.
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
                // rebuild the specs on every submit so a failed attempt leaves no duplicates
                specsList.clear();
                // The spec from the top-of-form fields is always the first entry, ahead of the
                // added rows.
                SpecsBean specsBean = new SpecsBean();
                specsBean.sell_price = price;
                specsBean.specs_name = format;
                specsBean.store_count = num;
                specsList.add(specsBean);

                // Reads the typed text straight from each added row's views, in row order, for the
                // first pos rows.
                for (int i = 0; i < pos; i++) {
                    View viewByPosition = mFormatAdapter.getViewByPosition(i, R.id.snack_layout);
                    EditText etFormat = viewByPosition.findViewById(R.id.et_format);
                    EditText etPrice = viewByPosition.findViewById(R.id.et_price);
                    EditText etNum = viewByPosition.findViewById(R.id.et_num);
                    String formatStr = etFormat.getText().toString().trim();
                    String priceStr = etPrice.getText().toString().trim();
                    String numStr = etNum.getText().toString().trim();
                    // An empty field in any added row aborts the whole submit, using the same
                    // messages as the top fields.
                    if (TextUtils.isEmpty(formatStr)) {
                        toast(getString(R.string.shopping_shuoming07));
                        return;
                    }
                    if (TextUtils.isEmpty(priceStr)) {
                        toast(getString(R.string.shopping_shuoming08));
                        return;
                    }
                    if (TextUtils.isEmpty(numStr)) {
                        toast(getString(R.string.shopping_shuoming09));
                        return;
                    }
                    SpecsBean specsBean1 = new SpecsBean();
                    specsBean1.sell_price = priceStr;
                    specsBean1.specs_name = formatStr;
                    specsBean1.store_count = numStr;
                    specsList.add(specsBean1);
                }
                // Passes when at least one of the five slots holds a non-empty path. For example,
                // with only imgs[2] set it passes; a slot cleared to "" counts as empty.
                boolean hasImg = false;
                for (String img : imgs) {
                    hasImg |= !TextUtils.isEmpty(img);
                }
                if (!hasImg) {
                    toast(getString(R.string.shopping_shuoming10));
                    return;
                }
                // At least one detail picture must have been uploaded.
                if (productImgs.size() == 0) {
                    toast(getString(R.string.shopping_shuoming12));
                    return;
                }
                // specsList becomes a JSON array. With the top fields plus one added row it holds
                // two SpecsBean entries.
                String specsJson = JsonUtils.GsonString(specsList);
                String imgStr = StringUtils.join(imgs, ",");
                // The detail paths come from the adapter's data, which matches productImgs while
                // the two are kept aligned.
                String proPic = StringUtil.toStringSep(mPicAdapter.getData());
                // category is null here if the picker was never used.
                presenter.newProduct(rootView, title, specsJson, imgStr, proPic, fee, null, category, list_img);
                break;
            case R.id.iv_1:
                // Each slot opens the photo sheet with its own request code, and that code later
                // decides where the result is stored.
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
            case R.id.ll_category:
                // The presenter answers through category(), which opens the three-level picker.
                presenter.getCategoryData(rootView);
                break;
        }
    }

    /**
     * Shows a bottom sheet with take, choose and cancel actions. code is passed to whichever
     * PictureSelector call runs, so onActivityResult knows the target.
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
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        // Camera path: crop with a fixed frame (free-style crop off), compress at
                        // quality 50, and return under the same request code.
                        PictureSelector.create(ProductNewActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径可不填
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(50)
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .freeStyleCropEnabled(false)
                                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                .forResult(code);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        choosePic(false, code);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .show();
    }


    /**
     * Gallery path that allows exactly one picture with free-style cropping; isCircleDimmed picks
     * a round crop mask. The only caller here passes false.
     */
    private void choosePic(boolean isCircleDimmed, int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .cropCompressQuality(50)// 裁剪压缩质量 默认100
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isCircleDimmed)// 是否圆形裁剪 true or false
                .isDragFrame(true)
                .forResult(code);//结果回调onActivityResult code
    }

    /**
     * Shows a three-level category picker and stores the id of the deepest level that exists for
     * the selected indices.
     */
    public void chooseProductCategory(List<ProductCategoryBeen> list, List<List<ProductCategoryBeen.SecondBean>> options1Items, List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> options2Items) {
        OptionsPickerView pickerView = PickerViewHelper.getInstance().getPickerView(this, getString(R.string.shopping_flxuanze), (options1, options2, options3, v) -> {
            String title;
            long id;
            ProductCategoryBeen cityBeen = list.get(options1);
            // Levels fall back outward: if the second or third list is missing or too short for
            // the index, the enclosing level is used. For example, with no third items, choosing
            // (0, 1, 0) takes the second item of the first entry.
            if (cityBeen.getSecond() != null && cityBeen.getSecond().size() > options2) {
                ProductCategoryBeen.SecondBean secondBean = cityBeen.getSecond().get(options2);
                if (secondBean.getThird() != null && secondBean.getThird().size() > options3) {
                    ProductCategoryBeen.SecondBean.ThirdBean fourth = secondBean.getThird().get(options3);
                    id = fourth.getId();
                    title = fourth.getTitle();
                } else {
                    id = secondBean.getId();
                    title = secondBean.getTitle();

                }
            } else {
                id = cityBeen.getId();
                title = cityBeen.getTitle();

            }
            // The id is stored as a decimal string for newProduct, and the title is shown in
            // tvCategory.
            ProductNewActivity.this.category = String.valueOf(id);
            tvCategory.setText(title);
        });
        pickerView.setPicker(list, options1Items, options2Items);
        pickerView.show();
    }

    @Override
    public void category(List<ProductCategoryBeen> list, List<List<ProductCategoryBeen.SecondBean>> options1Items, List<List<List<ProductCategoryBeen.SecondBean.ThirdBean>>> options2Items) {
        chooseProductCategory(list, options1Items, options2Items);
    }

    /**
     * Target of the upload in progress: 0 to 4 for a main slot, 6 for the detail list, 7 for the
     * cover, and -1 before any pick. success reads whatever value it holds when the response
     * arrives.
     */
    private int cur = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so slots and lists keep their previous state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PIC_1:
                    cur = 0;
                    // Selection is single-mode, so only the first returned item is used.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();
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
                    // A detail picture gets no preview here; it shows up in the list only when
                    // success adds its uploaded path.
                    cur = 6;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();
                    presenter.uploadimage(rootView, mFilePath);
                    break;
                case PIC_7:
                    cur = 7;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The cover uses the compressed file path, for both the preview and the
                    // upload, as the other targets do.
                    mFilePath = selectList.get(0).getCompressPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIvFeng, 1);
                    presenter.uploadimage(rootView, mFilePath);
                    break;
            }
        }
    }

    /**
     * Required by NewProView but does nothing on this screen.
     */
    @Override
    public void info(ProductInfoBean uploadBean) {

    }

    /**
     * Routes the uploaded path by cur. For example, cur 2 writes imgs[2], cur 6 appends to both
     * productImgs and the adapter, and cur 7 sets list_img.
     */
    @Override
    public void success(ImgBean bean) {
        if (cur <= 5) {
            imgs[cur] = bean.image_path;
        } else if (cur == 6) {
            productImgs.add(bean.image_path);
            mPicAdapter.addData(bean.image_path);
        } else if (cur == 7) {
            list_img = bean.image_path;
        }
    }

    /**
     * Called once the product has been created: shows the confirmation message and closes the
     * screen.
     */
    @Override
    public void model(List<String> list) {
        toast(getString(R.string.shopping_xgcgqddshenhe));
        finish();
    }

    /**
     * Number of added spec rows, which is also the insertion index for the next one. It starts at
     * 0 on each new activity.
     */
    private int pos = 0;

    /**
     * A long press on a filled main slot asks for confirmation, then restores the placeholder
     * image and clears the slot.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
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
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                    mIv1.setImageResource(R.mipmap.shangchuanzhutu);
                                    // The slot is cleared to "" rather than null;
                                    // TextUtils.isEmpty treats both as empty, so submit and later
                                    // long presses skip it.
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
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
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
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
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
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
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
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                    mIv5.setImageResource(R.mipmap.shangchuanzhutu);
                                    imgs[4] = "";
                                }
                            })
                            .show();
                }
                break;
        }

        // Returning true consumes the long press for every view, so the tap handler does not also
        // run and open the photo sheet.
        return true;
    }

    /**
     * Spec entries rebuilt on each submit: the top-of-form spec first, then the added rows in
     * display order.
     */
    private List<SpecsBean> specsList = new ArrayList<>();
}
