/*
 * Shows a poster image whose URL comes from a serialized MyBean extra, and saves it to the device
 * on a long press. A long press on either the image or the save text asks for the phone-state and
 * storage permissions. Once both are granted, the poster is downloaded into DCIM/Camera under a
 * time-based name and the media scanner is told about the file. A toast then confirms the save on
 * the UI thread. The activity supplies no presenter, title or button.
 */
package com.pv.pvtrades.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 海报
 */

public class PostersActivity
        extends ToolBarColorActivity
{
    ImageView iv_pimg;
    TextView tv_save;
    private Bundle mBundle;
    private MyBean mMyBean;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_posters;
    }

    public void savwImg()
    {
        // Both permissions must be granted. If any is refused, only a toast is shown and nothing
        // is downloaded.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ,new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions)
                    {
                        // The path is the external storage root plus DCIM/Camera, with a trailing
                        // separator so the file name can be appended directly.
                        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

                        // The file name is the current millisecond count plus .jpg, so saves made
                        // at different moments get different names.
                        OkGo.<File>get(mMyBean.poster_url).execute(new FileCallback(path,System.currentTimeMillis()+".jpg") {
                            @Override
                            public void onSuccess(Response<File> response) {
                                // Broadcasting the saved file's Uri asks the media scanner to
                                // index it.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                // 设置文件路径（明确指定文件需要扫描的路径）
                                Uri uri = Uri.fromFile(response.body());  // 将File转化为Uri
                                intent.setData(uri);
                                sendBroadcast(intent);
                                // runOnUiThread runs the toast on the main thread, whichever
                                // thread delivers this callback.
                                PostersActivity.this.runOnUiThread(() -> Toast.makeText(PostersActivity.this,getString(R.string.shopping_tpbcchenggong),Toast.LENGTH_SHORT).show());
                            }
                        });

                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions)
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.other_jjcqxjbnschaibao), Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mBundle = getIntent().getExtras();
        // The caller must pass a MyBean under the key myBean, or this line fails.
        mMyBean = (MyBean) mBundle.getSerializable("myBean");
        Glide.with(this).load(mMyBean.poster_url).into(iv_pimg);
        tv_save.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                savwImg();
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // can still receive it.
                return false;
            }
        });
        iv_pimg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                savwImg();
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration check means unregister is only called for a registered subscriber.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);//解注册
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
