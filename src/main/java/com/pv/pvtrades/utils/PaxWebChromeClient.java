/*
 * Connects a WebView's page events to the host screen. Load progress drives an optional progress
 * bar, and page titles go to an optional TextView. Web permission requests are put to the user in
 * a dialog, and file uploads open a system image picker. The picker is started from the Activity
 * passed in, so that Activity must forward its onActivityResult calls here, where the pending
 * upload callback in uploadFile or uploadFiles is answered and cleared.
 */
package com.pv.pvtrades.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PaxWebChromeClient extends WebChromeClient {
    private TextView mTitle;
    /**
     * Must be non-null because it builds the permission dialog and launches the image chooser.
     */
    private Activity mActivity;//请传递Activity进来
    private ProgressBar bar;
    /**
     * Pending single-Uri callback from the openFileChooser methods, held until onActivityResult
     * answers it.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending Uri-array callback from onShowFileChooser, held until onActivityResult answers it.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Tags the chooser launch so onActivityResult can tell its result apart from the Activity's
     * other requests.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;

    //有进度条的
    public PaxWebChromeClient(Activity activity, ProgressBar progressBar, TextView title) {
        // bar and title may be null, and each callback then skips that view.
        this.mActivity = activity;
        this.bar = progressBar;
        this.mTitle = title;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets its
        // progress, so a new load after a finished one brings the bar back.
        if (bar != null) {
            //进度发生变化的时候调用
            if (newProgress == 100) {
                bar.setVisibility(View.INVISIBLE);
            } else {
                //得到系统默认的加载显示状态
                if (View.INVISIBLE == bar.getVisibility()) {
                    //如果状态是隐藏，则改变为显示
                    bar.setVisibility(View.VISIBLE);
                }
                bar.setProgress(newProgress);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mTitle != null) {
            //给TextView设置标题
            mTitle.setText(title);
        }
    }
    //如果h5有麦克风调用  需要动态授权
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // The message is the requesting origin, a blank line, then one requested resource per
        // line. OK grants exactly this resource array.
        final String[] resources = request.getResources();
        StringBuilder message = new StringBuilder();
        message.append(request.getOrigin()).append('\n');
        for (String resource : resources) {
            message.append('\n').append(resource);
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("Permission request")
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.grant(resources);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.deny();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Cancelling the dialog, for example with the back key, denies the request
                    // just as the Cancel button does.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        request.deny();
                    }
                })
                .show();
    }

    /**
     * Stores the single-Uri callback and opens the same image chooser. The accept type is not
     * used.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        uploadFile = uploadMsg;
        openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        uploadFile = valueCallback;
        openFileChooseProcess();
    }

    /**
     * The accept type and capture hint are ignored, and the picker is the same image chooser.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        uploadFile = uploadMsg;
        openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The chooser parameters are ignored, so the picker offers images only, whatever the
        // page's input accepts. Returning true tells the WebView that this client will deliver the
        // result through filePathCallback.
        this.uploadFiles = filePathCallback;
        openFileChooseProcess();
        return true;
    }

    // 打开系统图片选择器
    private void openFileChooseProcess() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits results to content that can be opened
        // as a stream. The intent is wrapped in a system chooser titled Choose.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");//指定 只能是什么文件
        mActivity.startActivityForResult(Intent.createChooser(i, "Choose"), CHOOSE_REQUEST_CODE);
    }

    /**
     * Must be called from the host Activity's own onActivityResult. RESULT_OK with the chooser's
     * code passes the picked Uri on. RESULT_CANCELED passes null whatever the request code. Each
     * callback is cleared after use, so it is answered only once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST_CODE) {
                if (uploadFile != null) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                            : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                            : intent.getData();
                    // The single pick is wrapped as a one-element array. With no returned intent,
                    // the array holds a single null.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }

            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }
}
