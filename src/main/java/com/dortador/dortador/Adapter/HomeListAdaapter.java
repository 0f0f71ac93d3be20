/*
 * Binds a list of HomeList.HomeListInfo entries to rows of a list view, one home_list_view layout
 * per row. getView reuses a recycled row by reading the ViewHolder stored in its tag, then fills
 * the title, price, time and interest rate and loads the icon with Picasso. Tapping a row opens
 * CustomWebview with the item's URL and title, and the tap is recorded with TCAgent and twice with
 * AppflyerAddEventUtil. The adapter holds the caller's list by reference, so that list's size and
 * contents when the rows are drawn decide what is shown.
 */
package com.dortador.dortador.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortador.dortador.R;
import com.dortador.dortador.app.CustomWebview;
import com.dortador.dortador.model.HomeList;
import com.dortador.dortador.util.AppflyerAddEventUtil;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class HomeListAdaapter extends BaseAdapter{

    private List<HomeList.HomeListInfo>  mHomeListInfoList;
    private Context mContext;

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; it is kept as
     * the row view's tag.
     */
    private class  ViewHolder{
        public TextView mAdvertising;
        public TextView mItemTitle;
        public TextView mItemPrice;
        public TextView mItemTime;
        public ImageView mItemIcon;

    }

    /**
     * The list is stored as given, not copied, so later changes by the caller appear once the list
     * view redraws.
     */
    public HomeListAdaapter(Context mContext, List<HomeList.HomeListInfo> mHomeListInfoList){
        this.mHomeListInfoList = mHomeListInfoList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return this.mHomeListInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.mHomeListInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so an item's id changes if items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = new ViewHolder();
        // A null view means there is no recycled row, so the layout is inflated, its children are
        // looked up once and the holder is tagged onto it; otherwise the recycled row's holder is
        // reused.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.home_list_view, null);

            vh.mItemTitle = (TextView) view.findViewById(R.id.home_list_item_title1);
            vh.mItemPrice = (TextView) view.findViewById(R.id.home_list_item_price);
            vh.mItemTime = (TextView) view.findViewById(R.id.home_list_item_time);
            vh.mItemIcon = (ImageView) view.findViewById(R.id.home_icon);
            vh.mAdvertising = (TextView) view.findViewById(R.id.home_list_view_advertising);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }

        String mAdvertising = mHomeListInfoList.get(i).getAdvertising();
        final String img = mHomeListInfoList.get(i).getImg();
        String mInterestRate = mHomeListInfoList.get(i).getInterestRate();
        String mPeople = mHomeListInfoList.get(i).getPeople();
        String mPrice = mHomeListInfoList.get(i).getPrice();
        String mStatus = mHomeListInfoList.get(i).getStatus();
        String mTime = mHomeListInfoList.get(i).getTime();
        final String  mTitle = mHomeListInfoList.get(i).getTitle();
        final String  mUrl = mHomeListInfoList.get(i).getUrl();

        vh.mItemTitle.setText(mHomeListInfoList.get(i).getTitle());
        vh.mItemPrice.setText(mHomeListInfoList.get(i).getPrice());
        vh.mItemTime.setText(mHomeListInfoList.get(i).getTime());
        // The view found by home_list_view_advertising is filled with the interest rate, not the
        // advertising text.
        vh.mAdvertising.setText(mHomeListInfoList.get(i).getInterestRate());

        // An empty image URL shows the bundled home drawable; otherwise Picasso loads the URL into
        // the icon in the background.
        if (img.isEmpty()) {
            vh.mItemIcon.setImageResource(R.drawable.home);
        } else  {
            Picasso.get().load(img).into(vh.mItemIcon);
        }

        // A new listener is set on every bind because a recycled row would otherwise keep the URL
        // and title captured for the item it showed before.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(mContext, CustomWebview.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",mUrl);
                bundle.putString("productName",mTitle);
                detailIntent.putExtras(bundle);
                TCAgent.onEvent(mContext, "首页to导流产品-"+mTitle);
                mContext.startActivity(detailIntent);
                AppflyerAddEventUtil.trackEvent(mContext, mTitle);
                AppflyerAddEventUtil.trackEvent(mContext,
                        AppflyerAddEventUtil.AppEventType.DOWNLOAD,mUrl,mTitle);
            }

        });
        return view;
    }
}
