/*
 * Shows one slide as a still image, an animation loaded from a URL, or a muted looping video,
 * chosen by the enable value of the SlideStyleHome in its arguments. For a video slide, the image
 * stays on screen until the player is prepared, and then a short delay later the video replaces
 * it. onPageShown starts the video, and onPageHidden pauses and rewinds it. Both destroy callbacks
 * release the player, and a tap on the banner card goes to the click listener.
 */
package slideshow

import aistudio.aiheadshot.aiart.model.SlideStyleHome
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import base.BaseFragment
import com.bumptech.glide.Glide
import app.ui.binding.FragmentHomePagerBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import listener.SlideClickListener
import video.VideoPlayerListener
import app.resources.DrawableResources

class SlideStyleFragment : BaseFragment() {
    /**
     * Kept in the arguments by newInstance, so a page restored after recreation still has it.
     * While it is null, no branch in onViewCreated runs and page shown and hidden do nothing.
     */
    private val slideStyle get() = arguments?.getSerializable("slide") as SlideStyleHome?
    var binding: FragmentHomePagerBinding? = null
        private set
    /**
     * This is set by newInstance or by the adapter but is not saved in the arguments. A recreated
     * page therefore has it null until the adapter sets it again, and banner taps do nothing in
     * the meantime.
     */
    var clickListener: SlideClickListener? = null

    companion object {

        fun newInstance(
            slideHome: SlideStyleHome,
            listener: SlideClickListener?
        ): SlideStyleFragment {
            val fragment = SlideStyleFragment()
            fragment.arguments = Bundle().apply { putSerializable("slide", slideHome) }
            fragment.clickListener = listener
            return fragment
        }
    }


    protected override fun initData() {


    }

    protected override fun initListeners() {
        // Nothing is attached while binding is still null, so this must run after onCreateView.
        binding?.bannerCard?.setOnClickListener { onBannerClick(it) }

    }


    override fun onPageShown() {
        super.onPageShown()
        // Only video slides react, since the other kinds have no player to start.
        if (slideStyle?.enable == "video") {
            println("DKMMMMMM")
            binding?.videoView?.start()
        }
    }

    override fun onPageHidden() {
        super.onPageHidden()

        if (slideStyle?.enable == "video") {

            // Pauses and rewinds so the video starts from the beginning the next time the page is shown.
            binding?.videoView?.pause()
            binding?.videoView?.seekTo(0)
        }
    }

    private fun onBannerClick(it: View) {
        clickListener?.onSlideClick()

    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentHomePagerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoView?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.videoView?.release()

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A null slideStyle, or an enable value other than the three handled here, leaves every
        // view as inflated.
        when (slideStyle?.enable) {
            "video" -> {
                slideStyle?.let { style ->
                    binding?.sliderBanner?.isVisible = true
                    // The player view stays hidden until onPrepared, so the image covers the
                    // loading time.
                    binding?.videoView?.isGone = true
                    binding?.lottieView?.isGone = true

                    binding?.sliderBanner?.let {
                        // The placeholder drawable shows while loading, and DiskCacheStrategy.ALL
                        // keeps both the source and the resized image on disk.
                        Glide.with(requireContext())
                            .load(style.icon)
                            .placeholder(DrawableResources.manmarumix_land)
                            .diskCacheStrategy(
                                DiskCacheStrategy.ALL
                            )
                            .into(it)
                    }
                    // A local file at urlVideo is used when it exists; otherwise the player is
                    // given style.video.
                    val video = File(style.urlVideo)
                    if (video.exists()) {
                        binding?.videoView?.setDataSource(
                            requireContext(), Uri.fromFile(
                                video
                            )
                        )
                    } else {
                        binding?.videoView?.setDataSource(style.video)
                    }

                    binding?.videoView?.setListener(object : VideoPlayerListener {
                        override fun onPrepared() {
                            // The video is muted, looped and rewound. The start and the swap from
                            // image to video are posted to the main thread 100 ms later.
                            binding?.videoView?.setLooping(true)
                            binding?.videoView?.setVolume(0f, 0f)
                            binding?.videoView?.seekTo(0)

                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({

                                binding?.videoView?.start()
                                binding?.videoView?.isVisible = true
                                binding?.sliderBanner?.isGone = true
                            }, 100)

                        }

                        override fun onCompletion() {

                        }

                        // Errors are not handled, so if the video fails before onPrepared the
                        // image banner simply stays visible.
                        override fun onError(e: Exception?) {

                        }

                    })

                }
            }

            "json" -> {

                binding?.let {
                    it.sliderBanner?.isGone = true
                    it.videoView?.isGone = true
                    // Only the animation view is shown here, and it loads from the json URL.
                    it.lottieView?.isVisible = true
                    it.lottieView?.setAnimationFromUrl(slideStyle?.json)
                }
            }
            "icon" -> {
                // This sets up the image the same way as the video branch, but with no player.
                slideStyle?.let { style ->
                    binding?.sliderBanner?.isVisible = true
                    binding?.videoView?.isGone = true
                    binding?.lottieView?.isGone = true

                    binding?.sliderBanner?.let {
                        Glide.with(requireContext())
                            .load(style.icon)
                            .placeholder(DrawableResources.manmarumix_land)
                            .diskCacheStrategy(
                                DiskCacheStrategy.ALL
                            )
                            .into(it)
                    }

                }
            }

        }
    }

}
