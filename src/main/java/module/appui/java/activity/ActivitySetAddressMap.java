/*
 * One POI list is shared by every search: each result clears it, refills it and refreshes the
 * adapter. Searches start from three places: the stored last position at start-up, each finished
 * camera move, and the search button with typed words. The typed-word search covers the stored
 * city with no distance bound. The MapView receives each lifecycle call after the activity's own.
 * Tapping a row posts an HmapEvent, with the place's snippet and title joined and its latitude and
 * longitude as strings, then finishes.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.adapter.AroundAdapter;
import obvalin.java.entitys.HmapEvent;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivitySetAddressMapBinding;

/**
 * Picks a service address: the map opens at the last located position and lists the places
 * around its centre (or those matching the typed words in the located city); tapping one posts
 * it as an HmapEvent and closes the screen.
 */
public class ActivitySetAddressMap extends BaseActivity<ActivitySetAddressMapBinding>
        implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    /**
     * Cleared and refilled by onPoiSearched, followed by notifyDataSetChanged.
     */
    private List<PoiItem> mPoiList = new ArrayList<>();
    private AroundAdapter mAdapter;
    /**
     * The city comes from the "city" preference and limits every search, both the keyword search
     * and the nearby search.
     */
    private String mCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_address_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.vv);
        // The MapView gets onCreate with the saved state before getMap is used.
        mBinding.aMapView.onCreate(savedInstanceState);
        AMap map = mBinding.aMapView.getMap();
        map.setOnCameraChangeListener(this);
        mCity = RxSPTool.getString(mContext, "city");

        // The anonymous subclass adds a row click on top of what AroundAdapter.convert draws.
        // convert runs on each bind, so a recycled row's listener is replaced with its current
        // item.
        mAdapter = new AroundAdapter(mContext, R.layout.locationpois_item, mPoiList) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                super.convert(helper, item);
                helper.itemView.setOnClickListener(v -> pick(item));
            }
        };
        mBinding.rvAround.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvAround.setAdapter(mAdapter);
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.ivSearch.setOnClickListener(v -> {
            String words = mBinding.edittext.getText().toString().trim();
            // Empty or whitespace-only input does nothing. Otherwise the keyboard is hidden and a
            // keyword search runs with no bound.
            if (!TextUtils.isEmpty(words)) {
                RxKeyboardTool.hideSoftInput(mContext, mBinding.edittext);
                search(new PoiSearch.Query(words, "", mCity), null);
            }
        });

        String lat = RxSPTool.getString(mContext, "lat");
        String lng = RxSPTool.getString(mContext, "lng");
        // Both stored values must be present, and a non-numeric value throws from parseDouble.
        // Without them, the camera is left alone and no start-up search runs.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            LatLng here = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            // Zoom level 16 centred on the stored point.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 16));
            searchAround(here);
        }
    }

    private void pick(PoiItem item) {
        // Snippet and title are joined with no separator, so "X Road" and "Y Mall" give "X RoadY
        // Mall".
        EventBus.getDefault().post(new HmapEvent(item.getSnippet() + item.getTitle(),
                String.valueOf(item.getLatLonPoint().getLatitude()),
                String.valueOf(item.getLatLonPoint().getLongitude())));
        finish();
    }

    private void searchAround(LatLng centre) {
        LatLonPoint point = new LatLonPoint(centre.latitude, centre.longitude);
        // Uses an empty keyword and type within mCity, limited to a 1000 m radius around the
        // centre.
        search(new PoiSearch.Query("", "", mCity), new PoiSearch.SearchBound(point, 1000));
    }

    private void search(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        // A null bound leaves the search limited only by the query's city.
        if (bound != null) {
            poiSearch.setBound(bound);
        }
        poiSearch.setOnPoiSearchListener(this);
        // Asynchronous; results reach onPoiSearched. Each call makes a new PoiSearch and earlier
        // ones keep running, so the list shows whichever answer arrives last.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Every finished camera move searches 1000 m around the new map centre.
        searchAround(position.target);
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        mPoiList.clear();
        // Only code 1000 with a non-null result fills the list. Any other case leaves the list
        // empty and shows the toast.
        if (code == 1000 && result != null) {
            mPoiList.addAll(result.getPois());
        }
        if (mPoiList.isEmpty()) {
            HToast("没有找到相关地址");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets each lifecycle step after the activity's own call.
        mBinding.aMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.aMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its state in the same bundle that onCreate later passes back to
        // it.
        mBinding.aMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.aMapView.onDestroy();
    }
}
