/*
 * Binds SearchProductInfo results to list rows. It reuses the recommend_list_view layout and its
 * view ids, so a search row shows the same fields in the same places as a recommendation row.
 * getView fills a fresh or recycled row through its tagged ViewHolder and loads the icon with
 * Picasso. A tap opens CustomWebview with the result's URL and title, then logs a TCAgent event
 * labelled with a fixed prefix plus the title, then makes two AppflyerAddEventUtil calls, the
 * second typed DOWNLOAD. The results list is kept by reference, so the caller's list decides the
 * row count.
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
import com.dortador.dortador.model.SearchProductInfo;
import com.dortador.dortador.util.AppflyerAddEventUtil;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class SearchProductListAdapter extends BaseAdapter {


    private List<SearchProductInfo> mSearchProductInfos;
    private Context mContext;

    /**
     * The results list is stored as given, not copied; replacing its contents and refreshing the
     * list view changes what is shown.
     */
    public SearchProductListAdapter(Context context, List<SearchProductInfo> searchProductInfoList) {
        mSearchProductInfos = searchProductInfoList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mSearchProductInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return mSearchProductInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id, so an id belongs to a row slot, not to a particular
        // product.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder vh = new ViewHolder();
        // A null view means no recycled row: the layout is inflated, the children are looked up
        // once and the holder is saved as the row's tag for reuse.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.recommend_list_view, null);
            vh.mAppTitle1 = (TextView) view.findViewById(R.id.recommend_list_view_title1);
            vh.mAppPerson = (TextView) view.findViewById(R.id.recommend_list_view_person);
            vh.mAppPrice = (TextView) view.findViewById(R.id.recommend_list_view_price);
            vh.mAppTime = (TextView) view.findViewById(R.id.recommend_list_view_time);
            vh.mAdvertising = (TextView) view.findViewById(R.id.recommend_list_view_advertising);
            vh.mAppIcon = (ImageView) view.findViewById(R.id.recommend_list_view_image);
            vh.mPersonDesc = (TextView) view.findViewById(R.id.person_desc);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }

        String advertising = mSearchProductInfos.get(i).getAdvertising();
        final String img = mSearchProductInfos.get(i).getImg();
        String interestRate = mSearchProductInfos.get(i).getInterestRate();
        String people = mSearchProductInfos.get(i).getPeople();
        String price = mSearchProductInfos.get(i).getPrice();
        String status = mSearchProductInfos.get(i).getStatus();
        String time = mSearchProductInfos.get(i).getTime();
        final String title = mSearchProductInfos.get(i).getTitle();
        final String url = mSearchProductInfos.get(i).getUrl();
        String personDesc = mSearchProductInfos.get(i).getPersonDesc();


        vh.mAppTitle1.setText(title);
        vh.mAppPerson.setText(people);
        vh.mAppPrice.setText(price);
        vh.mAppTime.setText(time);
        // The view found by recommend_list_view_advertising is filled with the interest rate.
        vh.mAdvertising.setText(interestRate);
        vh.mPersonDesc.setText(personDesc);

        // When the image URL is empty, the bundled home drawable is shown and no Picasso request
        // is made.
        if (img.isEmpty()) {
            vh.mAppIcon.setImageResource(R.drawable.home);
        }else {
            Picasso.get().load(img).into(vh.mAppIcon);
        }

        // Set on every bind so a recycled row always carries the URL and title of the result it
        // now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(mContext, CustomWebview.class);
                Bundle bundle = new Bundle();
                // The url and productName keys match those the other adapters use when starting
                // CustomWebview.
                bundle.putString("url", url);
                bundle.putString("productName",title);
                detailIntent.putExtras(bundle);
                mContext.startActivity(detailIntent);
                TCAgent.onEvent(mContext, "搜索页to导流产品-"+title);
                AppflyerAddEventUtil.trackEvent(mContext, title);
                AppflyerAddEventUtil.trackEvent(mContext,
                        AppflyerAddEventUtil.AppEventType.DOWNLOAD,url,title);
            }
        });

        return view;
    }

    /**
     * Public holder for a row's child views, stored as the row's tag after the first lookup.
     */
    public class ViewHolder {
        public TextView mAppTitle1;
        public TextView mAppPerson;
        public TextView mAppPrice;
        public TextView mAppTime;
        public TextView mAdvertising;
        public ImageView mAppIcon;
        public TextView mPersonDesc;

    }

}
