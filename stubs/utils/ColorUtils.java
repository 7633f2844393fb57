// Stand-in for the video engine's (com.alvaza) colour helper: a colour from channels 0..1.
package utils;

public class ColorUtils {
    public static int argb(float alpha, float red, float green, float blue) {
        return android.graphics.Color.argb(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255),
                Math.round(blue * 255));
    }
}
