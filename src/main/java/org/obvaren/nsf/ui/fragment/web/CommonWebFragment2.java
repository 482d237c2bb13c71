/*
 * Shows a web page in a fragment, loading the argument URL with the user's token attached as the
 * first query parameter, and turns product-share links into a native share panel. init sets up the
 * WebView, then loads the URL. Share links caught in handleUrl send a GET with order 0, whose
 * reply reaches onSuccess or onFail. Back presses use the WebView history before leaving the
 * fragment, and onDestroy may clear the cache. Unlike the page title, the toolbar title always
 * stays the one from the arguments.
 */
package org.obvaren.nsf.ui.fragment.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxWebViewTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentCommonWebBinding;
import org.obvaren.nsf.util.share.CommonShareEntity;
import org.obvaren.nsf.util.share.ShareUtils;

@SuppressWarnings("all")
public class CommonWebFragment2 extends BaseFragment<FragmentCommonWebBinding> implements HttpRequest {
    /**
     * The URL actually loaded: the argument URL plus the token query.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initWeb();
        // initWeb runs first so the WebView client, zoom setting and image blocking apply to the
        // initial load done in initData.
        initData();
    }

    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Missing arguments mean no URL, so a toast is shown and the fragment is popped.
        if (bundle == null) {
            HToast("参数错误");
            pop();
        } else {
            // The argument URL must have no query yet; "page" becomes "page?token=abc", while
            // "page?id=5" would end up with a second "?".
            initTopBar(mBinding.top.toolbar, bundle.getString("title"));
            // the token is appended as the first query parameter
            mUrl = bundle.getString("url") + "?token=" + HUserTool.getToken(mContext);
            HLog.e(getClass().getSimpleName() +"   "+ bundle.getString("url"));
            mBinding.web.loadUrl(mUrl);
        }
    }

    private void initWeb() {
        RxWebViewTool.initWebView(mContext, mBinding.web);
        final WebSettings settings = mBinding.web.getSettings();
        settings.setSupportZoom(false);
        // Images are held back until onPageFinished so the page layout loads first.
        settings.setBlockNetworkImage(true);
        mBinding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Loger.e("aaa CommonWebFragment shouldOverrideUrlLoading line:78  " + url);
                // Always consumes the navigation: share links go to handleUrl's request, other
                // links are loaded by hand in this same WebView.
                if (!handleUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Unblocks network images once the first page has finished; the toolbar title is
                // left as set from the arguments.
                settings.setBlockNetworkImage(false);
                if (view.getTitle() != null) {}
            }
        });
        mBinding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progress.setProgress(newProgress);
                // Hidden at 100 and never made visible again in this fragment.
                if (newProgress == 100) {
                    mBinding.progress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        boolean isNeed = false;
        // Back goes to the previous web page while one exists, and only then to the fragment's own
        // back handling.
        if (mBinding.web.canGoBack()) {
            mBinding.web.goBack();
            isNeed = true;
        } else {
            isNeed = super.onBackPressedSupport();
        }
        return isNeed;
    }

    /**
     * 处理加载的web链接
     *
     * @param url 链接
     * @return 是否拦截
     */
    private boolean handleUrl(String url) {
        boolean isNeed = false;
        HLog.e(getClass().getSimpleName() + "handleUrl   " + url);
        // Example: "detail?a=share&id=42" matches; the text after the last "=" is "42", sent as
        // product_id with request order 0 while a loading dialog shows.
        if (url.contains("share&id=")) {
            isNeed = true;
            showDialog();
            int index = url.lastIndexOf("=");
            String str = url.substring(index + 1);
            Map<String, String> Params = new HashMap<>();
            Params.put("product_id", str);
            HHttp.HGet(ApiUrl.GET_PRODUCT_SHARE_INFO + "?product_id=" + str, 0, CommonWebFragment2.this);
        }

        return isNeed;
    }

    @Override
    public void onSuccess(String response, int order) {
        hideDialog();
        JSONObject res;
        try {
            // A reply that is not JSON ends the dialog with the network-error toast.
            res = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            HToast(getString(R.string.net_error));
            return;
        }
        // A JSONException from a missing errCode is only logged, with no panel or toast.
        try {
            switch (order) {
                case 0:
                    // Only errCode 40000 opens the panel; the response is parsed again by Gson
                    // into the share entity, with friend, friend zone and copy-link targets.
                    if (res.getInt("errCode") == 40000) {
                        ShareUtils utils = new ShareUtils(mContext, GsonUtil.gson().fromJson(response, CommonShareEntity.class),
                                new ShareUtils.Platform[]{ShareUtils.Platform.friend, ShareUtils.Platform.friendZone,ShareUtils.Platform.copyLink});
                        utils.show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The title compared is the one from the arguments, so cache and history are cleared only
        // when the caller passed exactly "商品详情".
        if (mBinding.top.toolbar.getTitle().toString().equals("商品详情")){
            mBinding.web.clearCache(true);
            mBinding.web.clearHistory();
        }
    }
}
