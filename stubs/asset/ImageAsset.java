// Stand-in for the video engine's template image asset (Lottie's LottieImageAsset under another
// name): the size an image of an animated template is shown at.
package asset;

public class ImageAsset {
    private final int mWidth;
    private final int mHeight;

    public ImageAsset(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
