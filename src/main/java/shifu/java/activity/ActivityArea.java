/*
 * Shows the regions from the city.json asset as one flat list and lets the user pick districts.
 * readAreas builds the rows and fills mParents. AreaAdapter keeps the picks in AreaUtil's static
 * lists and posts HHEvent messages that enable or grey out the confirm button. sure maps each
 * picked id back to its province and city through mParents and posts the result. The activity
 * registers with EventBus in init and unregisters in onDestroy.
 */
package shifu.java.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.entity.CityBean;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.google.gson.reflect.TypeToken;

import obvalin.java.entitys.HHEvent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityServiceAreaBinding;

import shifu.java.adapter.AreaAdapter;
import shifu.java.entity.AreaEvent;
import shifu.java.entity.AreaUtil;
import shifu.java.entity.H4Event;

/**
 * 服务区域: the provinces, cities and districts of the app's region data (assets/city.json) in one
 * list. Districts are checked through AreaAdapter into AreaUtil; "确定" posts them as
 * H4Event("ActivityArea", names, province ids, city ids, district ids), each comma-joined in the
 * order they were picked.
 */
public class ActivityArea extends BaseActivity<ActivityServiceAreaBinding> {

    /** district id → {province id, city id} */
    private Map<String, String[]> mParents = new HashMap<>();
    /**
     * Created in init before setSure is first called, which needs it to be non-null.
     */
    private Button mBtnOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_area;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "服务区域");
        mBtnOk = HComm.TopBarTextButton("确定", ContextCompat.getColor(mContext, R.color.color_home));
        mBinding.top.toolbar.addRightView(mBtnOk, View.generateViewId());
        mBtnOk.setOnClickListener(v -> sure());
        // Starts enabled when districts are still picked from an earlier visit, since AreaUtil's
        // lists outlive this screen.
        setSure(AreaUtil.mAreaList.size() > 0);
        EventBus.getDefault().register(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(new AreaAdapter(readAreas()));
    }

    private List<AreaEvent> readAreas() {
        List<AreaEvent> list = new ArrayList<>();
        // try-with-resources closes the asset stream even when reading or parsing fails.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("city.json"), "utf-8")) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = reader.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            // Only list.regions goes to Gson. It must hold provinces whose children are cities,
            // whose children are districts.
            String regions = new JSONObject(sb.toString()).getJSONObject("list").getJSONArray("regions").toString();
            List<CityBean> provinces = GsonUtil.gson().fromJson(regions, new TypeToken<List<CityBean>>() {
            }.getType());
            for (CityBean p : provinces) {
                // Rows come out depth-first. For example, a province P with cities C1 (districts
                // D1, D2) and C2 (district D3) gives P, C1, D1, D2, C2, D3.
                list.add(new AreaEvent(p.getRegions_id(), p.getTitle(), "1", false));
                for (CityBean c : children(p)) {
                    list.add(new AreaEvent(c.getRegions_id(), c.getTitle(), "2", false));
                    for (CityBean a : children(c)) {
                        // Only districts get a parent entry, because only they can be picked.
                        mParents.put(a.getRegions_id(), new String[]{p.getRegions_id(), c.getRegions_id()});
                        // A district starts checked when its id is already in AreaUtil.mAreaList.
                        list.add(new AreaEvent(a.getRegions_id(), a.getTitle(), "3",
                                AreaUtil.mAreaList.contains(a.getRegions_id())));
                    }
                }
            }
        } catch (IOException | JSONException e) {
            // On failure, the rows built so far are still returned, and that may be none.
            e.printStackTrace();
        }
        return list;
    }

    private static List<CityBean> children(CityBean bean) {
        // A null child list counts as empty, so the nested loops simply skip leaves.
        return bean.getChild() == null ? new ArrayList<>() : bean.getChild();
    }

    private void setSure(boolean enabled) {
        mBtnOk.setEnabled(enabled);
        // The disabled state also switches to the light text color, so the greyed look follows the
        // enabled flag.
        mBtnOk.setTextColor(ContextCompat.getColor(mContext, enabled ? R.color.color_home : R.color.app_text_light));
    }

    private void sure() {
        List<String> provinces = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        for (String id : AreaUtil.mAreaList) {
            // Every picked id must be a district from this file, or mParents.get returns null
            // here. Example: picking D2 then D1, both under C1 of province P, posts provinces
            // "P,P", cities "C1,C1" and districts "D2,D1", with repeats kept.
            provinces.add(mParents.get(id)[0]);
            cities.add(mParents.get(id)[1]);
        }
        EventBus.getDefault().post(new H4Event("ActivityArea", TextUtils.join(",", AreaUtil.mAreaNameList),
                TextUtils.join(",", provinces), TextUtils.join(",", cities), TextUtils.join(",", AreaUtil.mAreaList)));
        finish();
    }

    /** AreaAdapter posts "btn" while a district is picked and "gray" when none is. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent event) {
        // Any other message is ignored.
        if (event.getMsg().equals("btn")) {
            setSure(true);
        } else if (event.getMsg().equals("gray")) {
            setSure(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer holds this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
