// Stand-in for Glide 4's Target: what an image is loaded into (here only passed to the RequestListener).
package com.bumptech.glide.request.target;

public interface Target<R> {
}
