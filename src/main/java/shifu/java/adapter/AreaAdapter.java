/*
 * Shows a list of areas in which only level "3" rows carry a checkbox. Tapping such a row or its
 * checkbox flips the item's check flag and adds or removes its id and name in the static lists of
 * AreaUtil, which hold the selection across all rows. After each toggle it posts an HHEvent on the
 * default EventBus: "btn" while at least one name is selected, and "gray" once none is. A
 * subscriber elsewhere can react to whether anything is selected.
 */
package shifu.java.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import obvalin.java.entitys.HHEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.nsf.R;

import shifu.java.entity.AreaEvent;
import shifu.java.entity.AreaUtil;

public class AreaAdapter extends BaseQuickAdapter<AreaEvent,BaseViewHolder> {
    public AreaAdapter( @Nullable List<AreaEvent> data) {
        super(R.layout.aa_rv_area,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEvent item) {
      // Declared final so that both click listeners below can capture the checkbox of this bound
      // row.
      final   CheckBox cbx =helper.getView(R.id.cbx);
        TextView tv =helper.getView(R.id.tv);
        tv.setText(item.getName());
        // only level-3 areas can be selected
        if(item.getLevel().equals("3")){
            cbx.setVisibility(View.VISIBLE);
            // The checkbox is set from the item's flag rather than left alone, because a recycled
            // row would otherwise keep the check state of the item it showed before.
            cbx.setChecked(item.isCheck());

        }else {
            cbx.setVisibility(View.GONE);
        }

        // The listener is attached to every row, whatever its level, so the level check inside is
        // what stops taps on other rows from changing the selection.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getLevel().equals("3")){
                    // The model is flipped first and the checkbox then copies it, so the item's
                    // flag stays what the next bind restores.
                    item.setCheck(!item.isCheck());
                    cbx.setChecked(item.isCheck());
                    if(item.isCheck()) {
                        AreaUtil.mAreaList.add(item.getId());
                        AreaUtil.mAreaNameList.add(item.getName());
                    }else {
                        AreaUtil.mAreaList.remove(item.getId());
                        AreaUtil.mAreaNameList.remove(item.getName());
                    }
                    // The event follows the size of the name list. For example, selecting two
                    // areas posts "btn" twice, and unchecking both posts "btn" and then "gray".
                    if(AreaUtil.mAreaNameList.size()>0){
                        EventBus.getDefault().post(new HHEvent("btn"));
                    }else  if(AreaUtil.mAreaNameList.size()==0) {
                        EventBus.getDefault().post(new HHEvent("gray"));

                    }

                }
            }
        });
        // A tap on the checkbox itself runs the same toggle, id and name updates, and event as a
        // tap on the row.
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getLevel().equals("3")){
                    item.setCheck(!item.isCheck());
                    cbx.setChecked(item.isCheck());
                    if(item.isCheck()) {
                        AreaUtil.mAreaList.add(item.getId());
                        AreaUtil.mAreaNameList.add(item.getName());
                    }else {
                        AreaUtil.mAreaList.remove(item.getId());
                        AreaUtil.mAreaNameList.remove(item.getName());
                    }
                    if(AreaUtil.mAreaNameList.size()>0){
                        EventBus.getDefault().post(new HHEvent("btn"));
                    }else  if(AreaUtil.mAreaNameList.size()==0) {
                        EventBus.getDefault().post(new HHEvent("gray"));

                    }

                }
            }
        });
    }
}
