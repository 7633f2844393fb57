// Stand-in for the video engine's (com.alvaza) template font settings.
package media;

public interface FontSettings {
}
