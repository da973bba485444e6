/*
 * Holds an image's path and version as strings; toString includes the path.
 */
package app.device.model;

import androidx.annotation.NonNull;

public class CurrentImage {
    public String path;
    public String version;

    @NonNull
    @Override
    public String toString() {
        return "CurrentImage: version-->" + null + ";path " + path;
    }
}
