/*
 * Hosts a second-level category product list and a cart badge. initView reads "cid", "title" and
 * "company_id" from the starting intent, hands them to a FragmentCategoryProduct placed in
 * R.id.content, and routes the search button's text to that fragment. The cart count comes from
 * the cart_num request in initBuyCar. That request runs from init, again on every onResume, and
 * whenever an "initShopCar" event arrives over EventBus. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package module.store.java.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.entitys.HHEvent;

import module.appui.java.view.CommonUntil;
import module.store.java.fragment.FragmentCategoryProduct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivitySecondaryClassifyBinding;

/**
 * 2级分类
 */
public class ActivitySecondaryClassify extends BaseActivity<ActivitySecondaryClassifyBinding> {
    Context context;
    private ActivitySecondaryClassifyBinding binding;

    private FragmentCategoryProduct fragmentCategoryProduct;
    private String company_id = ""; // 供应商id
    private String cid = ""; //分类id
    private String title = ""; //标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onChangePage to receive events, and must be matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondary_classify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = mBinding;
        initBar();
        initView();
        initFocusChangeView();
        initBuyCar();
    }

    /*
     * 购物车数量
     * */
    private void initBuyCar() {
        // The token is appended to the query string; the request id 1 is passed back as "what" in
        // the callbacks.
        HHttp.HGet("api/cart/cart_num?token=" + HUserTool.getToken(mContext), 1, new HttpRequest() {

            @Override
            public void onSuccess(String data, int what) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.optString("code");
                    // Only a success code updates the badge; any other code, a parse error or
                    // onFail leaves it as it was.
                    if (code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        JSONObject optJSONObject = jsonObject.optJSONObject("list");
                        int num = optJSONObject.optInt("num");
                        // The badge caps at two digits: 5 shows "5", 150 shows "99+", and 0 or a
                        // negative value hides it.
                        if (num > 0 && num <= 99) {
                            binding.tvWaitNum.setVisibility(View.VISIBLE);
                            binding.tvWaitNum.setText("" + num);
                        } else if (num > 99) {
                            binding.tvWaitNum.setVisibility(View.VISIBLE);
                            binding.tvWaitNum.setText("99+");
                        } else {
                            binding.tvWaitNum.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int what, String err) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePage(HHEvent event) {
        // Only the "initShopCar" message refreshes the count; other messages are ignored.
        if (event.getMsg().equals("initShopCar")) {
            initBuyCar();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        initBuyCar();
    }

    private void initBar() {
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // The edit text's translationLeft is passed the focus state: true on gaining
                    // focus, false on losing it.
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);

        binding.btnShopcar.setOnClickListener(view -> {
            // The cart opens only when HComm.onClick() returns false and HUserTool.getLogin
            // returns true; otherwise the tap does nothing.
            if (!HComm.onClick())
                if (HUserTool.getLogin(mContext))
                    CommonUntil.StartActivity(mContext, ActivityShoppingCar.class);
        });

        // Expects the starting intent to carry an extras bundle; missing "cid" or "title" keys
        // fall back to an empty string.
        cid = getIntent().getExtras().getString("cid", "");
        title = getIntent().getExtras().getString("title", "");
        if (!TextUtils.isEmpty(title)) {
            binding.edittext.setText(title);
        }
        if (getIntent().hasExtra("company_id")) {
            company_id = getIntent().getStringExtra("company_id");
        } else {
            company_id = "";
        }

        // The fragment gets the same three values as arguments, so it queries with the category,
        // supplier and title chosen here.
        fragmentCategoryProduct = new FragmentCategoryProduct();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("title", title);
        bundle.putString("company_id", company_id);
        fragmentCategoryProduct.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragmentCategoryProduct);
        // The fragment is committed without an exception even if the activity state has already
        // been saved, at the risk of losing this transaction.
        fragmentTransaction.commitAllowingStateLoss();


        binding.back.setOnClickListener(view -> {
            finish();
        });

        binding.btnSearch.setOnClickListener(view -> {
            // The edit text's current content is sent, which may still be the title pre-filled
            // above.
            String search_content = binding.edittext.getText().toString();
            fragmentCategoryProduct.search(search_content);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
