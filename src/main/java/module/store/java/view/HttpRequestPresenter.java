/*
 * Forwards POST and GET requests to HHttp, always passing the HttpRequest callback stored at
 * construction, so that listener receives every response.
 */
package module.store.java.view;

import android.support.v4.widget.SwipeRefreshLayout;

import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;

import okhttp3.FormBody;

public class HttpRequestPresenter {

    HttpRequest mIHttpRequst;

    public HttpRequestPresenter(HttpRequest httpRequest) {
        mIHttpRequst = httpRequest;
    }

    /**
     * 网络post请求
     */
    public void httpPostRequset(String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout refreshLayout, int what) {
        // The form body, the request code what and the stored callback go to HHttp.HPost
        // unchanged.
        HHttp.HPost(url, builder, what, mIHttpRequst);
    }

    /**
     * 网络get请求
     */
    public void httpGetRequset(String url, Class<?> mClass, SwipeRefreshLayout refreshLayout, int body) {
        // The int argument goes to HHttp.HGet in the same position that what takes for POST.
        HHttp.HGet(url, body, mIHttpRequst);
    }
}
