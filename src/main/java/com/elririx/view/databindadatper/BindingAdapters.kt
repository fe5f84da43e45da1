/*
 * Data binding adapters that let layout XML load an image URL into an ImageView through Glide with
 * rounded corners, and start or stop a frame animation. Both image adapters build the same
 * request, with a placeholder while loading and an error drawable on failure, and differ only in
 * corner radius.
 */
package com.elririx.view.databindadatper

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elririx.view.R

class BindingAdapters {

    companion object {
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun bindImageView(view: ImageView, url: String?) {
            Glide.with(view.context).load(url)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_error_outline_black)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(view)
        }

        @BindingAdapter("imageUrl", "radius")
        @JvmStatic
        fun bindImageViewWithRadius(view: ImageView, url: String?, radius: Int?) {
            // A null radius falls back to the single-attribute adapter, so the corners are rounded
            // by 8 pixels.
            radius?.let {
                Glide.with(view.context).load(url)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_error_outline_black)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
                        .into(view)
            } ?: bindImageView(view, url)
        }

        @JvmStatic
        @BindingAdapter("playing")
        fun playAnimation(view: ImageView, isPlaying: Boolean) {
            // The view's drawable must already be an AnimationDrawable; any other drawable, or
            // none, makes this cast throw.
            val animationDrawable = view.drawable as AnimationDrawable
            if (isPlaying) {
                animationDrawable.start()
            } else {
                animationDrawable.stop()
            }
        }
    }
}
