/*
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker): the served 1.1.9 lacks
 * BGAPhotoPreviewActivity.IntentBuilder, which the app calls. Written from the app's calls.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Full-screen photo viewer: swipes through the photos from the current one, with "n/total" at
 * the top. When a save folder is given, a save button copies the shown photo there.
 */
public class BGAPhotoPreviewActivity extends Activity {

    private static final String EXTRA_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_SAVE_DIR = "EXTRA_SAVE_IMG_DIR";

    private ArrayList<String> photos;
    private File saveDir;
    private ViewPager pager;
    private TextView title;

    /** Builds the Intent that opens the viewer. */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** Folder that the save button copies photos to; without it there is no save button. */
        public IntentBuilder saveImgDir(File dir) {
            intent.putExtra(EXTRA_SAVE_DIR, dir);
            return this;
        }

        public IntentBuilder previewPhoto(String photo) {
            ArrayList<String> one = new ArrayList<>();
            one.add(photo);
            return previewPhotos(one);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_POSITION, position);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        saveDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_DIR);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(BGAPhotoPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on the photo closes the viewer in this stub, while the library's viewer
                // uses a tap to show or hide its title bar.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                Glide.with(BGAPhotoPreviewActivity.this).load(photos.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        root.addView(pager);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (saveDir != null) {
            ImageButton save = new ImageButton(this);
            save.setImageResource(android.R.drawable.ic_menu_save);
            save.setBackgroundColor(Color.TRANSPARENT);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!photos.isEmpty()) {
                        save(photos.get(pager.getCurrentItem()));
                    }
                }
            });
            bar.addView(save);
        }
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, photos.size() - 1)), false);
        showTitle();
    }

    private void showTitle() {
        title.setText(photos.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + photos.size());
    }

    /** Copies the photo (Glide fetches a remote one) into the save folder, off the main thread. */
    private void save(final String photo) {
        final Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File saved = null;
                try {
                    File source = Glide.with(app).asFile().load(photo).submit().get();
                    String name = Uri.parse(photo).getLastPathSegment();
                    if (name == null || name.isEmpty()) {
                        name = "photo_" + System.currentTimeMillis() + ".jpg";
                    }
                    if (saveDir.isDirectory() || saveDir.mkdirs()) {
                        File out = new File(saveDir, name);
                        try (InputStream in = new FileInputStream(source);
                             OutputStream os = new FileOutputStream(out)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                os.write(buf, 0, n);
                            }
                        }
                        saved = out;
                    }
                } catch (Exception e) {
                    saved = null;
                }
                final File result = saved;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(result)));
                            Toast.makeText(app, result.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "BGAPhotoPreview-save").start();
    }
}
