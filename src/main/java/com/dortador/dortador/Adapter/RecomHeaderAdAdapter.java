/*
 * Supplies banner pages to a ViewPager from a list of RecommendHeaderInfo, each page a
 * center-cropped ImageView whose tap opens CustomWebview with that banner's URL and title. The
 * pager is told there are MAX_SCROLL_VALUE pages, and each position is folded back onto the list
 * with a modulo, so swiping seems to loop through the banners. Pages are built in instantiateItem
 * and removed in destroyItem, and the ImageView itself is the key the pager matches to its view.
 */
package com.dortador.dortador.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortador.dortador.R;
import com.dortador.dortador.app.CustomWebview;
import com.dortador.dortador.model.RecommendHeaderInfo;
import com.dortador.dortador.util.AppflyerAddEventUtil;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class RecomHeaderAdAdapter extends PagerAdapter {

    protected List<RecommendHeaderInfo> recommendHeaderInfos;
    protected Context mContext;
    protected LayoutInflater inflater;

    public RecomHeaderAdAdapter(Context context, List<RecommendHeaderInfo> recommendHeaderInfos) {
        mContext = context;
        this.recommendHeaderInfos =recommendHeaderInfos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages, so instantiateItem never runs its modulo with a size
        // of zero.
        return recommendHeaderInfos.size() > 0 ? MAX_SCROLL_VALUE : 0;
    }

    public static final int MAX_SCROLL_VALUE = 10000;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Folds the large pager position onto the list; with 3 banners, position 7 gives 7 % 3 =
        // 1, the second banner.
        final int pos = position % recommendHeaderInfos.size();
        RecommendHeaderInfo rhi = recommendHeaderInfos.get(pos);

            final String img = rhi.getImg();
            final String url = rhi.getUrl();
            final String productName = rhi.getTitle();
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detailIntent = new Intent(mContext, CustomWebview.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url",url);
                    bundle.putString("productName",productName);
                    detailIntent.putExtras(bundle);
                    mContext.startActivity(detailIntent);
                    // The event label is a fixed prefix plus the banner title, logged after the
                    // web screen is started.
                    TCAgent.onEvent(mContext, "推荐页-"+productName);
                    AppflyerAddEventUtil.trackEvent(mContext, productName);
                    AppflyerAddEventUtil.trackEvent(mContext,
                           AppflyerAddEventUtil.AppEventType.BANNER,url,productName);
                }
            });
            // An empty image URL falls back to the bundled home drawable instead of a Picasso
            // load.
            if (img.isEmpty()) {
                imageView.setImageResource(R.drawable.home);
            }else {
                Picasso.get().load(img).into(imageView);
           }


        // A view can have only one parent, so it is detached from any current one before it joins
        // the pager container.
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the ImageView that instantiateItem added and returned as this page's key.
        container.removeView((View) object);
    }



}
