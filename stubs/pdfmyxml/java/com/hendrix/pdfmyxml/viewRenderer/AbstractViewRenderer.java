// Stand-in (stubs/) for the pdfmyxml library's AbstractViewRenderer, which is not served here:
// only the members the app calls. It inflates a page layout, lets initView fill it and lays it
// out at the render size given by PdfDocument.
package com.hendrix.pdfmyxml.viewRenderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class AbstractViewRenderer {
    private final Context mContext;
    private final int mLayoutResId;
    private boolean mReuseBitmap = false;
    private View mView = null;

    public AbstractViewRenderer(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    /**
     * With reuse on, the page is inflated and filled once and later renders lay out that same
     * view again.
     */
    public void setReuseBitmap(boolean reuseBitmap) {
        mReuseBitmap = reuseBitmap;
    }

    protected abstract void initView(View view);

    /**
     * Inflates the layout, fills it through initView and lays it out at width x height pixels.
     */
    public View render(int width, int height) {
        View view = mView;
        if (view == null || !mReuseBitmap) {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, null, false);
            initView(view);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        mView = mReuseBitmap ? view : null;
        return view;
    }
}
