/*
 * Adapts a list of shop groups, plus a map from each group's company_id to its cart lines, for an
 * ExpandableListView. getGroupView and getChildView refill recycled rows and re-attach click
 * listeners that capture the current positions. The adapter changes no data itself: each tap
 * (check, quantity change, spec tap, delete) goes to a callback interface set by the owner, which
 * must update the entities and refresh the list. The edit field switches child rows between the
 * quantity buttons and the delete button when rows are next drawn.
 */
package shifu.java.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.hcomm.utils.HImageLoad;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShoppingCartBinding;

import java.util.List;
import java.util.Map;

import module.store.java.entity.ShoppingCarChildEntity;
import module.store.java.entity.ShoppingCarParentEntity;

/**
 * The cart's lines grouped by shop. Checking, the quantity buttons, the spec text and the delete
 * button (shown while edit is on) report to the cart screen through the four interfaces.
 */
public class ShopCarExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Kept in display order. Each entry's company id must be a key in children.
     */
    private List<ShoppingCarParentEntity> groups;
    /**
     * Keyed by company id. getChildrenCount and getChild throw a NullPointerException if a group's
     * id has no list.
     */
    private Map<String, List<ShoppingCarChildEntity>> children;
    private Context mContext;
    /**
     * All four callbacks are called without a null check. The owner must set each one before the
     * user can tap the matching view.
     */
    private CheckInterface mCheckInterface;
    private ModifyCountInterface mModifyCountInterface;
    private DeleteSingleInterface mDeleteSingleInterface;
    private ModifyTypeInterface mModifyTypeInterface;
    /**
     * While true, each line shows its delete button instead of the quantity buttons.
     */
    public boolean edit;

    public ShopCarExpandAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children,
                                Context context, FragmentShoppingCartBinding binding) {
        // Both collections are kept by reference. Changes the owner makes show up only after
        // notifyDataSetChanged.
        this.groups = groups;
        this.children = children;
        this.mContext = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        mCheckInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        mModifyCountInterface = modifyCountInterface;
    }

    public void setDeleteSingleInterface(DeleteSingleInterface deleteSingleInterface) {
        mDeleteSingleInterface = deleteSingleInterface;
    }

    public void setModifyTypeInterface(ModifyTypeInterface modifyTypeInterface) {
        mModifyTypeInterface = modifyTypeInterface;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: groups [A, B] with children {A: 2 lines, B: 1 line} give 2 for position 0 and 1
        // for position 1.
        return children.get(groups.get(groupPosition).getCompany_id()).size();
    }

    @Override
    public ShoppingCarParentEntity getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ShoppingCarChildEntity getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getCompany_id()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so rows are not tracked across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is passed in. Otherwise every field below
            // overwrites the old row's state.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcar_group, parent, false);
        }
        final ShoppingCarParentEntity group = getGroup(groupPosition);
        final CheckBox check = convertView.findViewById(R.id.cb_group);
        // Set before the click listener is attached. An OnClickListener fires only on user taps,
        // so this programmatic set does not call back.
        check.setChecked(group.getCheck());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked is the new
                // state.
                mCheckInterface.checkGroup(groupPosition, check.isChecked());
            }
        });
        ((TextView) convertView.findViewById(R.id.tv_company_name)).setText(group.getCompany_name());
        HImageLoad.getImage(mContext, (ImageView) convertView.findViewById(R.id.iv_company_logo), group.getCompany_logo());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcar_child, parent, false);
        }
        final ShoppingCarChildEntity child = getChild(groupPosition, childPosition);
        final CheckBox check = convertView.findViewById(R.id.cb_child);
        check.setChecked(child.getCheck());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckInterface.checkChild(groupPosition, childPosition, check.isChecked());
            }
        });
        HImageLoad.getImage(mContext, (ImageView) convertView.findViewById(R.id.iv_goods), child.getImg());
        ((TextView) convertView.findViewById(R.id.tv_goods_title)).setText(child.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("¥" + child.getPrice());
        TextView skuInfo = convertView.findViewById(R.id.tv_sku_info);
        skuInfo.setText(child.getSku_info());
        skuInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the line entity along with its positions.
                mModifyTypeInterface.typeChange(groupPosition, childPosition, child);
            }
        });
        final TextView count = convertView.findViewById(R.id.tv_buy_num);
        // buy_num is a numeric string. The plus and minus handlers parse it again from the entity
        // on each tap.
        count.setText(child.getBuy_num());
        convertView.findViewById(R.id.btn_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the entity rather than the TextView, so the owner must update buy_num
                // for the next tap to continue from the new count. A non-numeric value makes
                // parseInt throw.
                int num = Integer.parseInt(child.getBuy_num());
                // Example: "3" requests 2, while "1" does nothing, so this button never asks for
                // fewer than 1.
                if (num > 1) {
                    mModifyCountInterface.numChange(groupPosition, childPosition, count, num - 1);
                }
            }
        });
        convertView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound here: "5" requests 6. Any limit is left to the owner's
                // numChange.
                mModifyCountInterface.numChange(groupPosition, childPosition, count,
                        Integer.parseInt(child.getBuy_num()) + 1);
            }
        });
        View delete = convertView.findViewById(R.id.btn_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false for isInvalid, since this button deletes an ordinary line.
                mDeleteSingleInterface.deleteSingle(groupPosition, childPosition, child.getId(), false);
            }
        });
        // edit is read only when the row is drawn, so toggling it needs a refresh before the rows
        // swap.
        delete.setVisibility(edit ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.lin_count).setVisibility(edit ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface ModifyCountInterface {
        void numChange(int groupPosition, int childPosition, View showCountView, int nums);
    }

    public interface DeleteSingleInterface {
        void deleteSingle(int groupPosition, int childPosition, String id, Boolean isInvalid);
    }

    public interface ModifyTypeInterface {
        void typeChange(int groupPosition, int childPosition, ShoppingCarChildEntity shoppingCarChildEntity);
    }
}
