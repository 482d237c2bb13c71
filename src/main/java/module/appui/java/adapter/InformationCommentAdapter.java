/*
 * Fills a ListView with the replies to a comment, each row showing avatar, user name, time and
 * content from the list given to the constructor. Every call to getView inflates a new row and a
 * new ViewHolder. The last row then swaps its bottom divider for a bottom spacer view. The name
 * colour shows whether the replier has a company name.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import module.appui.java.entitys.InformationReplyNewEntity;
import module.appui.java.view.SuperImageView;

import org.obvaren.nsf.R;

public class InformationCommentAdapter extends BaseAdapter {
	private Context context;
	private List<InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean> list;

	public InformationCommentAdapter(Context context, List<InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean> list) {
		this.context = context;
		this.list = list;
	}



	@Override
	public int getCount() {
		// The list is held as given and must be non-null; its size is the row count.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the reply entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// rows are always inflated anew, so the last-row divider state never carries over
		if (true) {
			viewHolder = new ViewHolder();

			convertView = View.inflate(context,
					R.layout.list_informationreply_item, null);

			viewHolder.imageView = (SuperImageView) convertView
					.findViewById(R.id.avatar);
			viewHolder.userA = (TextView) convertView
					.findViewById(R.id.userA);
			viewHolder.time = (TextView) convertView
					.findViewById(com.evneren.hcomm.R.id.time);
			viewHolder.content= (TextView) convertView
					.findViewById(R.id.content);
			viewHolder.linebottom= convertView
					.findViewById(R.id.linebottom);
			viewHolder.viewbottom= convertView
					.findViewById(R.id.viewbottom);


			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean bean = list.get(position);

		// Only the last row changes these two views; every other row keeps the visibility defined
		// in the layout.
		if(position==getCount()-1){
			viewHolder.linebottom.setVisibility(View.GONE);
			viewHolder.viewbottom.setVisibility(View.VISIBLE);
		}

				viewHolder.userA.setText(bean.getUsername());
				// An empty company name gives the dark text colour and any other value gives the
				// home colour. The company name must be non-null because equals is called on it.
				if(bean.getCompany_name().equals("")){
					viewHolder.userA.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));

				}else {
					viewHolder.userA.setTextColor(context.getResources().getColor(com.evneren.hcomm.R.color.app_home_color));

				}

				// The avatar is loaded from the head picture URL through
				// SuperImageView.loadImageDefault.
				viewHolder.imageView.loadImageDefault(bean.getHead_pic());
				viewHolder.time.setText(bean.getCreated_at());
				viewHolder.content.setText(bean.getContent());


		return convertView;
	}

	class ViewHolder {
		private SuperImageView imageView;
		private TextView userA;
		private TextView time;
		private TextView content;
		private View linebottom;
		private View viewbottom;

	}
}
