/*
 * Binds a layout whose root is itself a CropVideoView with no child lookups, so both fields refer
 * to that one view.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.cropvideoview.CropVideoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoWelcomeBinding implements ViewBinding {
    @NonNull
    private final CropVideoView rootView;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final CropVideoView videoView;

    private ItemVideoWelcomeBinding(@NonNull CropVideoView rootView,
            @NonNull CropVideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public CropVideoView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_video_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoWelcomeBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID path. This null test and the casts below,
        // which throw a ClassCastException for a root of another type, are the only checks.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemVideoWelcomeBinding((CropVideoView) rootView, (CropVideoView) rootView);
    }
}
