// Stand-in for Baidu mobads feeds (com.baidu.mobad.feeds), not served by Maven Central: one plain feed ad, shown as a
// plain view of the requested size; no images and no landing page offline, clicks and impressions are only counted.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;

public class NativeResponse {
    private final Context context;
    private final String adPlaceId;
    private final int number;
    private final RequestParameters request;
    private TextView view;
    private int clicks, impressions;

    NativeResponse(Context context, String adPlaceId, int number, RequestParameters request) {
        this.context = context.getApplicationContext();
        this.adPlaceId = adPlaceId;
        this.number = number;
        this.request = request;
    }

    public String getTitle() { return "广告 " + number; }
    public String getDesc() { return "百度广告 " + adPlaceId; }
    public String getBrandName() { return "百度"; }
    public String getImageUrl() { return null; }
    public List<String> getMultiPicUrls() { return Collections.emptyList(); }

    public View getWebView() {
        if (view == null) {
            view = new TextView(context);
            view.setText(getTitle() + "\n" + getDesc());
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            view.setTextColor(Color.BLACK);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    request.getHeight() > 0 ? request.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public void handleClick(View view) { clicks++; }

    public void recordImpression(View view) { impressions++; }
}
