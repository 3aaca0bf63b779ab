/*
 * Renders each NewsBean as a row showing its title, intro, read count, update time, share count
 * and image. onCreateViewHolder first lets the base adapter supply a holder and inflates a news
 * row only when the base returns null. Each new row uses the adapter itself as its click listener.
 */
package com.wellero.dqxt.ui.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.NewsBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.util.List;

public class AllNewsAdapter extends BaseRecyclerAdapter<NewsBean> {
    public AllNewsAdapter(Context context, List<NewsBean> datas) {
        super(context, datas);
        // Sets the placeholder state kept in the base class's status field to NO_RESULE from the
        // start.
        status = PlaceHolderType.NO_RESULE;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // A non-null holder from the base class is returned as is, and no news row is inflated for
        // it.
        if (null != holder) return holder;
        View view = mLayoutInflater.inflate(R.layout.irv_news_item, parent, false);
        // Clicks reach the adapter, which is what lets the activity's item click listener fire.
        view.setOnClickListener(this);

        return new NewsDetailHolder(view);
    }

    public class NewsDetailHolder extends IViewHolder<NewsBean> {

        public NewsDetailHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(NewsBean item) {
            super.setData(item);
            // The read and share counts are turned into text with String.valueOf, so a count of 0
            // shows as "0".
            setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getIntrol())
                    .setText(R.id.tv_read_num, String.valueOf(item.getWatchnum()))
                    .setText(R.id.tv_time, TextUtils.isEmpty(item.getUpdatetime()) ? "" : item.getUpdatetime())
                    .setText(R.id.tv_share_num, String.valueOf(item.getSharenum()));

            // The image URL goes to the image loader without checks, so an empty URL is handled
            // there.
            ImageLoaderUtils.display(context, (ImageView) getView(R.id.iv_news),
                    item.getImgurl());
        }
    }
}
