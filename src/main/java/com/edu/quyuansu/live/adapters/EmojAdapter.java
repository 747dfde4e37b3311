/*
 * Shows a list of emoji code strings as images and supplies a grid spacing decoration. The adapter
 * turns each string into a drawable resource id through PolyvFaceManager and sets that drawable on
 * the cell's img_emoj view. The nested decoration shares no state with the adapter. Its spanCount
 * has to equal the grid's column count, or the per-column offsets fall out of line.
 */
package com.edu.quyuansu.live.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.commonui.utils.PolyvFaceManager;
import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.quyuansu.R;

import java.util.List;

public class EmojAdapter extends BaseRecyclerAdapter<String> {
    public EmojAdapter(List<String> datas, Context context) {
        super(datas, context);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, String item) {
        // Looks the code up by position in data rather than using the item argument.
        int emojiId = PolyvFaceManager.getInstance().getFaceId(data.get(position));
        Drawable drawable = mContext.getResources().getDrawable(emojiId);
        holder.getImageView(R.id.img_emoj).setImageDrawable(drawable);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_emoj;

    }
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Column index, counted from the left, assuming items fill each row in adapter order.
            int column = position % spanCount;

            if (includeEdge) {
                // Splits each gap so every cell loses the same width and inner gaps equal spacing.
                // With spanCount 3 and spacing 12, column 0 gets left 12 and right 4, column 1
                // gets 8 and 8, and column 2 gets 4 and 12. Each inner gap is 4+8=12, and both
                // outer edges are 12.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets a top margin, while every row gets a bottom margin, so
                // rows are spacing apart with spacing at both ends.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Same split without outer margins. With spanCount 3 and spacing 12, the columns
                // get left/right 0/8, 4/4 and 8/0, so inner gaps stay 12 and the edges are 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row after the first gets a top margin, giving spacing between rows and
                // none above the first row or below the last.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
