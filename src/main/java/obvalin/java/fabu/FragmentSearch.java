/*
 * Lets the user search service categories and open the publish form for the one they pick. The
 * search button reads and trims the edit text, and initData sends it as a GET request. onSuccess
 * parses the reply into mAllcateEntity and fills a four-column grid, or shows a single no-data
 * footer when the list is empty. Tapping a grid item pushes FragmentFabu with that category's id
 * and title. The fragment registers with EventBus in init and unregisters in onDestroyView, and it
 * pops itself when a "FragmentFabuSucess" message arrives.
 */
package obvalin.java.fabu;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HToast;
import com.vondear.rxtool.RxKeyboardTool;

import obvalin.java.adapter.CategorySearchAdapter;
import obvalin.java.entitys.AllcateEntity;
import obvalin.java.entitys.HHEvent;

import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentSearchBinding;

@SuppressWarnings("ALL")
public class FragmentSearch extends BaseFragment<FragmentSearchBinding> implements HttpRequest {
    private String Type = "";
    private String cid = "";  //分类ID
    private String name = "";  //分类名称
    private String master_id = "";
    /**
     * Rebuilt from keyword on every search, so it always holds the most recent request path.
     */
    private String url = "";
    /**
     * Set only by the search button handler, just before initData reads it.
     */
    private String keyword = "";
    private CategorySearchAdapter mAdapter;
    /**
     * Starts empty and is replaced on each successful reply; the item click listener reads from it
     * at click time.
     */
    private AllcateEntity mAllcateEntity = new AllcateEntity();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so each view lifetime registers this fragment
        // once.
        EventBus.getDefault().register(this);

        //标题栏适配沉浸状态栏
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        // The adapter starts with no data until the first successful reply arrives.
        mAdapter = new CategorySearchAdapter(mContext, null);
        mBinding.rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBinding.rv.setAdapter(mAdapter);


        initFocusChangeView();//初始化搜索框焦点
    }

    private void initData() {
        // The trimmed search text is encoded into the title parameter. Empty input still sends
        // a request, with an empty title.
        url = "api/service/category?type=1&title=" + Uri.encode(keyword);
        // Request type 1 comes back as the type argument of onSuccess, which does not check it.
        HHttp.HGet(url, 1, this);
    }

    /**
     * 初始化搜索框焦点
     */
    private void initFocusChangeView() {
        //监听搜索框焦点变化
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取到焦点
                    mBinding.edittext.translationLeft(true);
                } else {
                    //失去焦点
                    mBinding.edittext.translationLeft(false);
                }
            }
        });


        mBinding.btnSearch.setOnClickListener(v -> {
            // When CommonUntil.onClick() returns true, the click is ignored.
            if (!CommonUntil.onClick()) {
                // The text is trimmed here, so an input of "  pipe " is sent as "pipe".
                keyword = mBinding.edittext.getText().toString().trim();


                // The soft keyboard is hidden before the request is sent.
                RxKeyboardTool.hideSoftInput(mContext, mBinding.edittext);
                initData();
            }
        });

        mBinding.back.setOnClickListener(v -> pop());
    }


    @Override
    public void onSuccess(String data, int type) {
        // hideDialog runs on both the success path and the failure path.
        hideDialog();

        try {
            JSONObject jsonObject = new JSONObject(data);


            // Only a matching code is parsed as data; any other code shows the reply's "hint" text
            // as a toast.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mAllcateEntity = GsonUtil.gson().fromJson(data, AllcateEntity.class);

                // A non-empty list clears any earlier no-data footer before the new items are
                // shown.
                if (mAllcateEntity.getList().getCategory().size() > 0) {
                    mBinding.llHeader.setVisibility(View.VISIBLE);
                    mAdapter.removeAllFooterView();
                    mAdapter.setNewData(mAllcateEntity.getList().getCategory());
                    // The listener is set again on every non-empty reply, and position indexes the
                    // same category list that was given to the adapter.
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            mAdapter.pp();
                            cid = mAllcateEntity.getList().getCategory().get(position).getId();
                            name = mAllcateEntity.getList().getCategory().get(position).getTitle();

                            // The chosen id and title travel as the "cid" and "name" arguments of
                            // the pushed fragment.
                            FragmentFabu f = new FragmentFabu();
                            Bundle b1 = new Bundle();
                            b1.putString("cid", cid);
                            b1.putString("name", name);
                            f.setArguments(b1);
                            start(f);
                        }
                    });
                } else {
                    // The footer count check keeps repeated empty searches from stacking more than
                    // one no-data view.
                    if (mAdapter.getFooterLayoutCount() == 0) {
                        mAdapter.setNewData(null);
                        View view = View.inflate(mContext, R.layout.item_foot_nodata, null);
                        mAdapter.removeAllFooterView();
                        mAdapter.addFooterView(view);
                    }
                }
            } else {
                String ss = jsonObject.optString("hint");
                HToast.getInstance().showToast(ss);
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and the grid keeps its earlier content.
            e.printStackTrace();
        }
    }


    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(errMsg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // The message string must match exactly; any other message is ignored.
        if (refresh.getMsg().equals("FragmentFabuSucess")) {
            pop();
        }
    }

}
