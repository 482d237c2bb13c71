/*
 * Shows a full-screen popup in which the user drills down a three-level region tree and reports
 * the choice to OnItemClickListener as parallel id and name lists. The tree is loaded from the
 * "city.json" asset on a background thread. CityAdapter drives navigation with mCurLevel and the
 * three click positions. It hands leaf picks either to handleSingleSelectClick, which dismisses at
 * once, or to handleMultiSelectClick, which keeps up to mMaxMulti picks in mSelectData until the
 * confirm button is pressed. initJson adds extra entries whose ids contain commas to stand for a
 * whole area, and the multi-select code uses those commas to drop overlapping picks. Picks are
 * also saved to a SQLite "history" table trimmed to three rows, so setCanMultiSelect must run
 * before any pick, since it creates the history helper and adapter that addHistory uses.
 */
package com.evneren.hcomm.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evneren.hcomm.R;
import com.evneren.hcomm.entity.CityBean;
import com.evneren.hcomm.entity.History;
import com.evneren.hcomm.entity.SelectCityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetTextI18n")

public class AddressPop extends PopupWindow {
    /**
     * Items the region grid currently shows; each navigation step clears it and copies in one
     * level of mInitCities.
     */
    private List<CityBean> mCurrentCities = new ArrayList<>();
    /**
     * Full region tree built by initJson, with "全国" at index 0; every stored position (the click
     * positions, SelectCityBean pos1..pos3 and history rows) indexes into this tree.
     */
    private List<CityBean> mInitCities = new ArrayList<>();
    /**
     * Depth of the list shown in the grid: 1 for the top list, 2 for a region's children, 3 for
     * their children; the click handler briefly raises it to 4 and clamps it back.
     */
    private int mCurLevel = 1;
    // 记录第各个级别选中的位置
    private int mFirstClickPosition;
    /**
     * mFirstClickPosition indexes mInitCities, mSecondClickPosition that region's child list, and
     * mThirdClickPosition the chosen child's own list, so a deeper position only has meaning
     * together with the shallower ones from the same drill-down.
     */
    private int mSecondClickPosition;
    private int mThirdClickPosition;
    private Context mContext;

    /**
     * Three placeholder beans are added in the constructor so that set(0), set(1) and set(2) in
     * the click handler stay within the list size.
     */
    private List<CityBean> mClickCities = new ArrayList<>();

    private RecyclerView mList;
    private TextView mTvBackPreLevel;
    private TextView mTvCurSelectText;
    private OnItemClickListener listener;
    // 最大多选城市数
    private int mMaxMulti = 5;
    /**
     * Chooses between single mode, where a leaf pick dismisses at once, and multi mode; its string
     * form, "true" or "false", is also the isMulti key that splits history rows.
     */
    private boolean anMultiSelect;
    private RecyclerView mHistoryList;
    /**
     * Created lazily by initHistory; addHistory and the history click use it without a null check.
     */
    private History mHistoryDb;
    /**
     * Names shown by the history grid, kept at most three long by addHistory.
     */
    private List<String> mHistoryData = new ArrayList<>();

    private LinearLayout mMultiSelectRoot;
    private RecyclerView mSelectList;
    private Button mBtnMultiSure;
    /**
     * Current multi-select picks, each a name plus pos1..pos3 into mInitCities, with -1 for a
     * level not reached; bounded by mMaxMulti on every add path.
     */
    private List<SelectCityBean> mSelectData = new ArrayList<>();

    public AddressPop(Context context) {
        this(context, false);
    }

    /**
     * The multi flag is only stored here; the selected-list adapter, the confirm button and
     * history are wired in setCanMultiSelect.
     */
    public AddressPop(Context context, boolean anMultiSelect) {
        this.mContext = context;
        this.anMultiSelect = anMultiSelect;
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor
                (android.R.color.transparent)));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        @SuppressLint("InflateParams")
        View root = View.inflate(mContext, R.layout.pop_address, null);
        mList = (RecyclerView) root.findViewById(R.id.list);
        // The city adapter is attached later by initTask, so the grid stays empty until parsing
        // finishes.
        mList.setLayoutManager(new GridLayoutManager(mContext, 4));

        mTvBackPreLevel = (TextView) root.findViewById(R.id.tv_back_pre_level);
        mTvCurSelectText = (TextView) root.findViewById(R.id.tv_cur_select_text);
        mHistoryList = (RecyclerView) root.findViewById(R.id.history_list);
        // 多选的时候list
        mMultiSelectRoot = (LinearLayout) root.findViewById(R.id.ll_selected);
        mSelectList = (RecyclerView) root.findViewById(R.id.selected_list);
        mBtnMultiSure = (Button) root.findViewById(R.id.btn_multi_sure);

        // 新开一条线程去初始化数据
        ThreadFactory factory = Executors.defaultThreadFactory();
        // Parsing runs off the UI thread; initTask posts the adapter back to the UI thread once
        // mInitCities is built.
        Thread thread = factory.newThread(new initTask());
        thread.start();

        for (int i = 0; i < 3; i++) {
            mClickCities.add(new CityBean());
        }
        this.setContentView(root);
        mTvBackPreLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 3 shows the third-level list, so stepping back rebuilds the children of
                // the region picked first; at level 1 the button does nothing.
                if (mCurLevel == 3) {
                    // 第二个


                    mCurLevel -= 1;
                    mCurrentCities.clear();
                    mCurrentCities.addAll(mInitCities.get(mFirstClickPosition).getChild());
                    mList.getAdapter().notifyDataSetChanged();
                    mTvCurSelectText.setText(mInitCities.get(mFirstClickPosition).getTitle());
                } else if (mCurLevel == 2) {
                    //切换到全国
                    mCurLevel -= 1;
                    // Returns to the top list, including "全国", and greys the button since there is
                    // no higher level.
                    mCurrentCities.clear();
                    mCurrentCities.addAll(mInitCities);
                    mList.getAdapter().notifyDataSetChanged();
                    mTvCurSelectText.setText("全国");
                    // 不能再后退了
                    mTvBackPreLevel.setTextColor(ContextCompat.getColor(mContext, R.color
                            .app_text_light));
                }
            }
        });
    }

    /**
     * 设置是否可以选择多个城市
     */
    public void setCanMultiSelect(boolean canMultiSelect) {
        // Besides toggling the multi-select panel, this is the call that loads history, so it must
        // be made before any pick reaches addHistory.
        this.anMultiSelect = canMultiSelect;
        if (!canMultiSelect) {
            // 不能多选
            mMultiSelectRoot.setVisibility(View.GONE);
            mBtnMultiSure.setVisibility(View.GONE);

            // The adapter may not exist yet while initTask is still parsing; a rebind is needed
            // only when picks may still be highlighted, because onBindViewHolder clears highlights
            // once multi mode is off.
            if (mList.getAdapter() != null) {
                if (mSelectData.size() != 0) {
                    mList.getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            mMultiSelectRoot.setVisibility(View.VISIBLE);
            mBtnMultiSure.setVisibility(View.VISIBLE);
            // The selected-list adapter is set only here, and every multi-select path calls
            // notifyDataSetChanged on it.
            mSelectList.setLayoutManager(new GridLayoutManager(mContext, 4));
            mSelectList.setAdapter(new SelectDestAdapter());
            mBtnMultiSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the listener check, so without a listener the
                    // confirm button just closes it and records no history.
                    dismiss();
                    if (listener != null) {
                        List<String> names = new ArrayList<>();
                        List<String> ids = new ArrayList<>();
                        for (SelectCityBean cityBean : mSelectData) {
                            String id = "";
                            String name = "";
                            // Each pick becomes one "&"-joined id and one "&"-joined name; a level
                            // not reached leaves a trailing "&". For example, pos1=3 with pos2=-1
                            // gives the id of entry 3 followed by "&", while all three levels give
                            // "P&C&D" with no trailing separator.
                            id = id + mInitCities.get(cityBean.getPos1()).getRegions_id() + "&";
                            name = name + mInitCities.get(cityBean.getPos1()).getTitle() + "&";
                            if (cityBean.getPos2() != -1) {
                                id = id + mInitCities.get(cityBean.getPos1()).getChild().get(cityBean.getPos2())
                                        .getRegions_id() + "&";
                                name = name + mInitCities.get(cityBean.getPos1()).getChild()
                                        .get(cityBean.getPos2()).getTitle() + "&";
                                if (cityBean.getPos3() != -1) {
                                    CityBean document = (mInitCities.get(cityBean.getPos1())
                                            .getChild().get(cityBean
                                                    .getPos2()).getChild().get(cityBean.getPos3()));
                                    id += document.getRegions_id();
                                    name += document.getTitle();
                                }
                            }
                            ids.add(id);
                            names.add(name);
                            // 添加到历史
                            addHistory(cityBean.getName(), cityBean.getPos1(), cityBean.getPos2(), cityBean.getPos3());
                        }
                        // ids and names line up index for index, one entry per pick in mSelectData
                        // order.
                        listener.onItemClick(ids, names);
                    }
                }
            });
        }
        // Reloads history for the new mode, since rows are filtered by their isMulti value.
        initHistory();
    }

    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.VH> {


        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final TextView tv = ((TextView) holder.itemView);
            tv.setText(mHistoryData.get(position));
            tv.setSelected(false);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 处理文字点击事件
                    SQLiteDatabase db = mHistoryDb.getReadableDatabase();
                    // Looks up stored positions by name only and takes the first row, so rows from
                    // either mode with the same name resolve alike.
                    Cursor cursor = db.rawQuery("select * from history where name=?", new String[]{mHistoryData.get(position)});
                    if (cursor.moveToNext()) {
                        int pos1 = cursor.getInt(cursor.getColumnIndex("pos1"));
                        int pos2 = cursor.getInt(cursor.getColumnIndex("pos2"));
                        int pos3 = cursor.getInt(cursor.getColumnIndex("pos3"));
                        if (listener != null) {
                            List<String> ids = new ArrayList<>();
                            List<String> name = new ArrayList<>();
                            // Rebuilds the same per-level id and name lists as
                            // handleSingleSelectClick, stopping at the first -1 position.
                            ids.add(mInitCities.get(pos1).getRegions_id());
                            name.add(mInitCities.get(pos1).getTitle());
                            if (pos2 != -1) {
                                ids.add(mInitCities.get(pos1).getChild().get
                                        (pos2).getRegions_id());
                                name.add(mInitCities.get(pos1).getChild().get
                                        (pos2).getTitle());
                                if (pos3 != -1) {
                                    CityBean document = (mInitCities.get(pos1).getChild().get
                                            (pos2).getChild().get(pos3));
                                    ids.add(document.getRegions_id());
                                    name.add(document.getTitle());
                                }
                            }
                            if (anMultiSelect) {
                                for (SelectCityBean bean : mSelectData) {
                                    // The last name is the deepest level's title, which is the
                                    // value a grid click stores as the pick's name, so a repeated
                                    // pick is ignored.
                                    if (bean.getName().equals(name.get(name.size() - 1))) {
                                        // 说明已经添加
                                        cursor.close();
                                        return;
                                    }
                                }
                                // The cap is checked after the duplicate check, so a repeat at the
                                // cap returns silently instead of showing the toast.
                                if (mSelectData.size() >= mMaxMulti) {
                                    Toast.makeText(mContext, "超出最大数" + mMaxMulti, Toast.LENGTH_SHORT).show();
                                    cursor.close();
                                    return;
                                }
                                SelectCityBean cityBean = new SelectCityBean();
                                cityBean.setName(name.get(name.size() - 1));
                                cityBean.setPos1(pos1);
                                cityBean.setPos2(pos2);
                                cityBean.setPos3(pos3);
                                // Applies the same overlap pruning a grid click would, and does it
                                // before the add so the new pick cannot prune itself.
                                removeOverlapping(cityBean);
                                mSelectData.add(cityBean);
                                //添加到多选的列表
                                mSelectList.getAdapter().notifyDataSetChanged();
                                mList.getAdapter().notifyDataSetChanged();
                                cursor.close();
                                return;
                            } else {
                                // In single mode a history pick reports like a grid leaf pick but
                                // writes no new history row.
                                dismiss();
                                listener.onItemClick(ids, name);

                            }
                        }
                    }
                    cursor.close();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHistoryData.size();
        }

        class VH extends RecyclerView.ViewHolder {
            public VH(View itemView) {
                super(itemView);

            }
        }
    }

    /**
     * 初始化历史记录
     */
    private void initHistory() {
        // Clears first so that each call from setCanMultiSelect does not append duplicates.
        mHistoryData.clear();
        mHistoryList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 初始化历史
        if (mHistoryDb == null) {
            mHistoryDb = new History(mContext);
        }
        SQLiteDatabase db = mHistoryDb.getReadableDatabase();
        // The flag is stored as text, so the match is against "true" or "false".
        Cursor cursor = db.rawQuery("select * from history where isMulti=?",
                new String[]{String.valueOf(anMultiSelect)});
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            mHistoryData.add(name);
        }
        cursor.close();
        mHistoryList.setAdapter(new HistoryAdapter());
    }

    private void addHistory(String cityName, int pos1, int pos2, int pos3) {
        SQLiteDatabase db = mHistoryDb.getWritableDatabase();
        // The count covers rows of both isMulti values, so the three-row cap is shared by the two
        // modes.
        Cursor query = db.rawQuery("select * from history ", null);
        // Only an exact count of three triggers a delete, and it removes every row carrying the
        // first returned row's name before the insert.
        if (query.getCount() == 3) {
            if (query.moveToNext()) {
                // 先删除最早的一个
                db.delete("history", " name=?", new
                        String[]{query.getString(query.getColumnIndex("name"))});
            }
        }

        query.close();
        ContentValues values = new ContentValues();
        values.put("name", cityName);
        values.put("pos1", pos1);
        values.put("pos2", pos2);
        values.put("pos3", pos3);
        values.put("isMulti", String.valueOf(anMultiSelect));
        db.insert("history", null, values);

        // The in-memory list follows the same rule on its own: drop the first shown name and
        // append, e.g. [A,B,C] plus D gives [B,C,D].
        if (mHistoryData.size() == 3) {
            mHistoryData.remove(0);
        }
        mHistoryData.add(cityName);
        mHistoryList.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class initTask implements Runnable {

        @Override
        public void run() {
            initJson();
            // The cast requires the popup to be built with an Activity context; the adapter is set
            // through runOnUiThread because views must be touched on the UI thread.
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mList.setAdapter(new CityAdapter());
                }
            });
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.VH> {


        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final TextView textView = (TextView) holder.itemView;
            textView.setText(mCurrentCities.get(position).getTitle());
            // In multi mode an item is highlighted when its regions_id equals the id resolved from
            // any pick; the break keeps a later non-matching pick from clearing a match, so the
            // loop ends unselected only when nothing matched.
            if (anMultiSelect && mSelectData != null && mSelectData.size() != 0) {
                for (SelectCityBean cityBean : mSelectData) {
                    String selectCityId = getSelectCityId(cityBean);
                    if (mCurrentCities.get(position).getRegions_id().equals(selectCityId)) {
                        // 说明是选中的
                        textView.setSelected(true);
                        break;
                    }
                    textView.setSelected(false);
                }
            } else {
                // Views are recycled, so a highlight left over from another item must be cleared.
                if (textView.isSelected()) {
                    textView.setSelected(false);
                }
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 没有孩子,就不继续请求了,直接返回
                    if (mCurrentCities.get(position).getRegions_id().equals("")) {
                        return;
                    }
                    // In multi mode the title only follows clicks made below the cap and before
                    // the third level.
                    if (!anMultiSelect) {
                        mTvCurSelectText.setText(textView.getText().toString());
                    } else {
                        // 这里不能用.size() == 0
                        if (mSelectData.size() < mMaxMulti) {
                            // 不是最底层,继续请求
                            if (mCurLevel < 3) {
                                mTvCurSelectText.setText(textView.getText().toString());
                            }
                        }
                    }
                    // Every click first descends one level; the branches below then decide whether
                    // it was a leaf pick, which undoes or clamps the step, or a move into
                    // children.
                    mCurLevel += 1;
                    // A click while level 3 is shown reaches 4, so the item is a third-level leaf:
                    // its position is recorded and the level clamped. Example: region at 5, child
                    // at 2, grandchild at 4 leave positions 5, 2, 4 and mCurLevel 3.
                    if (mCurLevel > 3) {
                        mThirdClickPosition = position;
                        mCurLevel = 3;
                        mClickCities.set(2, mCurrentCities.get(position));
                        // 超过3级,直接返回
                        if (anMultiSelect) {
                            //维护一个多选的集合
                            handleMultiSelectClick(textView, position);
                        } else {
                            // 添加到历史
                            addHistory(mCurrentCities.get(position).getTitle(),
                                    mFirstClickPosition, mSecondClickPosition, mThirdClickPosition);
                            handleSingleSelectClick();
                        }
                        return;
                    }
                    // Top-list click: remember the region, and if it has no child list treat it as
                    // a level-1 pick with mCurLevel restored to 1; otherwise show its children.
                    if (mCurLevel == 2) {
                        mFirstClickPosition = position;
                        mClickCities.set(0, mCurrentCities.get(position));
                        if (mCurrentCities.get(position).getChild() == null) {
                            mCurLevel -= 1;
                            if (anMultiSelect) {
                                //维护一个多选的集合
                                handleMultiSelectClick(textView, position);
                            } else {
                                // 添加到历史
                                addHistory(mCurrentCities.get(position).getTitle(),
                                        mFirstClickPosition, -1, -1);
                                //单选
                                handleSingleSelectClick();
                            }
                            return;
                        }
                        mCurrentCities.clear();
                        List<CityBean> cities = mInitCities.get(position).getChild();
                        mCurrentCities.addAll(cities);
                    }
                    if (mCurLevel == 3) {
                        mSecondClickPosition = position;
                        // 没有孩子,就不继续请求了,直接返回
                        mClickCities.set(1, mCurrentCities.get(position));
                        // Second-level click; an item with a null or empty child list is a level-2
                        // pick with mCurLevel restored to 2.
                        if (mCurrentCities.get(position).getChild() == null || mCurrentCities.get
                                (position).getChild().size() == 0) {
                            mCurLevel -= 1;
                            if (anMultiSelect) {
                                handleMultiSelectClick(textView, position);
                            } else {
                                //单选
                                // 添加到历史
                                addHistory(mCurrentCities.get(position).getTitle(),
                                        mFirstClickPosition, mSecondClickPosition, -1);
                                handleSingleSelectClick();
                            }
                            return;
                        }
                        mCurrentCities.clear();
                        // mFirstClickPosition is used because position now refers to the
                        // second-level list.
                        mCurrentCities.addAll(mInitCities.get(mFirstClickPosition).getChild()
                                .get(position).getChild());
                    }
                    // After a descent the back button gets the active color, and
                    // notifyDataSetChanged rebinds the grid to the refilled mCurrentCities.
                    mTvBackPreLevel.setTextColor(ContextCompat.getColor(mContext, R.color
                            .color_home));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCurrentCities.size();
        }

        class VH extends RecyclerView.ViewHolder {
            public VH(View itemView) {
                super(itemView);
            }
        }
    }

    private void handleSingleSelectClick() {
        // 开始读取数据
        List<String> ids = new ArrayList<>();
        List<String> name = new ArrayList<>();
        // Collects one id and one name per level down to mCurLevel, which the click handler left
        // at the pick's own level; a second-level pick, for example, yields [region, child].
        if (mCurLevel >= 1) {
            ids.add(mInitCities.get(mFirstClickPosition).getRegions_id());
            name.add(mInitCities.get(mFirstClickPosition).getTitle());
        }
        if (mCurLevel >= 2) {
            ids.add(mInitCities.get(mFirstClickPosition).getChild().get
                    (mSecondClickPosition).getRegions_id());
            name.add(mInitCities.get(mFirstClickPosition).getChild().get
                    (mSecondClickPosition).getTitle());
        }
        if (mCurLevel >= 3) {
            ids.add(mInitCities.get(mFirstClickPosition).getChild().get
                    (mSecondClickPosition).getChild().get(mThirdClickPosition).getRegions_id());
            name.add(mInitCities.get(mFirstClickPosition).getChild().get
                    (mSecondClickPosition).getChild().get(mThirdClickPosition).getTitle());
        }
        dismiss();
        if (listener != null) {
            listener.onItemClick(ids, name);
        }
    }

    private void handleMultiSelectClick(TextView textView, int position) {
        // The cap check comes before the toggle, so at the cap even a highlighted item cannot be
        // unpicked from the grid; the selected list can still remove picks.
        if (mSelectData.size() >= mMaxMulti) {
            Toast.makeText(mContext, "超出最大数" + mMaxMulti, Toast.LENGTH_SHORT).show();
            return;
        }
        // The TextView's selected state doubles as the pick flag: once toggled here, it decides
        // below whether the item is added or removed.
        textView.setSelected(!textView.isSelected());
        String regionId = mCurrentCities.get(position).getRegions_id();
        // 选中, 判断包含"," 区县,移除街道
        boolean isNotify;
        if (textView.isSelected()) {
            // 选中, 判断包含"," 区县,移除街道
            isNotify = false;
            // A comma id marks a whole-area entry built by initJson, and picking one drops finer
            // picks inside it.
            if (regionId.contains(",")) {
                Iterator<SelectCityBean> iterator = mSelectData.iterator();
                while (iterator.hasNext()) {
                    String sePar = "";
                    SelectCityBean selectCityBean = iterator.next();
                    // At level 1 the only comma id initJson creates is the one for "全国", so every
                    // other pick is removed.
                    if (mCurLevel == 1) {
                        iterator.remove();
                        isNotify = true;
                        continue;
                    }
                    // On level 2 the clicked whole-region entry is index 0 of its region's
                    // children, so a pick that reached level 2 or 3 is dropped when that index-0
                    // id of its own region matches.
                    if (mCurLevel == 2) {
                        if (selectCityBean.getPos2() != -1) {
                            // 判断是不是第一个子类
                            // 先取到点击项的第三个级别的ID
                            sePar = mInitCities.get(selectCityBean.getPos1()).getChild()
                                    .get(0).getRegions_id();
                        }
                    }
                    // On level 3 the comparison uses index 0 of the pick's second-level list,
                    // dropping picks with a third level under the same parent.
                    if (mCurLevel == 3) {
                        // 第三级下班做这个处理
                        // 先取到点击项下面第一个级别的ID
                        if (selectCityBean.getPos3() != -1) {
                            sePar = mInitCities.get(selectCityBean.getPos1()).getChild()
                                    .get(selectCityBean.getPos2()).getChild().get(0).getRegions_id();
                        }
                    }
                    if (regionId.equals(sePar)) {
                        // 说明是选中区域级别项子项,移除这一项
                        iterator.remove();
                        isNotify = true;
                    }
                }
            }
            // Second pass: picking anything drops "全国", plus comma picks that match entries above
            // the clicked item.
            Iterator<SelectCityBean> iterator = mSelectData.iterator();
            while (iterator.hasNext()) {
                // 判断是否选中全国,移除全国
                SelectCityBean next = iterator.next();
                if (next.getName().equals("全国")) {
                    iterator.remove();
                } else {
                    // 判断是否是区县级别的
                    String selectCityId = getSelectCityId(next);
                    // Only comma picks are checked; level 2 compares with index 0 of the current
                    // list, and level 3 compares with that and with index 0 of the first-clicked
                    // region's children.
                    if (selectCityId.contains(",")) {
                        // 区县级别或者街道级别的,判断点击项的父级是不是选中的地区
                        if (mCurLevel == 2) {
                            // 点击项父级是城市,点击项是区县
                            // 父级ID
                            if (selectCityId.equals(mCurrentCities.get(0).getRegions_id())) {
                                iterator.remove();
                                isNotify = true;
                            }

                        }
                        if (mCurLevel == 3) {
                            // 点击项的父级,第一项的父级是否是选中的
                            String textParentId = mCurrentCities.get(0).getRegions_id();
                            String subParentId = mInitCities.get(mFirstClickPosition).getChild()
                                    .get(0).getRegions_id();
                            if (selectCityId.equals(textParentId) || selectCityId.equals
                                    (subParentId)) {
                                iterator.remove();
                                isNotify = true;
                            }
                        }

                    }
                }
            }
            // Both lists are refreshed only when a pass removed something; the add below refreshes
            // the selected list on its own.
            if (isNotify) {
                mSelectList.getAdapter().notifyDataSetChanged();
                mList.getAdapter().notifyDataSetChanged();

            }
        }
        // Unpicking removes the first pick whose name equals the item's text, so picks are matched
        // by title here rather than by position.
        if (!textView.isSelected()) {
            Iterator<SelectCityBean> iterator = mSelectData.iterator();
            while (iterator.hasNext()) {
                SelectCityBean next = iterator.next();
                if (next.getName().equals(textView.getText().toString())) {
                    // 清除掉
                    iterator.remove();
                    mSelectList.getAdapter().notifyDataSetChanged();
                    return;
                }
            }
            return;
        }
        // 不是直接添加进去
        SelectCityBean selectCityBean = new SelectCityBean();
        // mCurLevel is the pick's own level, because the click handler restored it before calling,
        // so it decides how many positions are stored; the rest are -1.
        selectCityBean.setName(textView.getText().toString());
        if (mCurLevel == 1) {
            selectCityBean.setPos1(mFirstClickPosition);
            selectCityBean.setPos2(-1);
            selectCityBean.setPos3(-1);
        }
        if (mCurLevel == 2) {
            selectCityBean.setPos1(mFirstClickPosition);
            selectCityBean.setPos2(mSecondClickPosition);
            selectCityBean.setPos3(-1);
        }
        if (mCurLevel == 3) {
            selectCityBean.setPos1(mFirstClickPosition);
            selectCityBean.setPos2(mSecondClickPosition);
            selectCityBean.setPos3(mThirdClickPosition);
        }
        mSelectData.add(selectCityBean);
        mSelectList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Follows pos1..pos3 into mInitCities and returns the regions_id of the deepest level that is
     * not -1; callers compare it with grid items and test it for a comma.
     */
    private String getSelectCityId(SelectCityBean selectCityBean) {
        String selectCityId;
        if (selectCityBean.getPos3() != -1) {
            selectCityId = mInitCities.get(selectCityBean.getPos1()).getChild()
                    .get(selectCityBean.getPos2()).getChild().get(selectCityBean.getPos3())
                    .getRegions_id();
        } else {
            if (selectCityBean.getPos2() != -1) {
                selectCityId = mInitCities.get(selectCityBean.getPos1()).getChild()
                        .get(selectCityBean.getPos2()).getRegions_id();
            } else {
                selectCityId = mInitCities.get(selectCityBean.getPos1()).getRegions_id();
            }
        }
        return selectCityId;
    }

    /**
     * Removes the selections that overlap a new one taken from history, as a grid click at the same
     * place would: a whole-area entry drops the finer selections inside it, and any entry drops
     * "全国" and the whole-area selections above it.
     */
    private void removeOverlapping(SelectCityBean added) {
        // whole is true for a comma id such as the one for "全国" or a whole-area entry; province is
        // the added pick's top-level entry.
        boolean whole = getSelectCityId(added).contains(",");
        CityBean province = mInitCities.get(added.getPos1());
        Iterator<SelectCityBean> iterator = mSelectData.iterator();
        while (iterator.hasNext()) {
            SelectCityBean next = iterator.next();
            String nextId = getSelectCityId(next);
            boolean remove = next.getName().equals("全国");
            if (whole) {
                // A comma entry with no second level, as with "全国", replaces every pick.
                if (added.getPos2() == -1) {
                    remove = true;
                } else if (added.getPos3() == -1) {
                    // A whole second-level entry drops other picks in the same top-level region
                    // that reached level 2 or deeper; a third-level one drops third-level picks
                    // under the same parent.
                    remove |= next.getPos1() == added.getPos1() && next.getPos2() != -1;
                } else {
                    remove |= next.getPos1() == added.getPos1() && next.getPos2() == added.getPos2()
                            && next.getPos3() != -1;
                }
            }
            // A pick at level 2 or deeper drops the pick equal to its region's index-0 entry, and
            // at level 3 also the one equal to index 0 of its parent's list.
            if (added.getPos2() != -1) {
                remove |= nextId.equals(province.getChild().get(0).getRegions_id());
            }
            if (added.getPos3() != -1) {
                remove |= nextId.equals(province.getChild().get(added.getPos2()).getChild().get(0)
                        .getRegions_id());
            }
            if (remove) {
                iterator.remove();
            }
        }
    }


    /**
     * Receives parallel id and name lists: one entry per level in single mode, or one "&"-joined
     * entry per pick from the confirm button.
     */
    public interface OnItemClickListener {
        void onItemClick(List<String> ids, List<String> name);
    }


    /**
     * Shows mSelectData with every item highlighted; clicking an item removes that pick.
     */
    private class SelectDestAdapter extends RecyclerView.Adapter<SelectDestAdapter.VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_select,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(mSelectData.get(position).getName());
            textView.setSelected(true);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击之后删除此项,通知其他列表更新
                    mSelectData.remove(position);
                    // Rebinding the whole list refreshes the positions captured in each listener,
                    // so later clicks remove the right entry; the grid is refreshed to drop the
                    // item's highlight.
                    SelectDestAdapter.this.notifyDataSetChanged();
                    mList.getAdapter().notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mSelectData.size();
        }

        class VH extends RecyclerView.ViewHolder {
            public VH(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Reads the asset line by line into one string, dropping line breaks, which JSON tolerates. If
     * reading or parsing fails, the catch skips the rest, so mInitCities may stay empty and lack
     * "全国".
     */
    private void initJson() {
        StringBuilder sb = new StringBuilder();
        AssetManager assets = mContext.getAssets();
        InputStream open = null;
        try {
            open = assets.open("city.json");
            InputStreamReader reader = new InputStreamReader(open, "utf-8");
            BufferedReader bfr = new BufferedReader(reader);
            String line;
            while ((line = bfr.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String json = sb.toString();
        Gson gson = new Gson();
        try {
            // Expects an object whose "list" holds a "regions" array; each element becomes a
            // CityBean through Gson.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("list");
            JSONArray tree = jsonObject.getJSONArray("regions");
            for (int i = 0; i < tree.length(); i++) {
                JSONObject subObj = tree.getJSONObject(i);
                CityBean cityBean = gson.fromJson(subObj.toString(), CityBean.class);
                mInitCities.add(cityBean);
                // 添加一个子元素，标明是数据表示
                CityBean topCity = new CityBean();
                cityBean.getRegions_id();
                topCity.setParent_id("");
                // The whole-region entry gets the id "R,0,0" for region id R; the commas are what
                // the multi-select code treats as a whole area.
                topCity.setRegions_id(cityBean.getRegions_id() + "," + 0 + ",0");
                topCity.setTitle(cityBean.getTitle());
                // 插入开头
                cityBean.getChild().add(0, topCity);
                // After the insert, a size of 2 means exactly one original child, whose children
                // are lifted up in its place: [whole, C] with C holding [D1, D2] becomes [whole,
                // D1, D2].
                if (cityBean.getChild().size() == 2) {
                    // 只有一个下级时,直接省去这一层
                    List<CityBean> cityBeen = cityBean.getChild().get(1).getChild();
                    cityBean.getChild().remove(1);
                    cityBean.getChild().addAll(cityBeen);
                } else {
                    // Otherwise each child that has children of its own gets a whole entry at
                    // index 0 with the id "R,C,0"; leaf children are skipped.
                    List<CityBean> child = cityBean.getChild();
                    for (CityBean city : child) {
                        if (city.getChild() == null || city.getChild().size() == 0) {
                            continue;
                        }
                        CityBean top = new CityBean();
                        top.setParent_id("");
                        top.setRegions_id(cityBean.getRegions_id() + "," + city.getRegions_id() + ",0");
                        top.setTitle(city.getTitle());
                        city.getChild().add(0, top);
                    }
                }
            }

            // "全国" is added at index 0 after the loop, so tree positions run one higher than the
            // JSON array indexes, and its id "0,0,0" carries the whole-area comma.
            CityBean allCity = new CityBean();
            allCity.setTitle("全国");
            allCity.setRegions_id("0,0,0");
            allCity.setParent_id("");
            mInitCities.add(0, allCity);

            // Fills the first grid with the top list; the adapter is attached afterwards by
            // initTask.
            mCurrentCities.addAll(mInitCities);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
