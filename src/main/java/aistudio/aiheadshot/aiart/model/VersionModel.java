/*
 * Holds a release's version name, build number, force flag and text content, splitting the content
 * into lines and comparing the build with a fixed threshold.
 */
package aistudio.aiheadshot.aiart.model;

import android.util.Log;

import app.gallery2.EmptyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VersionModel {
    public String version;
    public int build;
    public boolean force;
    public String content;

    /**
     * Splits on newlines: "a\nb\n" gives [a, b], since String.split drops trailing empty strings;
     * content that EmptyUtils.isNotEmpty rejects gives an empty list.
     */
    public List<String> getListContent() {
        List<String> result = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(content))
            result.addAll(Arrays.asList(content.split("\n")));
        return result;
    }

    /**
     * Logs the build, then returns true only above 59: 60 gives true, 59 false.
     */
    public boolean isUpdateVersion() {
        Log.i("VERSION", "now Version " + build);
        return build > 59;
    }

    @Override
    public String toString() {
        return "VersionModel{" +
                "version='" + version + '\'' +
                ", build=" + build +
                ", force=" + force +
                ", content='" + content + '\'' +
                '}';
    }
}
