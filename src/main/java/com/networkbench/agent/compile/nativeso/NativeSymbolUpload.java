package com.networkbench.agent.compile.nativeso;

import java.io.File;

import app.log.NativeSoTools;

/**
 * Do NativeSymbol UpLoad Task
 */
public class NativeSymbolUpload {
    //native so search manager
    private NativeSoFinder nativeSoFinder;
    private NativeUploadLogManager nativeUploadLogManager;
    private String mode;

    /**
     * create
     *
     * @param absoluteSoPath The path to compile out SO
     * @param variantNeme    Which dimension do you need to upload
     */
    public NativeSymbolUpload(String absoluteSoPath, String variantNeme) {
        nativeSoFinder = new NativeSoFinder(absoluteSoPath);
        nativeUploadLogManager = new NativeUploadLogManager();
        mode = variantNeme;
    }

    /**
     * Setting the tools supported by the upload operation
     */
    private String[] formatArgs() {
        // The SO parent folder is passed with -i and the log folder with -o.
        return new String[]{"-s", formatConfigureFilePath(), "-i", nativeSoFinder.getSoParentPath(), "-o", nativeUploadLogManager.getLogParentPath(), "-u"};
    }

    /**
     * Path of the agent configuration file
     *
     * @return the configuration file path in the working directory
     */
    private String formatConfigureFilePath() {
        // This path depends on the working directory of the running JVM.
        return System.getProperty("user.dir") + File.separator + "tingyun.properties";
    }

    /**
     * Check if the paths provided by the two processing systems are valid
     *
     * @return T:paths is legal,F:paths is illegal
     */
    private boolean isAvalidPath() {
        return nativeSoFinder.getSoParentPath() != null && !nativeSoFinder.getSoParentPath().equals("") &&
            nativeUploadLogManager.getLogParentPath() != null && !nativeUploadLogManager.getLogParentPath().equals("");
    }

    /**
     * Judge whether the SO build ids of the current variant have all been uploaded
     *
     * @return T:all SO buildIds are already uploaded, no need to upload,F:some SO buildIds are not uploaded yet
     */
    private boolean isUploadSuccess() {
        return nativeUploadLogManager.isAllSymbolUpload(nativeSoFinder.getAllSoBuildIdList(mode));
    }

    /**
     * Whether or not the compiler plugin jar is needed on the current gradle
     *
     * @return T: is Exist,F:is not
     */
    private boolean isElfClassExist() {
        return true;
    }

    /**
     * upload native symbols
     */
    public void upload() {
        if (!isElfClassExist()) {
            return;
        }
        // This must run before isAvalidPath: listing the build ids scans the files, which is what
        // sets the SO parent path.
        if (isUploadSuccess()) {
            return;
        }
        if (!isAvalidPath()) {
            return;
        }
        // The new build ids are written only after a successful upload, so a failed run leaves the
        // log unchanged and the next build tries again.
        if (NativeSoTools.runUpload(formatArgs())) {
            nativeUploadLogManager.writeSoBuildId(nativeUploadLogManager.getNewBuildId());
        }

    }

}
