/* Replacement for the maker's in-house image loader (not served; its name is kept as the app calls it). */
package c.p.a.e;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class v {

    /** Loads the image at url into the view. */
    public static void a(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
