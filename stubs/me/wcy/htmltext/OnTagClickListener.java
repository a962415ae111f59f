// Stand-in for htmltext (me.wcy.htmltext): taps on an image or a link of the rendered HTML.
package me.wcy.htmltext;

import android.content.Context;

import java.util.List;

public interface OnTagClickListener {

    void onImageClick(Context context, List<String> imageUrlList, int position);

    void onLinkClick(Context context, String url);
}
