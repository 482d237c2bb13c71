/*
 * Base for data-bound, swipe-back fragments. onCreateView builds a RelativeLayout root, or a
 * ScrollRoot when isNeedBottom() is true, adds the inflated binding to it, puts a centered
 * ViewStub of the loading layout on top, and returns the root wrapped for swipe-back.
 * onActivityCreated then runs the subclass's init() and connects canScrollVertical to the
 * ScrollRoot. Image picking works as in BaseActivity: startImg() launches ImageSelectModel from
 * this fragment, and onActivityResult() on code 188 uploads the picks and reports through
 * GetImageSuccessCallback.
 */
package com.evneren.hcomm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.R;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HToast;
import com.evneren.hcomm.utils.Loger;
import com.evneren.hcomm.view.ScrollRoot;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.vondear.rxtool.RxKeyboardTool;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment<DB extends ViewDataBinding> extends SwipeBackFragment {
    /**
     * 上下文
     */
    protected Context mContext = null;
    /**
     * 上下文
     */
    protected BaseActivity mActivity = null;

    /**
     * mContext comes from this overload and is used later to build the root views.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to be a BaseActivity, otherwise attaching throws
        // ClassCastException.
        this.mActivity = (BaseActivity) activity;
    }

    /**
     * 视图绑定层
     */
    protected DB mBinding = null;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected ImmersionBar mImmersionBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root must exist before the binding's view and the loading stub are added to it.
        initRoot();

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Inflated without attaching, then added to mRoot by hand. addLoad() runs after this so
        // the stub is a later child and draws above the content.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        ViewGroup rootSub = (ViewGroup) mBinding.getRoot();
        mRoot.addView(rootSub);
        addLoad();
        return attachToSwipeBack(mRoot);
    }

    /**
     * Subclasses return true to get a ScrollRoot. The value is read again in onActivityCreated, so
     * it must not change between the two calls.
     */
    protected boolean isNeedBottom() {
        return false;
    }

    /**
     * Consulted only when isNeedBottom() is true, through the listener set in onActivityCreated.
     */
    protected boolean canScrollVertical(int validDis) {
        return false;
    }

    private RelativeLayout mRoot;
    private ViewStub load;

    private void initRoot() {

        if (isNeedBottom()) {
            mRoot = new ScrollRoot(mContext);
        } else {
            mRoot = new RelativeLayout(mContext);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRoot.setLayoutParams(layoutParams);
    }

    private void addLoad() {
        // The first setVisibility(VISIBLE) on this ViewStub inflates dialog_load. Later calls show
        // or hide the inflated view.
        load = new ViewStub(mContext, R.layout.dialog_load);
        //增加封装布局参数。
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRoot.addView(load, layoutParams);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(savedInstanceState);
        if (isNeedBottom()) {
            // This cast holds only because initRoot() built a ScrollRoot under the same
            // isNeedBottom() condition.
            ScrollRoot root = (ScrollRoot) mRoot;
            root.setCanScrollVerticalListener(this::canScrollVertical);
        }
    }

    public void showDialog() {
        load.setVisibility(View.VISIBLE);
    }

    public void hideDialog() {
        load.setVisibility(View.GONE);
    }

    public void HToast(String msg) {
        HToast.getInstance().showToast(msg);
    }

    public void initTopBar(QMUITopBar mTopBar, String title) {
        // Delegates to HComm using the host BaseActivity captured in onAttach.
        HComm.initTopBar(mActivity, mTopBar, title);
    }

    @Override
    public void onDestroyView() {
        // Casts mContext to Activity to hide the keyboard.
        RxKeyboardTool.hideSoftInput((Activity) mContext);
        // Every time the view is destroyed, the fragment reports Constant.THE_BACK with an empty
        // Bundle as its result.
        setFragmentResult(Constant.THE_BACK, new Bundle());
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroyView();
    }

    /**
     * 图片更新拼接
     *
     * @param listUrl
     * @return
     */
    public String updatemCarouselUrl(List<String> listUrl) {
        // Joins with commas and no trailing separator. For example, ["x","y"] becomes "x,y", and
        // an empty list gives "".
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
     * 图片选择
     *
     * @param maxNum
     * @param requestCode
     * @param selectPath
     */
    public void startImg(int maxNum, int requestCode, ArrayList<String> selectPath, GetImageSuccessCallback callback) {
        // Passing null for clipConfig turns cropping off.
        startImg(maxNum, requestCode, selectPath, null, callback);
    }

    /**
     * Shared between startImg() and onActivityResult(). Each new call overwrites the callback and
     * request code, while the model is reused.
     */
    private ImageSelectModel mModel;
    private GetImageSuccessCallback mCallback;
    private int mRequestCode;

    /**
     * 图片选择
     *
     * @param maxNum
     * @param requestCode
     * @param selectPath
     * @param clipConfig
     */
    public void startImg(int maxNum, int requestCode, ArrayList<String> selectPath, ImageSelectModel.ClipConfig clipConfig, GetImageSuccessCallback callback) {
        // The request code is returned to the callback unchanged. The picker itself always uses
        // 188.
        mRequestCode = requestCode;
        if (mModel == null) {
            mModel = new ImageSelectModel(this);
        }
        mModel.start(maxNum, selectPath, clipConfig);
        mCallback = callback;
    }

    public void StartActivityForResult(Activity acontext, Class<?> tClass, int requestCode) {
        Loger.e("跳转类名-----" + tClass);
        Intent intent = new Intent(acontext, tClass);
        // Uses the given activity to start the target, so the result is delivered to that
        // activity's onActivityResult, not to this fragment's.
        acontext.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code 188 used by ImageSelectModel.start().
        if (requestCode == 188) {
            final List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            final List<String> selectedPath = new ArrayList<>();
            if (result != null && result.size() != 0) {
                for (LocalMedia select : result) {
                    selectedPath.add(select.getPath());
                }
            }
            // As in BaseActivity, the stub is hidden here only for an empty result. Otherwise the
            // callback's receiver must call hideDialog().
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
}
