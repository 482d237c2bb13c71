package com.evneren.hcomm.view.loadMore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more state of the base list adapters; the rows' end footers (item_foot_nodata,
 * item_foot_load_ok) are added by BaseLoadMoreFragment itself.
 */
public class CommonLoadMoreView extends LoadMoreView {
}
