/*
 * Shows a paged banner of rounded images with a dot indicator. The constructor inflates the layout
 * into this frame, binds the pager, indicator and point views, and attaches an inner adapter. The
 * adapter reads the outer bannerInfos list every time it builds a page. setBannerInfos swaps that
 * list and notifies the adapter, which also updates the indicator through the observer registered
 * at setup. Page clicks go to the listener held by the adapter, and the host starts and stops auto
 * scrolling.
 */
package com.edu.quyuansu.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.edu.lib.banner.AutoScrollViewPager;
import com.edu.lib.banner.adapter.InfinitePagerAdapter;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.homecourse.model.BannerInfo;
import me.relex.circleindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    AutoScrollViewPager pagerBanner;
    CircleIndicator indicator;
    LinearLayout layoutPoint;
    private BannerAdapter adapter;
    /**
     * The inner adapter reads this list for its item count and for each page. It starts empty, so
     * the count is zero until data arrives.
     */
    private List<BannerInfo> bannerInfos = new ArrayList<>();

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Because this frame is the root, the layout is attached here and the returned view is
        // this frame, so binding it fills this object's view fields.
        View view = View.inflate(getContext(),R.layout.layout_banner, this);
        ButterKnife.bind(view);
        adapter = new BannerAdapter(getContext());
        // Pages sit 15dp apart, and up to three pages on each side of the current one are kept
        // alive.
        pagerBanner.setPageMargin(ConvertUtils.dp2px(15));
        pagerBanner.setOffscreenPageLimit(3);
        pagerBanner.setAdapter(adapter);
        pagerBanner.setCycle(true);
        indicator.setViewPager(pagerBanner);
        // This lets the indicator redraw its dots when setBannerInfos notifies the adapter.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
    }
    public void stopAutoScroll() {
        pagerBanner.stopAutoScroll();
    }

    public void startAutoScroll() {
        // Auto scroll starts only while the pager is set to cycle.
        if (pagerBanner.isCycle()) {
            pagerBanner.startAutoScroll();
        }
    }

    public void setBannerInfos(List<BannerInfo> bannerInfos) {
        // The caller's list is kept as given, so later changes to it appear when pages are next
        // built.
        this.bannerInfos = bannerInfos;
        adapter.notifyDataSetChanged();
    }

    public void setOnBannerItemListener(OnBannerItemListener listener) {
        adapter.setListener(listener);
    }

    public interface OnBannerItemListener {
        void onItemClick(BannerInfo bannerInfo);
    }

    public class BannerAdapter extends InfinitePagerAdapter {
        private LayoutInflater inflater;
        private OnBannerItemListener listener;

        public BannerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setListener(OnBannerItemListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return bannerInfos.size();
        }

        @Override
        public View getItemView(int position, View view, ViewGroup viewGroup) {
            // A new page is inflated on every call, and the view passed in is not reused.
            view = inflater.inflate(R.layout.item_banner, viewGroup, false);
            ImageView imageView = view.findViewById(R.id.image_banner);
            // The position is wrapped by the list size, so with three banners, position 7 shows
            // the banner at index 1.
            Glide.with(getContext()).load(bannerInfos.get(position % bannerInfos.size()).getImgurl()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Util.dp2px(getContext(),10), 0)))
                    .into(imageView);
            viewGroup.addView(view);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made before a listener is set are ignored.
                    if (listener != null) {
                        listener.onItemClick(bannerInfos.get(position % bannerInfos.size()));
                    }
                }
            });
            return view;
        }
    }
}
