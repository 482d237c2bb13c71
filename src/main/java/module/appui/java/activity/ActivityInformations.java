/*
 * Shows news categories as swipeable tabs. init reads an optional category id from the launching
 * intent, shows a loading dialog and requests api/news/category, passing this activity as the
 * HttpRequest listener. onSuccess parses a reply with code 40000 into mEntity and posts message 1
 * to mHandler, so setData builds one FragmentInformation per category, picks a pager adapter and
 * binds the MagicIndicator tab strip to the pager. mId is the shared state: when empty the pager
 * opens on the first tab, otherwise on the tab whose cid matches, which is told to load. A toolbar
 * image opens a popup with message, home and call shortcuts.
 */
package module.appui.java.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.InformationclassEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.adapter.ExamplePagerAdapter;
import module.appui.java.adapter.InformationclassAdapter;
import module.appui.java.fragment.FragmentInformation;
import module.appui.java.view.DialogTool;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;

/**
 * 资讯
 */

public class ActivityInformations extends BaseActivity implements HttpRequest {

    /**
     * Replaced by each parsed response; setData reads only its list of categories.
     */
    private InformationclassEntity mEntity = new InformationclassEntity();
    private Toolbar mToolbar = null;
    private ViewPager mViewPager = null;
    /**
     * Kept as "" when no id extra exists, because setData tests it with equals("") rather than for
     * null.
     */
    private String mId = "";
    /**
     * Index of the category whose cid equals mId; it stays at the int default 0 when nothing
     * matches.
     */
    private int pos;
    /**
     * Filled only when mId is set, so setData can later call getData on the selected page.
     */
    private List<FragmentInformation> fragmentss = new ArrayList<>();
    private ImageView mImageView;
    private PopupWindow mPopupWindow;
    /**
     * Created while the activity is constructed on the main thread, so setData runs on the UI
     * thread whichever thread delivered onSuccess.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_informations;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbar = (Toolbar) findViewById(com.evneren.hcomm.R.id.toolbar);
        mViewPager = (ViewPager) findViewById(com.evneren.hcomm.R.id.viewpager);
        mImageView = (ImageView) findViewById(R.id.iv_img);
        View v1 = findViewById(R.id.v1);
        ImmersionBar.setTitleBar(mActivity, v1);
        initToolBar1(mToolbar, getResources().getString(R.string.title_information), mImageView);
        // Runs before initData so mId is already set when the response reaches setData.
        initBundel();
        initData();
    }


    /**
     * Sets colours, title and a back arrow that finishes the activity, and makes the given image
     * open the shortcut popup.
     */
    public void initToolBar1(Toolbar toolbar, String name, ImageView imageView) {
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
        toolbar.setNavigationIcon(R.mipmap.ic_action_back2);   // 左面的icon
        toolbar.setTitle(name);                          // 标题
        toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {    // 左面的icon的监听
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initViews builds a fresh PopupWindow on every tap, so mPopupWindow is never null
                // when showAsDropDown anchors it below the tapped image.
                initViews();
                mPopupWindow.showAsDropDown(v);
            }
        });
    }

    private void initViews() {
        View view = View.inflate(mContext, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches dismiss the popup; the background drawable is set because PopupWindow on
        // older Android versions only reacts to outside touches when it has one.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llmessage = (LinearLayout) view.findViewById(R.id.ll_message);
        LinearLayout llhome = (LinearLayout) view.findViewById(R.id.ll_home);
        LinearLayout llkefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
        llmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user closes the popup here; otherwise the tap leaves it open.
                if (HUserTool.getLogin(mContext)) {

                    mPopupWindow.dismiss();
                }
            }
        });
        llhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                // The popup is dismissed before finish so its window does not outlive the
                // activity.
                mPopupWindow.dismiss();
                finish();
            }
        });
        llkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool dialogTool = new DialogTool(mContext);
                // Asks for confirmation first; OK dials the number stored by RxSPTool under
                // company_phone, and Cancel does nothing.
                dialogTool.dialogShow(mContext.getString(com.evneren.hcomm.R.string.tips_callphone));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        //打电话
                        RxDeviceTool.dial(mContext, RxSPTool.getString(mContext, "company_phone"));
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
                // Runs as soon as the dialog is shown, so the popup closes while the dialog stays
                // up.
                mPopupWindow.dismiss();
            }
        });
    }

    private void initBundel() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mId = bundle.getString("id", "");
        }
    }

    private void initData() {
        showDialog();
        // Request code 0 is passed to onSuccess, which does not check it.
        HHttp.HGet("api/news/category", 0, this);
    }

    private void setData() {
        List<String> dataName = new ArrayList<>();
        List<String> dataCName = new ArrayList<>();//接口返回的名字
        List<String> dataId = new ArrayList<>();
        List<String> dataType = new ArrayList<>();
        List<String> dataFlags = new ArrayList<>();
        List<Map<String, Object>> mapList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Copies each category into parallel lists that share one index, so name, id, type and
        // flags at position i all describe the same category.
        for (int i = 0; i < mEntity.getList().size(); i++) {
            if (!mId.equals("")) {
                // For example, with mId "5" and cids "3", "5", "7", pos becomes 1; if a cid
                // appears twice, the later index wins.
                if (mId.equals(mEntity.getList().get(i).getCid())) {
                    pos = i;
                }
            }
            dataId.add(mEntity.getList().get(i).getCid());
            dataFlags.add(mEntity.getList().get(i).getFlags());
            dataType.add(mEntity.getList().get(i).getType());
            dataCName.add(mEntity.getList().get(i).getCname());
            Map<String, Object> map = new HashMap<>();
            dataName.add(mEntity.getList().get(i).getCname());
            map.put("name", mEntity.getList().get(i).getCname());
            map.put("id", mEntity.getList().get(i).getCid());
            map.put("flags", mEntity.getList().get(i).getFlags());
            map.put("type", mEntity.getList().get(i).getType());
            mapList.add(map);
        }
        // Each page receives its category's id, type, flags and name as arguments.
        for (int j = 0; j < dataId.size(); j++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", dataId.get(j));
            bundle.putString("type", dataType.get(j));
            bundle.putString("flags", dataFlags.get(j));
            bundle.putString("name", dataCName.get(j));
            // With no requested id, plain Fragment pages go to ExamplePagerAdapter; otherwise
            // typed pages are kept in fragmentss so that one can be asked to load.
            if (mId.equals("")) {
                fragments.add(FragmentInformation.FragmentInformation(bundle));
            } else {
                FragmentInformation fragmentHome = (FragmentInformation) FragmentInformation.FragmentInformation(bundle);
                fragmentss.add(fragmentHome);
            }
        }
        if (mId.equals("")) {
            ExamplePagerAdapter adapter = new ExamplePagerAdapter(getSupportFragmentManager(), dataName, fragments);
            mViewPager.setAdapter(adapter);
        } else {
            InformationclassAdapter informationclassAdapter = new InformationclassAdapter(getSupportFragmentManager(), dataName, fragmentss);
            mViewPager.setAdapter(informationclassAdapter);
            // Selects the matching tab, and with pos 1 from the example, also keeps one page on
            // each side of the current page alive.
            mViewPager.setCurrentItem(pos);
            mViewPager.setOffscreenPageLimit(pos);
            // Guards against an empty category list, where get(pos) would throw.
            if (!fragmentss.isEmpty()) {
                fragmentss.get(pos).getData();
            }
        }

        initMagicIndicator3(dataName);

    }

    /**
     * Builds the tab strip from the same dataName list as the pager, so tab i and page i always
     * show the same category.
     */
    private void initMagicIndicator3(final List<String> dataName) {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataName.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Blends between the normal and selected colours as the page scrolls, rather than
                // switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_home_color));
                simplePagerTitleView.setText(dataName.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the bound indicator then follows
                        // the pager.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sizes the underline to the title's content width instead of the full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_home_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events so the indicator tracks swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onSuccess(String response, int reqCode) {
        hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int result = jsonObject.getInt("code");
            // Any other code leaves mEntity unchanged and the pager empty, with no message shown.
            if (result == 40000) {
                Gson gson = GsonUtil.gson();
                mEntity = gson.fromJson(response, InformationclassEntity.class);
                // Hands off to mHandler so that setData touches views on the main thread.
                mHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }


}
