package gradient;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Colours a label's text with a gradient.
 */
public class GradientHelper {

    /**
     * A horizontal gradient from startColor at the first letter to endColor at the end of the
     * text as it is now. Passing the same colour twice gives plain text of that colour.
     */
    public static void applyGradient(TextView textView, int startColor, int endColor) {
        Paint paint = textView.getPaint();
        float width = paint.measureText(textView.getText().toString());
        Shader shader = new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        textView.invalidate();
    }
}
