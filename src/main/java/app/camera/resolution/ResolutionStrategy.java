package app.camera.resolution;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Either DEFAULT, with no bound size and rule 0, or a bound size paired with a fallback rule.
 */
public final class ResolutionStrategy {
    @NonNull
    public static final ResolutionStrategy DEFAULT = new ResolutionStrategy();
    // The bound size; null for the default strategy.
    @Nullable
    private Size boundSize = null;
    // The fallback rule.
    private int fallbackRule = 0;

    /**
     * Private, so DEFAULT is the only instance without a bound size.
     */
    private ResolutionStrategy() {
    }

    /**
     * Returns the bound {@link Size}.
     */
    @Nullable
    public Size getBoundSize() {
        return boundSize;
    }

    /**
     * Returns the fallback rule.
     */
    public int getFallbackRule() {
        return fallbackRule;
    }

    public ResolutionStrategy(@NonNull Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
