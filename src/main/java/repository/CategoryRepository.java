package repository;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

import aistudio.aiheadshot.aiart.AiphotoApplication;
import aistudio.aiheadshot.aiart.model.SlideStyleHome;
import app.resources.DrawableResources;

/**
 * The home screen's built-in slides: the pages of the slider at the top and the banners of the
 * row in the middle of the category list. Each slide is a picture of the app that opens the style
 * named by its style key, which must equal the "style" of a style in the Remote Config "styles"
 * list: "anime", "cartoon" and "sketch".
 */
public class CategoryRepository {
    private static CategoryRepository instance;

    private final List<SlideStyleHome> slideStyles = new ArrayList<>();
    private final List<SlideStyleHome> bannerStyles = new ArrayList<>();

    public static synchronized CategoryRepository getInstance() {
        if (instance == null) {
            instance = new CategoryRepository();
        }
        return instance;
    }

    private CategoryRepository() {
        slideStyles.add(slide("anime", DrawableResources.welcome_b_1_after));
        slideStyles.add(slide("cartoon", DrawableResources.welcome_b_2_after));
        slideStyles.add(slide("sketch", DrawableResources.welcome_b_3_after));
        bannerStyles.add(slide("anime", DrawableResources.onboarding01));
        bannerStyles.add(slide("cartoon", DrawableResources.onboarding02));
        bannerStyles.add(slide("sketch", DrawableResources.onboarding03));
    }

    /**
     * The slider pages, never empty. The same objects on every call.
     */
    public List<SlideStyleHome> getSlideStyles() {
        return slideStyles;
    }

    /**
     * The banners of the middle row.
     */
    public List<SlideStyleHome> getDefaultName() {
        return bannerStyles;
    }

    /**
     * A picture-only slide ("icon"): its icon is the drawable as an android.resource address,
     * which Glide loads like any other.
     */
    private static SlideStyleHome slide(String style, int drawable) {
        SlideStyleHome slide = new SlideStyleHome();
        slide.style = style;
        slide.enable = "icon";
        slide.icon = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + AiphotoApplication.getInstance().getPackageName() + "/" + drawable;
        return slide;
    }
}
