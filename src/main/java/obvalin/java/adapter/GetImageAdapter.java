/*
 * Shows a list of strings as image tiles with delete buttons. The literal "add" becomes a fixed
 * add-icon tile with no delete button. A string starting with "http" is loaded as it is, and any
 * other string is loaded after ApiUrl.APP_IMG_URL is put in front of it. A tap on a tile reports
 * its adapter position to OnClickPicture. A tap on the delete icon removes that entry from the
 * adapter's own list, redraws the list and then reports the old position to OnDelPicture, if one
 * is set.
 */
package obvalin.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.utils.HImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.nsf.R;

public class GetImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	private Context mContext;
	private OnClickPicture onClickPicture;
	private OnDelPicture onDelPicture;

	public GetImageAdapter(Context context, List<String> data) {
		super(R.layout.rv_image_item, data);
		this.mContext = context;
	}

	@Override
	protected void convert(final BaseViewHolder baseViewHolder, String s) {
		ImageView imageView = baseViewHolder.getView(R.id.imageview_item);
		ImageView ivDelete = baseViewHolder.getView(R.id.ivDelete);

		// The "http" test comes first, so a string counts as the add tile only when it does not
		// start with "http". For example, "upload/a.jpg" is loaded from ApiUrl.APP_IMG_URL +
		// "upload/a.jpg".
		if (!s.startsWith("http")){
			if (s.equals("add")){
				imageView.setImageResource(R.mipmap.ic_img_adds);
				ivDelete.setVisibility(View.GONE);
			}else {
				HImageLoad.getImage(mContext,imageView,ApiUrl.APP_IMG_URL + s);
				ivDelete.setVisibility(View.VISIBLE);
			}
		}else {
			// This branch shows ivDelete, since a previously bound "add" tile may have hidden it.
			HImageLoad.getImage(mContext,imageView,s);
			ivDelete.setVisibility(View.VISIBLE);
		}



		// The listeners are set again on every bind and read getAdapterPosition() when the click
		// happens, so they report where the row is now, not where it was when it was bound.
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
				// The position is read before the removal, so the delete listener gets the index
				// the item had: with 5 entries, deleting index 2 leaves 4 entries and reports 2.
				int position = baseViewHolder.getAdapterPosition();
				getData().remove(position);
				// A full refresh rebinds every row, so the rows that move up after the removal get
				// their new positions.
				GetImageAdapter.this.notifyDataSetChanged();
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
