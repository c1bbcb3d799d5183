/*
 * Supplies the pages of a ViewPager, one page per NewsModel in arrModel, each showing the post's
 * banner image and title. instantiateItem inflates custom_layout, fills it, adds it to the
 * container and returns the view itself as the page key. isViewFromObject matches a page by that
 * identity, and destroyItem removes the same view. Tapping a banner sends the post as a
 * Serializable extra named data: to FullViewActivity when postNewsType is 1 and to WebViewActivity
 * otherwise.
 */
package com.fenromex.ranbheriapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.activity.FullViewActivity;
import com.fenromex.ranbheriapp.activity.MainActivity;
import com.fenromex.ranbheriapp.activity.WebViewActivity;
import com.fenromex.ranbheriapp.models.NewsModel;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<NewsModel> arrModel;
    /**
     * Reassigned on every instantiateItem call from the context's system service.
     */
    private LayoutInflater layoutInflater;
    MainActivity mainActivity;
    private static final String TAG = "TAG";

    // arrModel holds the news items shown as pages
    public ViewPagerAdapter(Context context, ArrayList<NewsModel> arrModel, MainActivity mainActivity) {
        this.context = context;
        this.arrModel = arrModel;
        this.mainActivity = mainActivity;
    }

    @Override
    public int getCount() {
        // The page count follows arrModel's current size, so the pager must be notified when the
        // list changes.
        return arrModel.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key, so a reference comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        //inflating the custom_layout
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent gives a view without layout params. The later addView call
        // supplies the container's default params.
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        ImageView bannerImage = view.findViewById(R.id.im_bannerImage);
        TextView tv_title = view.findViewById(R.id.tv_title);

        Log.d(TAG, "position" + arrModel.get(position));
        // Glide is skipped when the URL is null. Each page gets a freshly inflated view, so no
        // earlier image needs clearing.
        if (arrModel.get(position).getpostImageUrl() != null) {
            Glide.with(context).load(arrModel.get(position).getpostImageUrl()).placeholder(R.drawable.placeholder).into(bannerImage);
        }
        tv_title.setText(arrModel.get(position).getpostTitle());

        // Only the banner image is clickable, and the listener reads the post at the position this
        // page was built for.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (arrModel.get(position).getpostNewsType() == 1) {

                    NewsModel data = arrModel.get(position);
                    Intent intent = new Intent(context, FullViewActivity.class);
                    Bundle mBunde = new Bundle();
                    mBunde.putSerializable("data", data);
                    intent.putExtras(mBunde);
                    context.startActivity(intent);

                } else {

                    NewsModel data = arrModel.get(position);
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle mBunde = new Bundle();
                    mBunde.putSerializable("data", data);
                    intent.putExtras(mBunde);
                    context.startActivity(intent);

                }


            }
        });


        //Adding the View
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }
}
