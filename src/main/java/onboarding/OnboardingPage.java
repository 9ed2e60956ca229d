package onboarding;

import aistudio.aiheadshot.aiart.model.OnboardingItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.ItemVideoWelcomeBinding;

import video.VideoPlayerListener;

/**
 * One onboarding page: the item's raw video, muted and looping, filling the page. The video id is
 * kept in the arguments, so a page the pager restores plays the same video.
 */
public class OnboardingPage extends Fragment {
    private static final String ARG_ID_VIDEO = "id_video";

    private ItemVideoWelcomeBinding binding;

    public static OnboardingPage create(OnboardingItem item) {
        OnboardingPage page = new OnboardingPage();
        Bundle args = new Bundle();
        args.putInt(ARG_ID_VIDEO, item.idVideo);
        page.setArguments(args);
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemVideoWelcomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.videoView.setLooping(true);
        binding.videoView.setVolume(0f, 0f);
        binding.videoView.setListener(new VideoPlayerListener() {
            @Override
            public void onPrepared() {
                // Only the page on screen is resumed; the others start when they are shown.
                if (isResumed()) {
                    binding.videoView.start();
                }
            }

            @Override
            public void onCompletion() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
        binding.videoView.setRawData(requireArguments().getInt(ARG_ID_VIDEO));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.videoView.release();
        binding = null;
    }
}
