/*
 * Shows a list of strings as image tiles, like GetImageAdapter, except that every string other
 * than "add" goes to Glide unchanged, with no base URL in front. The "add" entry shows a fixed add
 * icon and hides the delete button. A tap on a tile reports its adapter position to
 * OnClickPicture. A tap on the delete icon removes that entry from the adapter's list, redraws
 * everything and then tells OnDelPicture, if one is set, which position was removed.
 */
package obvalin.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.nsf.R;

public class GetImageAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

	private Context mContext;
	private OnClickPicture onClickPicture;
	private OnDelPicture onDelPicture;

	public GetImageAdapter2(Context context, List<String> data) {
		super(R.layout.rv_image_item, data);
		this.mContext = context;
	}

	@Override
	protected void convert(final BaseViewHolder baseViewHolder, String s) {
		ImageView imageView = baseViewHolder.getView(R.id.imageview_item);
		ImageView ivDelete = baseViewHolder.getView(R.id.ivDelete);

		// Both loading branches pass s to Glide unchanged, so the "http" test only decides whether
		// "add" can be recognised.
		if (!s.startsWith("http")){
			if (s.equals("add")){
				imageView.setImageResource(R.mipmap.ic_img_adds);
				// The delete button is hidden only for the add tile, so that tile cannot be
				// removed from the list.
				ivDelete.setVisibility(View.GONE);
			}else {
				Glide.with(mContext).load(s).into(imageView);
				ivDelete.setVisibility(View.VISIBLE);
			}
		}else {
			// This branch shows ivDelete, whatever a previously bound item set it to.
			Glide.with(mContext).load(s).into(imageView);
			ivDelete.setVisibility(View.VISIBLE);
		}



		// The click handler reads the adapter position at tap time, so it stays correct after
		// earlier entries have been deleted.
		baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				onClickPicture.onClickPicture(baseViewHolder.getAdapterPosition());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The index is read before the removal and passed on unchanged: deleting the first
				// of 3 entries leaves 2 and reports 0.
				int position = baseViewHolder.getAdapterPosition();
				getData().remove(position);
				// notifyDataSetChanged rebinds every visible row, so each row's handlers see its
				// shifted position.
				GetImageAdapter2.this.notifyDataSetChanged();
				if (onDelPicture != null) {
					onDelPicture.onDelPicture(position);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	public void setClickInterface(OnClickPicture onClickPicture) {
		this.onClickPicture = onClickPicture;
	}

	public interface OnClickPicture {
		void onClickPicture(int position);
	}

	public void setOnDelPictureInterface(OnDelPicture onDelPicture) {
		this.onDelPicture = onDelPicture;
	}

	public interface OnDelPicture {
		void onDelPicture(int position);
	}
}
