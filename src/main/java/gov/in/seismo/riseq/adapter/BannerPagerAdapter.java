/*
 * Supplies ViewPager pages, one per FelthEarhtquakeModel. Each page shows the model's image loaded
 * by Glide, with a placeholder drawable until it loads. Tapping the image passes that model to the
 * MyClassImage callback given to the constructor. The page object returned by instantiateItem is
 * the inflated view itself, so isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package gov.in.seismo.riseq.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;

import gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.app.AppController;
import gov.in.seismo.riseq.app.BitmapLruCache;

import java.util.List;

/*
 * this is the adapter class for the slider images
 */
public class BannerPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public ImageLoader mImageLoader;
    /**
     * Held by reference, so changes to the caller's list change getCount.
     */
    private List<FelthEarhtquakeModel> alImages;
    MyClassImage myClassImage;

    public BannerPagerAdapter(Context context, List<FelthEarhtquakeModel> alImages, MyClassImage myClassImage) {
        this.mContext = context;
        this.myClassImage = myClassImage;
        this.alImages = alImages;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mImageLoader = new ImageLoader(AppController.getInstance().getRequestQueue(), new BitmapLruCache());
    }

    @Override
    public int getCount() {
        return alImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Callback interface supplied by the host; instantiateItem uses only imageClick.
     */
    public interface MyClassImage{
        void imageClick(FelthEarhtquakeModel felthEarhtquakeModel);
        void onConnected(@Nullable Bundle bundle);
    }
    /**
     * Inflates without attaching the page to the container; it is added explicitly below.
     */
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.z_slide_pager_item, container, false);

        // Final so the click listener keeps the model for this page's position.
        final FelthEarhtquakeModel felthEarhtquakeModel = alImages.get(position);

        ImageView infoView = itemView.findViewById(R.id.info);

        ImageView imageView = itemView.findViewById(R.id.imageItem);
        int placeHolder = R.drawable.slide3;

        // Glide loads asynchronously: the placeholder is shown first, then replaced by the bitmap
        // from the model's image URL.
        Glide.with(mContext)
                    .asBitmap()
                    .load(alImages.get(position).getImage_url()) // image url
                    .placeholder(placeHolder) // any placeholder to load at start
                    .into(imageView);   // imageview object

        // The page must be in the container before it is returned, or the pager shows nothing.
        container.addView(itemView);

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myClassImage.imageClick(felthEarhtquakeModel);
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned from instantiateItem for this position.
        container.removeView((View) object);
    }

}
