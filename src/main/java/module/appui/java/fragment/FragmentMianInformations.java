/*
 * Builds the top-level news screen: a toolbar with a back button and a menu icon, and a ViewPager
 * with a tab strip that holds one FragmentInformation per category. init reads the optional "id"
 * argument and then requests api/news/category. onSuccess parses the response into mEntity and
 * sends message 1 to mHandler, which runs setData. Without an id, the pages go into an
 * ExamplePagerAdapter. With an id, the pages are kept in fragmentss, and the pager jumps to the
 * matching category and asks that page to reload. The menu icon opens a popup with message, home
 * and call entries.
 */
package module.appui.java.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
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

import module.appui.java.activity.ActivityNewsMessage;
import module.appui.java.adapter.ExamplePagerAdapter;
import module.appui.java.adapter.InformationclassAdapter;
import module.appui.java.view.CommonUntil;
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
import org.obvaren.nsf.databinding.FragmentMainInformationsBinding;

/**
 * @explain: 新闻资讯一级页面
 */
public class FragmentMianInformations extends BaseFragment<FragmentMainInformationsBinding> implements HttpRequest {
  /**
   * Replaced on each successful response; setData reads its category list.
   */
  private InformationclassEntity mEntity = new InformationclassEntity();
  private Toolbar mToolbar = null;
  private ViewPager mViewPager = null;
  private ImageView mImageView;
  private String mId = "";
  /**
   * Typed list kept so getData can be called on a page; it is filled only when mId is not empty.
   */
  private List<FragmentInformation> fragmentss = new ArrayList<>();
  private PopupWindow mPopupWindow;
  /**
   * Index of the category whose cid equals mId; it stays 0 when nothing matches.
   */
  private int pos;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_main_informations;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    mToolbar = mBinding.toolbar;
    mViewPager = mBinding.viewpager;
    mImageView = mBinding.ivImg;
    View V1 = mBinding.v1;
    ImmersionBar.setTitleBar(mActivity, V1);
    initToolBar1(mToolbar, getResources().getString(R.string.title_information), mImageView);
    // initBundel must run before initData so that mId is set by the time setData runs.
    initBundel();
    initData();
  }

  /**
   * 初始化toolbar
   */
  public void initToolBar1(Toolbar toolbar, String name, ImageView imageView) {
    toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
    toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
    toolbar.setTitle(name);
    toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pop();
      }
    });
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A new PopupWindow is built on every tap and then anchored below the tapped icon.
        initViews();
        mPopupWindow.showAsDropDown(view);
      }
    });
  }

  /**
   * 初始化popwindows
   */
  private void initViews() {
    View view = View.inflate(mContext, R.layout.popupwindow_home, null);
    mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    mPopupWindow.setOutsideTouchable(true);
    // A background drawable lets touches outside the popup dismiss it on older platform versions
    // that require one.
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    LinearLayout llmessage = view.findViewById(R.id.ll_message);
    LinearLayout llhome = view.findViewById(R.id.ll_home);
    LinearLayout llkefu = view.findViewById(R.id.ll_kefu);
    llmessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Acts only when logged in; otherwise the tap does nothing and the popup stays open.
        if (HUserTool.getLogin(mContext)) {
          CommonUntil.StartActivity(mContext, ActivityNewsMessage.class);
          mPopupWindow.dismiss();
        }
      }
    });
    llhome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        mPopupWindow.dismiss();
        pop();
      }
    });
    llkefu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DialogTool dialogTool = new DialogTool(mContext);
        // Asks for confirmation first; OK dials the number saved in shared preferences under
        // "company_phone".
        dialogTool.dialogShow(mContext.getString(com.evneren.hcomm.R.string.tips_callphone));
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
          @Override
          public void onDialogOkClick() {
            RxDeviceTool.dial(mContext, RxSPTool.getString(mContext, "company_phone"));
          }

          @Override
          public void onDialogCancelClick() {

          }
        });
        mPopupWindow.dismiss();
      }
    });

  }

  private void initBundel() {
    // Defaults to an empty string when there is no "id" argument; empty means no category is
    // preselected.
    mId = getArguments().getString("id", "");
  }


  /**
   * 数据初始化
   */
  private void initData() {
    showDialog();
    HHttp.HGet("api/news/category", 0, this);
  }

  private void setData() {
    List<String> dataName = new ArrayList<>();
    List<String> dataCName = new ArrayList<>();
    List<String> dataId = new ArrayList<>();
    List<String> dataType = new ArrayList<>();
    List<String> dataFlags = new ArrayList<>();
    List<Map<String, Object>> mapList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    // Example: with cids [a, b, c] and mId "b", pos becomes 1. If cids repeat, the last match
    // wins.
    for (int i = 0; i < mEntity.getList().size(); i++) {
      if (!mId.equals("")) {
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
    // Each page receives its category's id, type, flags and name; FragmentInformation reads "id".
    for (int j = 0; j < dataId.size(); j++) {
      Bundle bundle = new Bundle();
      bundle.putString("id", dataId.get(j));
      bundle.putString("type", dataType.get(j));
      bundle.putString("flags", dataFlags.get(j));
      bundle.putString("name", dataCName.get(j));
      if (mId.equals("")) {
        fragments.add(FragmentInformation.FragmentInformation(bundle));
      } else {
        fragmentss.add((FragmentInformation) FragmentInformation.FragmentInformation(bundle));
      }
    }
    if (mId.equals("")) {
      mViewPager.setAdapter(new ExamplePagerAdapter(getChildFragmentManager(), dataName, fragments));
    } else {
      mViewPager.setAdapter(new InformationclassAdapter(getChildFragmentManager(), dataName, fragmentss));
      mViewPager.setCurrentItem(pos);
      // With current item pos, a limit of pos keeps every page from 0 to pos alive. ViewPager
      // raises values below 1 to 1.
      mViewPager.setOffscreenPageLimit(pos);
      // getData runs only on a page that is already attached; a page not yet added loads from page
      // 1 in its own onResume.
      if (pos < fragmentss.size() && fragmentss.get(pos).isAdded()) {
        fragmentss.get(pos).getData();
      }
    }
    initMagicIndicator3(dataName);

  }


  private void initMagicIndicator3(List<String> dataName) {
    MagicIndicator magicIndicator = mBinding.magicIndicator3;
    magicIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
    CommonNavigator commonNavigator = new CommonNavigator(mContext);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

      @Override
      public int getCount() {
        return dataName.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_home_color));
        simplePagerTitleView.setText(dataName.get(index));
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A tapped title switches the pager; ViewPagerHelper.bind below keeps the indicator in
            // step with swipes.
            mViewPager.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the underline as wide as the title's content instead of the
        // whole tab.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setColors(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_home_color));
        return linePagerIndicator;
      }

    });
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, mViewPager);
  }

  @Override
  public void onSuccess(String s, int type) {
    hideDialog();
    try {
      JSONObject jsonObject = new JSONObject(s);
      int code = jsonObject.getInt("code");
      // Any other code, or a JSONException, only hides the dialog and leaves the pager empty.
      if (code == 40000) {
        mEntity = GsonUtil.gson().fromJson(s, InformationclassEntity.class);
        // setData runs later from mHandler's queue, not inside this callback.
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

  /**
   * Built without a Looper argument, so it is bound to the looper of the thread that created the
   * fragment; only message 1 triggers setData.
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
}
