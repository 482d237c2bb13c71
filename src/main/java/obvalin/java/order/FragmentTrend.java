/*
 * Shows where a refund's money went. It fetches trend data for an order id, shows the paid price
 * and up to three timestamps, then animates a progress bar and step icons. A worker thread sends
 * one NEXT message per timestamp with progress i*50, followed by a STOP. `ProgressHandler` applies
 * those messages to the views on the looper of the thread that built the fragment. `initBar` must
 * hand the views to the handler before `startProgress` starts the thread.
 */
package obvalin.java.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import obvalin.java.entitys.TrendEntity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentTrendBinding;

@NBSInstrumented
public class FragmentTrend extends BaseFragment<FragmentTrendBinding> implements HttpRequest {

    /**
     * STOP 停止Handler
     */
    protected static final int STOP = 0x10000;
    /**
     * NEXT 下一步Handler
     */
    protected static final int NEXT = 0x10001;
    /**
     * Created during field initialization with the default constructor, so it is bound to the
     * looper of the thread that constructs the fragment.
     */
    private ProgressHandler myHandler = new ProgressHandler();
    private String id;
    /**
     * Written by the worker thread as i*50 for each step and also sent as `arg1`.
     */
    int count;
    /**
     * Starts as an empty entity; it is replaced only when the reply's code is the success code.
     */
    TrendEntity mTrendEntity = new TrendEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar(mBinding.top.toolbar, "钱款去向");

        ImmersionBar.setTitleBar(mActivity, mBinding.v1);

        // The order id supplied by `FragmentRefundOrderDetail`.
        id = getArguments().getString("id");
        // Request type 1; a successful reply is parsed in `onSuccess`, which then calls `initBar`.
        HHttp.HGet("api/service_order/trend?id=" + id + "&token=" + HUserTool.getToken(mContext), 1, this);


    }


    private void initBar() {

        // The paid price, shown prefixed with a currency sign.
        mBinding.tvprice.setText("￥"+mTrendEntity.getList().getOrder().getPay_price());

        // Zero entries leave the texts empty. One entry also marks `iv1` directly, because the
        // single progress message it produces carries 0, and the handler marks no icon for 0. Four
        // or more entries set no text, but still drive the progress.
        if (mTrendEntity.getList().getCreated_at().size() == 0) {

        } else if (mTrendEntity.getList().getCreated_at().size() == 1) {
            mBinding.tv11.setText(mTrendEntity.getList().getCreated_at().get(0));
            mBinding.iv1.setBackgroundResource(R.mipmap.ic_renzheng);
        } else if (mTrendEntity.getList().getCreated_at().size() == 2) {
            mBinding.tv11.setText(mTrendEntity.getList().getCreated_at().get(0));
            mBinding.tv22.setText(mTrendEntity.getList().getCreated_at().get(1));
        } else if (mTrendEntity.getList().getCreated_at().size() == 3) {
            mBinding.tv11.setText(mTrendEntity.getList().getCreated_at().get(0));
            mBinding.tv22.setText(mTrendEntity.getList().getCreated_at().get(1));
            mBinding.tv33.setText(mTrendEntity.getList().getCreated_at().get(2));

        }


        // Reset before each run so that a repeated load starts from zero.
        count = 0;
        int num = mTrendEntity.getList().getCreated_at().size();
        // Nothing is animated when there are no timestamps.
        if (num > 0) {

            myHandler.setProgressBar(mBinding.rectProgressBar, mBinding.iv1, mBinding.iv2, mBinding.iv3);


            startProgress(num);
        }
    }

    private void startProgress(int num) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs num+1 times: steps 0 to num-1 send NEXT with progress i*50, and the last
                // step sends STOP. For num 3 that gives 0, 50, 100, then STOP.
                for (int i = 0; i <= num; i++) {
                    try {


                        count = i * 50;

                        if (i == num) {
                            Message msg = new Message();
                            msg.what = STOP;
                            myHandler.sendMessage(msg);

                        } else {
                            Message msg = new Message();
                            msg.what = NEXT;
                            msg.arg1 = count;
                            myHandler.sendMessage(msg);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * Handler通知进度条
     * 1. HandlerMessage - 进行进度更新
     * 2. - 进行进度更新的同时进行按钮初始化
     */
    private static class ProgressHandler extends Handler {
        /**
         * Only the progress bar is held weakly; the three icons are held strongly until
         * `setProgressBar` is called again.
         */
        private WeakReference<QMUIProgressBar> weakRectProgressBar;
        private ImageView iv1, iv2, iv3;

        void setProgressBar(QMUIProgressBar rectProgressBar, ImageView iv1, ImageView iv2, ImageView iv3) {
            this.weakRectProgressBar = new WeakReference<>(rectProgressBar);
            this.iv1 = iv1;
            this.iv2 = iv2;
            this.iv3 = iv3;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEXT:
                    // Skips the update once the progress bar has been collected.
                    if (!Thread.currentThread().isInterrupted() && weakRectProgressBar.get() != null) {
                        weakRectProgressBar.get().setProgress(msg.arg1);


                        // Any positive progress marks `iv1`; exactly 50 marks `iv2` and exactly
                        // 100 marks `iv3`. For num 2 the messages 0 and 50 mark `iv1` and `iv2`,
                        // and leave `iv3` untouched.
                        if (msg.arg1 > 0) {
                            iv1.setBackgroundResource(R.mipmap.ic_renzheng);
                        }
                        if (msg.arg1 == 50) {
                            iv2.setBackgroundResource(R.mipmap.ic_renzheng);

                        }

                        if (msg.arg1 == 100) {
                            iv3.setBackgroundResource(R.mipmap.ic_renzheng);
                        }
                    }
                    break;


            }
        }
    }


    @Override
    public void onSuccess(String data, int type) {
        try {
            // Both the code check and the Gson parse go through instrumented wrappers around the
            // usual JSON and Gson calls.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mTrendEntity = NBSGsonInstrumentation.fromJson(GsonUtil.gson(), data, TrendEntity.class);
                initBar();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
