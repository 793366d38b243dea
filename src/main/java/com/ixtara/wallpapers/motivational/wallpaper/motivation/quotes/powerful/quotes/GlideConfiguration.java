package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.d.a {
    @Override
    public final void a(GlideBuilder builder) {
        // Prefers ARGB_8888 decoding, which keeps full 8-bit color channels at 4 bytes per pixel.
        builder.g = DecodeFormat.PREFER_ARGB_8888;
    }
}
