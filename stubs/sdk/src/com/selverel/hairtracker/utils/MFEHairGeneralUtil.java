// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: copies an
// asset directory (the tracker's model files) into the app's files directory, where native code can
// open them by path.
package com.selverel.hairtracker.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MFEHairGeneralUtil {
    private MFEHairGeneralUtil() {
    }

    /**
     * Copies the asset directory assetDir (recursively) to localDir under the files directory and
     * returns the local directory's absolute path; files already there are overwritten.
     */
    @NonNull
    public static String copyDataLocal(@NonNull Context context, @NonNull String assetDir, @NonNull String localDir) {
        File target = new File(context.getFilesDir(), localDir);
        try {
            copyAssetPath(context.getAssets(), assetDir, target);
        } catch (IOException e) {
            throw new IllegalStateException("Copying assets of " + assetDir + " failed", e);
        }
        return target.getAbsolutePath();
    }

    private static void copyAssetPath(@NonNull AssetManager assets, @NonNull String assetPath, @NonNull File target) throws IOException {
        String[] children = assets.list(assetPath);
        if (children != null && children.length > 0) {
            if (!target.isDirectory() && !target.mkdirs()) throw new IOException("Cannot create " + target);
            for (String child : children) {
                copyAssetPath(assets, assetPath + "/" + child, new File(target, child));
            }
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
