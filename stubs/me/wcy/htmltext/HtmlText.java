// Stand-in for htmltext (me.wcy.htmltext): shows HTML in a TextView through android.text.Html. Each
// <img> is drawn with the loader's default drawable until the loader delivers the bitmap (scaled to
// the loader's max width), or its error drawable; images and links become clickable spans that call
// the OnTagClickListener.
package me.wcy.htmltext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the HTML with android.text.Html and fetches images only when a loader is set. Each image
 * span is then wrapped in a clickable span that passes every image source and its own index. Each
 * link span is swapped for one that calls the listener or, when there is none, opens the URL.
 */
public class HtmlText {

    private final String source;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener onTagClickListener;

    private HtmlText(String source) {
        this.source = source == null ? "" : source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                return loadInto(textView, src);
            }
        };
        Spanned spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageLoader == null ? null : getter, null);
        SpannableStringBuilder text = spanned instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) spanned : new SpannableStringBuilder(spanned);

        final List<String> imageUrls = new ArrayList<>();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (ImageSpan span : images) {
            imageUrls.add(span.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            int start = text.getSpanStart(images[i]);
            int end = text.getSpanEnd(images[i]);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onImageClick(widget.getContext(), imageUrls, position);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onLinkClick(widget.getContext(), getURL());
                    } else {
                        super.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
        textView.setText(text);
    }

    /**
     * The holder shows the default drawable first. When the loader answers, the bitmap or the
     * error drawable goes in, and the text is set again so the TextView picks up the new bounds.
     */
    private Drawable loadInto(final TextView textView, String src) {
        final ImageHolder holder = new ImageHolder();
        holder.setInner(imageLoader.getDefaultDrawable(), imageLoader.getMaxWidth(), false);
        imageLoader.loadImage(src, new HtmlImageLoader.Callback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                Context context = textView.getContext();
                holder.setInner(new BitmapDrawable(context.getResources(), bitmap),
                        imageLoader.getMaxWidth(), imageLoader.fitWidth());
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadFailed() {
                holder.setInner(imageLoader.getErrorDrawable(), imageLoader.getMaxWidth(), false);
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /** Drawable placed in the text that shows whichever drawable is current for the image. */
    private static final class ImageHolder extends BitmapDrawable {
        private Drawable inner;

        @SuppressWarnings("deprecation")
        ImageHolder() {
            super();
        }

        void setInner(Drawable d, int maxWidth, boolean fitWidth) {
            inner = d;
            if (d == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            int w = Math.max(d.getIntrinsicWidth(), 0);
            int h = Math.max(d.getIntrinsicHeight(), 0);
            if (maxWidth > 0 && w > 0 && (fitWidth || w > maxWidth)) {
                h = (int) ((long) h * maxWidth / w);
                w = maxWidth;
            }
            d.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) inner.draw(canvas);
        }
    }
}
