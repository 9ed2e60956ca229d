package app.camera.resolution;

import android.util.Size;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Filter interface for adjusting a list of {@link Size}s.
 */
public interface ResolutionFilter {

    /**
     * Filters a {@link List} of {@link Size} and returns the result.
     *
     * @param supportedSizes the sizes to filter.
     * @param rotationDegrees the rotation in degrees.
     * @return a {@link List} that contains the filtered result.
     */
    @NonNull
    List<Size> filter(@NonNull List<Size> supportedSizes, int rotationDegrees);
}
