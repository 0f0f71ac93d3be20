/*
 * Binds RecommendInfo items to list rows built from the recommend_list_view layout. getView either
 * inflates a row and tags it with a new ViewHolder, or takes the holder from a recycled row. It
 * then writes the title, people, price, time, interest rate and person description and loads the
 * icon through Picasso. Tapping a row opens CustomWebview with the item's URL and title as extras
 * and records the tap with TCAgent and AppflyerAddEventUtil as a DOWNLOAD event. The list is held
 * by reference, so the count and the rows follow the caller's list.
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
import com.dortador.dortador.model.RecommendInfo;
import com.dortador.dortador.util.AppflyerAddEventUtil;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class RecommendListAdapter extends BaseAdapter {


    private List<RecommendInfo> mRecommendInfos;
    private Context mContext;


    public RecommendListAdapter(Context mContext, List<RecommendInfo>  mRecommendInfos){
        this.mRecommendInfos = mRecommendInfos;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mRecommendInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return mRecommendInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position is used as the id, so ids shift when items are inserted or removed ahead of a
        // row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder vh = new ViewHolder();
        // With no recycled row, the layout is inflated and every child is looked up once, then the
        // holder is tagged onto the row so later binds skip the lookups.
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

        String advertising = mRecommendInfos.get(i).getAdvertising();
        final String img = mRecommendInfos.get(i).getImg();
        String interestRate = mRecommendInfos.get(i).getInterestRate();
        String people = mRecommendInfos.get(i).getPeople();
        String price = mRecommendInfos.get(i).getPrice();
        String status = mRecommendInfos.get(i).getStatus();
        String time = mRecommendInfos.get(i).getTime();
        final String title = mRecommendInfos.get(i).getTitle();
        final String url = mRecommendInfos.get(i).getUrl();
        String personDesc = mRecommendInfos.get(i).getPersonDesc();


        vh.mAppTitle1.setText(title);
        vh.mAppPerson.setText(people);
        vh.mAppPrice.setText(price);
        vh.mAppTime.setText(time);
        // The view found by recommend_list_view_advertising shows the interest rate.
        vh.mAdvertising.setText(interestRate);
        vh.mPersonDesc.setText(personDesc);

        // An empty image URL shows the bundled home drawable instead of making a network load.
        if (img.isEmpty()) {
            vh.mAppIcon.setImageResource(R.drawable.home);
        }else {
            Picasso.get().load(img).into(vh.mAppIcon);
        }

        // The listener is replaced on every bind so a recycled row opens the item now at its
        // position, not the one it showed earlier.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(mContext, CustomWebview.class);
                Bundle bundle = new Bundle();
                // The keys url and productName name the extras CustomWebview is started with;
                // every adapter here uses the same two keys.
                bundle.putString("url",url);
                bundle.putString("productName",title);
                detailIntent.putExtras(bundle);
                // The TCAgent label is a fixed prefix plus the item title and is logged before the
                // activity starts.
                TCAgent.onEvent(mContext, "推荐页to导流产品-"+title);
                mContext.startActivity(detailIntent);
                AppflyerAddEventUtil.trackEvent(mContext, title);
                AppflyerAddEventUtil.trackEvent(mContext,
                        AppflyerAddEventUtil.AppEventType.DOWNLOAD,url,title);
            }
        });

        return view;
    }

    /**
     * Holds the row's child views and is stored as the row view's tag.
     */
    private class ViewHolder{
        public TextView mAppTitle1;
        public TextView mAppPerson;
        public TextView mAppPrice;
        public TextView mAppTime;
        public TextView mAdvertising;
        public ImageView mAppIcon;
        public TextView mPersonDesc;

    }
}
