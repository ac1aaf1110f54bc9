// Stand-in for Google Mobile Ads' AdView (not served here): shows and fetches nothing, keeps the requests it gets.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AdView extends FrameLayout {
    private final List<AdRequest> requests = new ArrayList<>();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        requests.add(request);
    }

    /** Reader: every request given to loadAd, in order. */
    public List<AdRequest> getLoadedRequests() {
        return new ArrayList<>(requests);
    }
}
