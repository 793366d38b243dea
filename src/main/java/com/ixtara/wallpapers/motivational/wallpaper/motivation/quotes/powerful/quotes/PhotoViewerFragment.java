/*
 * newInstance puts the page data in the arguments and passes the ImageLoader directly.
 * onCreateView fills in the title and caption, applies the stored caption state without animation,
 * and then starts the photo load or uses the cached image. setCaptionsVisible always records the
 * choice in the arguments. Once the view exists, it also shows or hides the captions, with an
 * optional fade.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo with its title and caption. Path, title, caption and
 * caption state live in the arguments, so they come back with the fragment after a restore.
 */
public class PhotoViewerFragment extends Fragment {
    private ImageLoader imageLoader;
    private View captionsView;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean showCaptions, ImageLoader imageLoader) {
        Bundle arguments = new Bundle();
        arguments.putString("assetPath", assetPath);
        arguments.putString("title", title);
        arguments.putString("caption", caption);
        arguments.putBoolean("showCaptions", showCaptions);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(arguments);
        // The loader is not part of the arguments, so after a restore this field is null and
        // onCreateView falls back to the singleton.
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) view.findViewById(R.id.photo_title)).setText(arguments.getString("title"));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(arguments.getString("caption"));
        this.captionsView = view.findViewById(R.id.photo_captions);
        // Passing false shows the stored state at once with no fade. captionsView is already set
        // at this point, so the view is updated, not just the argument.
        setCaptionsVisible(arguments.getBoolean("showCaptions"), false);
        ImageView photo = view.findViewById(R.id.photo);
        // A long press on the photo opens the activity's context menu.
        registerForContextMenu(photo);
        // Covers fragments that the system recreated without going through newInstance.
        if (this.imageLoader == null) {
            this.imageLoader = ImageLoader.getInstance(getActivity());
        }
        String assetPath = arguments.getString("assetPath");
        // The tag is set before the load so that LoadImageRequest can tell, when a load finishes
        // later, whether this view still expects this path.
        photo.setTag(assetPath);
        BitmapDrawable drawable = this.imageLoader.loadDrawable(assetPath, new LoadImageRequest(photo, assetPath));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            // A cache hit is shown at once and the tag is cleared, the same marker
            // LoadImageRequest leaves after filling a view.
            photo.setTag(null);
        }
        return view;
    }

    public void setCaptionsVisible(boolean visible, boolean animate) {
        // This is written even before the view exists, so the choice is kept until onCreateView
        // and also across a restore.
        getArguments().putBoolean("showCaptions", visible);
        // Before onCreateView, or after the view has gone, only the argument is updated.
        if (this.captionsView == null) {
            return;
        }
        if (animate) {
            AlphaAnimation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            // The fade lasts 300 ms; visibility is set straight afterwards, whichever way the fade
            // runs.
            fade.setDuration(300);
            this.captionsView.startAnimation(fade);
        }
        this.captionsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
