/*
 * Base for data-bound, swipe-back activities. onCreate binds the layout from getLayoutId() into
 * mBinding, registers the activity with RxActivityTool, sets up the status bar, loading dialog and
 * edge swipe, and only then calls the subclass's init(). onDestroy releases those in reverse.
 * Image picking spans two calls: startImg() stores the callback and request code and launches
 * ImageSelectModel's picker, and onActivityResult() catches code 188, uploads the picked files and
 * reports to GetImageSuccessCallback2. The rest are small helpers for toolbars, results, joining
 * strings, HTTP, image loading and navigation.
 */
package com.evneren.hcomm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback2;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.R;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.loadDialog.LoadDialog;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.Loger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxKeyboardTool;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import okhttp3.FormBody;

public abstract class BaseActivity<DB extends ViewDataBinding> extends SwipeBackActivity {
    /**
     * 视图绑定层
     */
    protected DB mBinding = null;
    /**
     * 上下文
     */
    protected Activity mActivity = null;

    protected Context mContext = null;

    protected ImmersionBar mImmersionBar;
    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    private LoadDialog mLoadDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init() runs, because subclasses reach their views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        RxActivityTool.addActivity(this);
        mImmersionBar=ImmersionBar.with(this);
                mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.transparent)
                .init();
        mContext = this;
        mActivity = this;
        // One LoadDialog per activity, which showDialog() and hideDialog() toggle.
        mLoadDialog = new LoadDialog(this);
        // 仅左边缘可滑动返回
        getSwipeBackLayout().setEdgeOrientation(1);
        // Called last so that subclasses find mBinding, mContext, mActivity and the dialog already
        // set.
        init(savedInstanceState);
    }


    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }


    /**
     * 设置右滑是横向动画
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public void showDialog() {
        mLoadDialog.showDialog();
    }

    public void hideDialog() {
        mLoadDialog.hideDialog();
    }

    public void HToast(String str) {
        HToast.getInstance().showToast(str);
    }

    /**
     * Colors the QMUI top bar, sets the title and adds a back button that finishes this activity.
     */
    public void initTopBar(QMUITopBar toolbar, String title) {

        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_toolbar));
        toolbar.setTitle(title);
        toolbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public void initToolBar(Toolbar toolbar, String title) {
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
        toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));

        // The finish() call is wrapped between the NBSEventTraceEngine enter and exit calls so the
        // click is traced.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Puts the bundle into an Intent as extras and sets it as the result with resultCode. It does
     * not finish the activity.
     */
    public void SetResult(int resultCode, Bundle bundle) {

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(resultCode, intent);
    }

    @Override
    protected void onDestroy() {   //在BaseActivity里初始化
        if (mImmersionBar != null)
        {
            mImmersionBar.destroy();
        }//必须调用该方法，防止内存泄漏
        // Hides the keyboard and removes the activity from RxActivityTool before handing off to
        // super.onDestroy().
        RxKeyboardTool.hideSoftInput(this);
        RxActivityTool.finishActivity(this);
        super.onDestroy();
    }

    /**
     * 图片更新拼接
     *
     * @param listUrl
     * @return
     */
    public String updatemCarouselUrl(List<String> listUrl) {
        // Joins the strings with commas and no trailing separator. For example, ["a","b","c"]
        // becomes "a,b,c", and an empty list gives "".
        String mCarouselUrl = "";
        for (int i = 0; i < listUrl.size(); i++) {
            if (i == listUrl.size() - 1) {
                mCarouselUrl = mCarouselUrl + listUrl.get(i).toString();
            } else {
                mCarouselUrl = mCarouselUrl + listUrl.get(i).toString() + ",";
            }
        }
        return mCarouselUrl;
    }

    /**
     * Same join with the "、" separator. For example, ["a","b"] becomes "a、b".
     */
    public String updatemCarouselUrl2(List<String> listUrl) {
        String mCarouselUrl = "";
        for (int i = 0; i < listUrl.size(); i++) {
            if (i == listUrl.size() - 1) {
                mCarouselUrl = mCarouselUrl + listUrl.get(i).toString();
            } else {
                mCarouselUrl = mCarouselUrl + listUrl.get(i).toString() + "、";
            }
        }
        return mCarouselUrl;
    }

    /**
     * 图片选择
     *
     * @param maxNum
     * @param requestCode
     * @param selectPath
     */
    public void startImg(int maxNum, int requestCode, ArrayList<String> selectPath, GetImageSuccessCallback2 callback) {
        // Passing null for clipConfig means no cropping.
        startImg(maxNum, requestCode, selectPath, null, callback);
    }

    /**
     * Kept between startImg() and onActivityResult(). The model is created once and reused, while
     * the callback and request code are overwritten by each call, so only the latest pick is
     * reported.
     */
    private ImageSelectModel mModel;
    private GetImageSuccessCallback2 mCallback;
    private int mRequestCode;

    /**
     * 图片选择
     *
     * @param maxNum
     * @param requestCode
     * @param selectPath
     * @param clipConfig
     */
    public void startImg(int maxNum, int requestCode, ArrayList<String> selectPath, ImageSelectModel.ClipConfig clipConfig, GetImageSuccessCallback2 callback) {
        // The request code is only echoed back to the callback. The picker itself always returns
        // 188.
        mRequestCode = requestCode;
        if (mModel == null) {
            mModel = new ImageSelectModel(this);
        }
        mModel.start(maxNum, selectPath, clipConfig);
        // Setting the callback after start() is enough, because start() only launches the picker
        // and results arrive later in onActivityResult().
        mCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the code ImageSelectModel.start() passes to forResult.
        if (requestCode == 188) {
            final List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Keeps the original picked paths to hand to the callback alongside the upload
            // results, which hold compressed paths.
            final List<String> selectedPath = new ArrayList<>();
            if (result != null && result.size() != 0) {
                for (LocalMedia select : result) {
                    selectedPath.add(select.getPath());
                }
            }

            // The loading dialog is hidden here only when nothing uploaded. When info is non-empty
            // the dialog stays visible, so the callback's receiver has to call hideDialog().
            if (result.size() > 0 && mModel != null && mCallback != null) {
                showDialog();
                mModel.upload(result, new ImageSelectModel.Callback() {
                    @Override
                    public void onSuccess(List<ImageSelectModel.PictureInfo> info, String host) {
                        if (info.isEmpty()) {
                            hideDialog();
                            return;
                        }
                        mCallback.onGetImageSuccess(mRequestCode, info, host, selectedPath);
                    }
                });
            }
        }
    }


    public void httpPostRequset(HttpRequest IHttpRequest, String url, FormBody.Builder requestBody, Class<?> mClass, SwipeRefreshLayout swipe, int flag) {
        // The response comes back through IHttpRequest, tagged with flag.
        HHttp.HPost(url, requestBody, flag, IHttpRequest);
    }

    public void httpGetRequset(HttpRequest IHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int flag) {
        HHttp.HGet(url, flag, IHttpRequest);
    }

    public void LoadImage(ImageView img, String url) {
        HImageLoad.getImage(mContext, img, url);
    }

    public void LoadImage(ImageView img, String url, int width, int height) {
        HImageLoad.getImage(mContext, img, url, width, height);
    }

    /**
     * Logs the target class and then starts it. The overloads below add the bundle as extras
     * and/or start for a result with the given requestCode.
     */
    public void StartActivity(Class<?> tClass) {
        Loger.e("跳转类名-----" + tClass);
        Intent intent = new Intent(mContext, tClass);
        startActivity(intent);
    }

    public void StartActivity(Class<?> tClass, Bundle bundle) {
        Loger.e("跳转类名-----" + tClass);
        Intent intent = new Intent(mContext, tClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void StartActivityForResult(Class<?> tClass, int requestCode) {
        Loger.e("跳转类名-----" + tClass);
        Intent intent = new Intent(mContext, tClass);
        startActivityForResult(intent, requestCode);
    }

    public void StartActivityForResult(Class<?> tClass, Bundle bundle, int requestCode) {
        Loger.e("跳转类名-----" + tClass);
        Intent intent = new Intent(mContext, tClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
