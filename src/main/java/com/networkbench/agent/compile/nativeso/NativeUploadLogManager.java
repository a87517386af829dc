package com.networkbench.agent.compile.nativeso;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.log.LogUtils2;

/**
 * Keeps the build ids whose native symbols were uploaded, one a line, in a log file under the
 * working directory's build/tingyun folder (the folder is also the upload tool's log folder).
 */
public class NativeUploadLogManager {
    private static final String LOG_FILE_NAME = "native_symbol_build_ids.log";
    private final String logParentPath;
    private final List<String> newBuildId = new ArrayList<>();

    public NativeUploadLogManager() {
        logParentPath = System.getProperty("user.dir") + File.separator + "build" + File.separator + "tingyun";
    }

    public String getLogParentPath() {
        return logParentPath;
    }

    /**
     * True when every non-empty id of buildIds is in the log. The ids not yet there are kept
     * for getNewBuildId.
     */
    public boolean isAllSymbolUpload(List<String> buildIds) {
        Set<String> uploaded = readUploaded();
        newBuildId.clear();
        for (String id : buildIds) {
            if (id != null && !id.isEmpty() && !uploaded.contains(id) && !newBuildId.contains(id)) {
                newBuildId.add(id);
            }
        }
        return newBuildId.isEmpty();
    }

    /** The ids the last isAllSymbolUpload found missing from the log. */
    public List<String> getNewBuildId() {
        return new ArrayList<>(newBuildId);
    }

    /** Adds ids to the log (creating its folder). */
    public void writeSoBuildId(List<String> ids) {
        File log = new File(logParentPath, LOG_FILE_NAME);
        try {
            Files.createDirectories(log.getParentFile().toPath());
            Files.write(log.toPath(), ids, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            LogUtils2.error("cannot write " + log + ": " + e);
        }
    }

    private Set<String> readUploaded() {
        File log = new File(logParentPath, LOG_FILE_NAME);
        Set<String> ids = new HashSet<>();
        if (!log.isFile()) {
            return ids;
        }
        try {
            for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    ids.add(line.trim());
                }
            }
        } catch (IOException e) {
            LogUtils2.error("cannot read " + log + ": " + e);
        }
        return ids;
    }
}
