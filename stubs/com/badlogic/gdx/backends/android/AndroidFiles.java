// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidFiles: file handles by type.
// FileHandle itself places them: internal files are read from the assets folder (src/main/assets
// under the working directory), local and external files live in folders of the run.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

public class AndroidFiles implements Files {
    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return new FileHandle(path, type);
    }

    @Override
    public FileHandle classpath(String path) {
        return getFileHandle(path, FileType.Classpath);
    }

    @Override
    public FileHandle internal(String path) {
        return getFileHandle(path, FileType.Internal);
    }

    @Override
    public FileHandle external(String path) {
        return getFileHandle(path, FileType.External);
    }

    @Override
    public FileHandle absolute(String path) {
        return getFileHandle(path, FileType.Absolute);
    }

    @Override
    public FileHandle local(String path) {
        return getFileHandle(path, FileType.Local);
    }

    @Override
    public String getExternalStoragePath() {
        return FileHandle.externalRoot().getAbsolutePath() + "/";
    }

    @Override
    public boolean isExternalStorageAvailable() {
        // Always true here, while libGDX's Android backend checks that external storage is
        // mounted.
        return true;
    }

    @Override
    public String getLocalStoragePath() {
        return FileHandle.localRoot().getAbsolutePath() + "/";
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }
}
