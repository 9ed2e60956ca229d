package app.camera.resolution;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Resolution settings built by ResolutionSelectorBuilder. The aspect ratio, strategy and mode are
 * final once built.
 */
public final class ResolutionSelector {
    // Private fields to hold values set through builder.
    // The aspect ratio group designated for the resolution.
    @NonNull
    private final AspectRatio aspectRatio;
    // The contained ResolutionStrategy.
    @Nullable
    private final ResolutionStrategy resolutionStrategy;
    // The contained ResolutionFilter.
    @Nullable
    private ResolutionFilter resolutionFilter;
    // The contained resolution mode.
    private final int resolutionMode;

    /**
     * Package-private, so code outside this package must go through the builder.
     */
    ResolutionSelector(
            @NonNull AspectRatio aspectRatio,
            @Nullable ResolutionStrategy resolutionStrategy,
            @Nullable ResolutionFilter resolutionFilter,
            int resolutionMode) {
        this.aspectRatio = aspectRatio;
        this.resolutionStrategy = resolutionStrategy;
        this.resolutionFilter = resolutionFilter;
        this.resolutionMode = resolutionMode;
    }

    /**
     * Returns the resolution mode.
     */
    public int getResolutionMode() {
        return resolutionMode;
    }

    /**
     * Returns the designated aspect ratio for the resolution decision.
     */
    @NonNull
    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Returns the contained {@link ResolutionFilter}.
     */
    @Nullable
    public ResolutionFilter getResolutionFilter() {
        return resolutionFilter;
    }

    /**
     * Returns the contained {@link ResolutionStrategy}.
     */
    @Nullable
    public ResolutionStrategy getResolutionStrategy() {
        return resolutionStrategy;
    }

    /**
     * A builder for creating a resolution selector.
     */
    public static final class ResolutionSelectorBuilder {
        // Aspect Ratio
        @Nullable
        private AspectRatio aspectRatio = AspectRatio.UNSPECIFIED;

        @Nullable
        private ResolutionFilter resolutionFilter;

        @Nullable
        private ResolutionStrategy resolutionStrategy = null;

        private int resolutionMode = 0;

        public ResolutionSelectorBuilder() {
        }

        /**
         * Creates a new builder using the settings from the provided ResolutionSelector.
         */
        @NonNull
        public static ResolutionSelectorBuilder fromSelector(
                @NonNull ResolutionSelector resolutionSelector) {
            // Starts from another selector's aspect ratio, strategy and mode. Changes to the
            // builder leave that selector untouched.
            return new ResolutionSelectorBuilder(resolutionSelector);
        }

        /**
         * Builds an immutable ResolutionSelector from the current settings.
         */
        @NonNull
        public ResolutionSelector build() {
            // Each call returns a new selector holding the current values. Later setter calls do
            // not change selectors already built, so one builder can produce several.
            return new ResolutionSelector(
                    aspectRatio,
                    resolutionStrategy,
                    resolutionFilter,
                    resolutionMode);
        }

        /**
         * Sets the resolution mode.
         */
        @NonNull
        public ResolutionSelectorBuilder setResolutionMode(int resolutionMode) {
            this.resolutionMode = resolutionMode;
            return this;
        }

        /**
         * Sets the aspect ratio for the resolution decision.
         *
         * @param aspectRatio One of the {@link AspectRatio} values.
         */
        @NonNull
        public ResolutionSelectorBuilder setAspectRatio(@NonNull AspectRatio aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * Accepts a {@link ResolutionFilter}; the builder does not keep it.
         */
        @NonNull
        public ResolutionSelectorBuilder setResolutionFilter(
                @NonNull ResolutionFilter resolutionFilter) {
            return this;
        }

        /**
         * Sets the {@link ResolutionStrategy} for selecting the resolution.
         */
        @NonNull
        public ResolutionSelectorBuilder setResolutionStrategy(
                @NonNull ResolutionStrategy resolutionStrategy) {
            this.resolutionStrategy = resolutionStrategy;
            return this;
        }

        // Initialize settings from the provided ResolutionSelector.
        private ResolutionSelectorBuilder(@NonNull ResolutionSelector resolutionSelector) {
            this.aspectRatio = resolutionSelector.getAspectRatio();
            this.resolutionStrategy = resolutionSelector.getResolutionStrategy();
            this.resolutionFilter = resolutionSelector.getResolutionFilter();
            this.resolutionMode = resolutionSelector.getResolutionMode();
        }
    }
}
