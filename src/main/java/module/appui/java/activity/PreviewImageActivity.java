/*
 * Shows a swipeable gallery of the image paths passed in the launching Intent, opening at a given
 * page and keeping a "current/total" counter in step as pages change. initBar reads the extras and
 * installs the ViewPager adapter, then initClick wires the save button and page listener; the
 * adapter and both handlers read the same list field. Any path not starting with "http" is
 * prefixed with ApiUrl.APP_IMG_URL, both for display and for saving. Saving loads a Bitmap through
 * ImageLoad, writes it with SaveImageTask on a new thread, and reports success back on the UI
 * thread.
 */
package module.appui.java.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.ImageLoad;
import com.evneren.hcomm.utils.SaveImageTask;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityImagePreviewBinding;

/**
 * 图片预览页面
 */
public class PreviewImageActivity extends BaseActivity<ActivityImagePreviewBinding> {


    private ActivityImagePreviewBinding binding;
    private int                        position;
    private ArrayList<String>          list;
    private MyVpAdapter                adapter;
    private List<Bitmap> bimaplist = new ArrayList<>();
    private String mFlag="";
    private String company_id="";
    private String name="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initBar must run before initClick: it fills list and sets the adapter that the save
        // handler and page listener later read.
        binding = mBinding;
        bimaplist.clear();
        initBar();
        initClick();
    }


    private void initBar() {

        ImmersionBar.with(this).transparentStatusBar().init();

        binding.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();

        list = intent.getStringArrayListExtra("list");

        // The list must be present and non-empty, since get(size - 1) runs unguarded. A trailing
        // "" is dropped, but remove(Object) deletes the first "" in the list, not necessarily the
        // last element.
        if (list.get(list.size() - 1).equals("")) {
            list.remove("");
        }
        mFlag = intent.getStringExtra("flag");
        company_id=intent.getStringExtra("id");
        name=intent.getStringExtra("name");
        // Zero-based start page, defaulting to the first image when the extra is absent.
        position = intent.getIntExtra("position", 0);
        binding.tvImgPostion.setText(1 + "/" + list.size());
        //页面间隙
        binding.imagePreview.setPageMargin(30);

        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);
        // The page listener is only added later in initClick, so this jump does not update the
        // counter; the next line sets it by hand, e.g. position 2 of 5 shows "3/5".
        binding.imagePreview.setCurrentItem(position);
        binding.tvImgPostion.setText(( position + 1) + "/" + list.size());

    }

    private void initClick() {

        binding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 如果是网络图片的话，需要进行处理的
                 */
                if (!list.get(binding.imagePreview.getCurrentItem()).startsWith("http")) {
                    // Relative paths get the app image base URL, the same rule instantiateItem
                    // uses for display, so the saved image matches the one on screen.
                    savePicture(ApiUrl.APP_IMG_URL+list.get(binding.imagePreview.getCurrentItem()));
                } else {
                    savePicture(list.get(binding.imagePreview.getCurrentItem()));
                }
            }
        });

        binding.imagePreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager pages are zero-based, so page 0 of 4 reads "1/4".
                int idx = position + 1;
                int all = list.size();
                binding.tvImgPostion.setText(idx + "/" + all);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 下载保存图片
     *
     * @param url 网络资源地址
     */
    private void savePicture(String url) {


        new ImageLoad(mContext).loadImage(url, new ImageLoad.ImageLoadListener() {
            @Override
            public void onLoadSuccess(Bitmap resource, Drawable drawable) {
                // The file is written off the main thread; SaveImageTask receives the loaded
                // Bitmap and null as its third argument.
                new Thread(new SaveImageTask(mContext, resource, null, new SaveImageTask.SaveImageCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        // onSuccess is reached from the worker thread, so the toast is posted back
                        // to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HToast("保存成功");
                            }
                        });

                    }

                })).start();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Only load failures show this toast; the save callback has no failure branch
                // here.
                HToast("保存失败");
            }
        });

    }

    /**
     * Inflates one PhotoView page per list entry and uses the page View itself as the key object,
     * which isViewFromObject compares by identity.
     */
    private class MyVpAdapter extends PagerAdapter {

        /**
         * Number of upcoming getItemPosition calls that must answer POSITION_NONE after a data
         * change, e.g. with 3 pages the first 3 queries force a rebuild and later ones fall back
         * to the default.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {

            if (mChildCount > 0) {
                mChildCount--;
                // POSITION_NONE makes ViewPager destroy and re-instantiate the page, so a
                // refreshed list does not show cached views.
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; it is attached to the container just before being
            // returned.
            View view = getLayoutInflater().inflate(com.evneren.hcomm.R.layout.imageview_listview_item, null);

            final PhotoView photoView = (PhotoView) view.findViewById(com.evneren.hcomm.R.id.img_photo_view);
            final ProgressBar progressBar=(ProgressBar)view.findViewById(com.evneren.hcomm.R.id.pb);

            /**
             * 这里需要判断是不是网络图片来进行处理的
             */
            if (!list.get(position).startsWith("http")) {
                HImageLoad.getImage(mContext,photoView,
                        ApiUrl.APP_IMG_URL+list.get(position));

            } else {
                HImageLoad.getImage(mContext,photoView,
                        list.get(position));
            }
            //设置监听
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // A single tap on the photo closes the whole preview, like the toolbar click.
                    finish();
                }
            });


            container.addView(view);

            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the View returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);

        }


    }


}
