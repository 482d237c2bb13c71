/*
 * Supplies the cells of one emoji page: a run of emoji drawables from EmojiCache starting at
 * startIndex, followed by a delete key. Each cell holds a single ImageView built in newView and
 * tagged with a ViewHolder, and bindView picks the emoji or delete image from the cell's absolute
 * index.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import module.appui.java.view.emoji.EmojiCache;

import org.obvaren.nsf.R;

public class EmojiAdapter extends BaseAdapter {

    protected final LayoutInflater mInflater;
    private Context context;
    private int startIndex;

    public EmojiAdapter(Context mContext, int startIndex) {
        this.context = mContext;
        this.startIndex = startIndex;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Caps the page at 21 cells: 20 emojis plus the delete key. With 50 display emojis and
        // startIndex 40 the result is 50-40+1=11, meaning indices 40 to 49 plus the delete key at
        // index 50.
        return Math.min(EmojiCache.getDisplayCount() - startIndex + 1, 21);
    }

    @Override
    public Object getItem(int position) {
        // No item object is given, so click handlers work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is a TextView is replaced by a fresh cell, so bindView's ViewHolder
        // cast is only applied to views made by newView.
        if (convertView == null || convertView instanceof TextView) {
            convertView = newView(parent, position);
        }
        bindView(position, convertView);
        return convertView;
    }


    private void bindView(int position, View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();

        int count = EmojiCache.getDisplayCount();
        int index = startIndex + position;
        // Position 20 is the last cell of a full page, and index == count is the cell right after
        // the last emoji on a short page; both show the delete image.
        if (position == 20 || index == count) {
            holder.emoji.setBackgroundResource(R.mipmap.ic_emoji_del);
        } else if (index < count) {
            holder.emoji.setBackgroundDrawable(EmojiCache.getDisplayDrawable(context, index));
        }
    }


    private View newView(ViewGroup parent, int position) {
        ViewHolder holder = new ViewHolder();
        View view = mInflater.inflate(R.layout.item_emoji, parent, false);
        holder.emoji = (ImageView) view.findViewById(R.id.imgEmoji);
        view.setTag(holder);

        return view;
    }


    public static class ViewHolder {
        ImageView emoji;
    }

}
