/*
 * Shows service categories as a sectioned four-column grid and opens the next screen when a child
 * category is tapped. init reads the "type" argument to choose the request URL and title,
 * registers with EventBus and issues a GET whose reply arrives in onSuccess or onFail. onSuccess
 * parses the reply into AllcateEntity, flattens each category into a header row followed by its
 * children, then builds the adapter and the click handler. The same type value decides which
 * fragment a tap starts and which extras it receives. onDestroyView unregisters from EventBus and
 * may finish the hosting ActivityFragment.
 */
package obvalin.java.fabu;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HToast;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import obvalin.java.adapter.BmMultiItemAdapter;
import obvalin.java.entitys.AllcateEntity;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.MySection;
import obvalin.java.home.FragmentCategory;
import obvalin.java.shifu.FragmentEmploy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentAllLeimuBinding;

import shifu.java.activity.ActivityFragment;

@NBSInstrumented
public class FragmentAllCategory extends BaseFragment<FragmentAllLeimuBinding> implements HttpRequest {
    BmMultiItemAdapter mAdapter;
    /**
     * Chooses URL, title and tap destination: "collect" shows one master's categories and opens
     * FragmentEmploy, "more" opens FragmentCategory, and any other value opens FragmentFabu.
     */
    private String Type = "";
    /**
     * cid and name hold the id and title of the last tapped child and are passed to the started
     * fragment.
     */
    private String cid = "";
    private String name = "";
    /**
     * Set only for "collect"; it is appended to the request URL and later passed on as offer_uid.
     */
    private String master_id = "";
    String url = "";
    /**
     * Replaced by the parsed reply on each successful response.
     */
    private AllcateEntity mAllcateEntity = new AllcateEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_leimu;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same instance
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "" default keeps Type non-null, so the equals checks here and in the click
            // handler cannot throw.
            Type = bundle.getString("type", "");
            if (Type.equals("collect")){
                master_id = bundle.getString("master_id", "");
                initTopBar(mBinding.top.toolbar,"师傅类目");
                url = "api/service/category?type=3&master_id="+master_id;
            } else {
                initTopBar(mBinding.top.toolbar,"全部类目");
                url = "api/service/category?type=2";
            }
        }
        // Request code 1 comes back as the type argument of onSuccess and onFail; this is the only
        // request the class makes, so those methods ignore it.
        HHttp.HGet(url, 1, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        // The dialog is hidden before either outcome is handled, so it closes even when parsing
        // fails.
        hideDialog();
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            // The body is parsed only when code equals Constant.THE_REQUEST_IS_SUCCESSFUL; any
            // other code shows the server's hint text as a toast.
            if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gs = GsonUtil.gson();
                // gs is declared as Gson, so the instanceof test holds whenever gs is non-null and
                // parsing goes through NBSGsonInstrumentation.fromJson.
                mAllcateEntity = (AllcateEntity) (!(gs instanceof Gson) ? gs.fromJson(data, AllcateEntity.class) : NBSGsonInstrumentation.fromJson((Gson) gs, data, AllcateEntity.class));
                // 处理数据
                List<MySection> list = new ArrayList<>();
                list.clear();
                if (mAllcateEntity.getList().getCategory().size() > 0) {
                    // For categories A (children a1, a2) and B (child b1) the list becomes [A
                    // header, a1, a2, B header, b1], so adapter positions match indices into this
                    // list.
                    for (int i = 0; i < mAllcateEntity.getList().getCategory().size(); i++) {
                        AllcateEntity.ListBean.CategoryBean b = mAllcateEntity.getList().getCategory().get(i);
                        String title = b.getTitle();
                        list.add(new MySection(true, title));
                        for (int j = 0; j < b.getChild().size(); j++) {
                            AllcateEntity.ListBean.CategoryBean.ChildBean bean = b.getChild().get(j);
                            list.add(new MySection(bean));
                        }
                    }
                    // The adapter, grid layout and listener are rebuilt on every successful reply.
                    mAdapter = new BmMultiItemAdapter(mContext, list);
                    mBinding.rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                    mBinding.rv.setAdapter(mAdapter);
                    //设置条目的点击事件实现子条目的点击选中
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//重写点击 事件
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes the same flattened list given to the adapter, and
                            // header rows are skipped through isHeader.
                            MySection mySection =  list.get(position);

                            if (!mySection.isHeader) {
                                mAdapter.pp();
                                cid = mySection.t.getId();
                                name = mySection.t.getTitle();
                                mySection.t.setCheck(true);
                                // The extras depend on the destination: FragmentCategory gets cid
                                // and cname, FragmentEmploy also gets offer_uid, and FragmentFabu
                                // gets cid and name.
                                if (Type.equals("more")){
                                    FragmentCategory fragment = new FragmentCategory();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cid", cid);
                                    bundle.putString("cname", name);
                                    fragment.setArguments(bundle);
                                    start(fragment);
                                } else if (Type.equals("collect")){
                                    FragmentEmploy fragment = new FragmentEmploy();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("offer_uid", master_id);
                                    bundle.putString("cid", cid);
                                    bundle.putString("cname", name);
                                    fragment.setArguments(bundle);
                                    start(fragment);
                                }else {
                                    FragmentFabu fragmentFabu = new FragmentFabu();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cid", cid);
                                    // FragmentFabu receives the title under "name", while the
                                    // other two destinations use "cname".
                                    bundle.putString("name", name);
                                    fragmentFabu.setArguments(bundle);
                                    start(fragmentFabu);
                                }
                            }
                        }
                    });
                } else {
                    HToast.getInstance().showToast("暂无分类");
                }
            } else {
                String ss = jsonObject.optString("hint");
                HToast.getInstance().showToast(ss);

            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        // On a network failure the error text is shown to the user.
        HToast(errMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mActivityFragment is a static reference, so it is checked for null first; the host is
        // finished unless Type is "FragmentCategory".
        if (ActivityFragment.mActivityFragment != null && !Type.equals("FragmentCategory")) {
            ActivityFragment.mActivityFragment.finish();
        }
        // Unregistering here keeps EventBus from delivering events to a fragment whose view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so this handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        if (refresh.getMsg().equals("FragmentFabuSucess")) {
        }
    }
}
