/*
 * Renders an order detail as a mixed list of HSEvent items, where each item's type picks one of
 * seven registered layouts and convert fills it from the item's content, title, star, logo or
 * image fields. Types 3, 4 and 7 share one text layout and differ only in colour or in a tap that
 * dials the item's title. Type 6 nests a three-column grid of pictures whose taps open
 * PreviewImageActivity on the whole picture list at the tapped position.
 */
package obvalin.java.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.Loger;
import com.evneren.hcomm.view.CustomRatingBar;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.vondear.rxtool.RxDeviceTool;

import obvalin.java.entitys.HSEvent;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.activity.PreviewImageActivity;

import org.obvaren.nsf.R;

/**
 * Description：订单详情的Adapter
 */
public class OrderDetailGoodsAdapter extends BaseMultiItemQuickAdapter<HSEvent, BaseViewHolder> {
    private String mOrderId;

    public OrderDetailGoodsAdapter(@Nullable List<HSEvent> data) {
        super(data);
        // The numbers registered here are the values convert switches on through getItemViewType,
        // so adding a type needs both a layout entry and a matching case.
        addItemType(1, R.layout.rv_order_header_item);
        addItemType(5, R.layout.rv_order_line_item);
        addItemType(2, R.layout.rv_order_logo_item);
        addItemType(3, R.layout.rv_order_content_item);
        addItemType(7, R.layout.rv_order_content_item);
        addItemType(4, R.layout.rv_order_content_item);
        addItemType(6, R.layout.rv_order_img_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HSEvent item) {
        switch (holder.getItemViewType()) {
            case 1:
                TextView title = holder.getView(R.id.tv);
                title.setText(item.getContent());

                break;
            case 2:
                ImageView logo = holder.getView(R.id.logo);
                // This id comes from the shared library's R class rather than the app's, so the
                // logo layout must declare that id.
                TextView name = holder.getView(com.evneren.hcomm.R.id.tv_title);
                CustomRatingBar customRatingBar = holder.getView(R.id.ratingbar1);

                Loger.e("aaa OrderDetailGoodsAdapter convert line:52  "+item.getStar());
                // Star arrives as text and is parsed with Float.valueOf, so "4.5" gives four and a
                // half stars, while a null value or non-numeric text throws here.
                customRatingBar.setStars(Float.valueOf(item.getStar()));
                name.setText(item.getTitle());

                HImageLoad.getImage(mContext, logo, item.getHeadimg_logo());
                break;
            case 3:

                TextView tv = holder.getView(R.id.tv);
                tv.setText(item.getContent());
                break;

            case 4:

                TextView tvLight = holder.getView(R.id.tv);
                tvLight.setText(item.getContent());
                // Type 4 is the type 3 text row in the light colour; holders are reused only
                // within their own view type, so this colour never reaches a type 3 row.
                tvLight.setTextColor(mContext.getResources().getColor(R.color.app_text_light));
                break;

            case 7:

                final TextView tvPhone = holder.getView(R.id.tv);
                tvPhone.setText(item.getContent());
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // The row shows content but dials title, so a phone row needs both fields
                        // filled.
                        RxDeviceTool.dial(mContext, item.getTitle());
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;

            case 5:

                // The type 5 line layout has no data to bind.
                break;
            case 6:

                RecyclerView rv = holder.getView(R.id.rv);
                // A new inner adapter and grid manager are built on every bind of an image row,
                // fed directly with the item's img list.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_picture, item.getImg()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        HImageLoad.getImage(mContext, (ImageView) helper.getView(R.id.iv), item);

                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSEventTraceEngine.onClickEventEnter(view, this);
                                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                                Bundle bundle = new Bundle();
                                // The cast requires the list from item.getImg() to be an
                                // ArrayList, otherwise a ClassCastException is thrown.
                                bundle.putStringArrayList("list", (ArrayList<String>) getData());
                                // The position indexes into that same list, so tapping the third
                                // picture opens the preview at position 2.
                                bundle.putInt("position", helper.getAdapterPosition());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                    }
                };
                rv.setAdapter(adapter);
                // Three columns: seven pictures fill rows of 3, 3 and 1.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                rv.setLayoutManager(layoutManager);
                break;
        }
    }
}
