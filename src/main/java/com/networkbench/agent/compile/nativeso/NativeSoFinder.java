/*
 * Finds native .so libraries under a root directory whose path passes through a /flavor/obj/
 * folder, and reads each library's build id through NativeSoTools. It also records the directory
 * above the first match's obj folder. getAllSoBuildId and getAllSoBuildIdList both go through
 * getFiles, which fills soParentPath as a side effect. So getSoParentPath returns an empty string
 * until one of them has run for a flavor with at least one match.
 */
package com.networkbench.agent.compile.nativeso;

import java.io.File;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.log.NativeSoTools;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public class NativeSoFinder {
    /**
     * Empty until the first matching .so is seen, then set once and kept for later matches and
     * flavors.
     */
    private String soParentPath;
    // /obj目录的后缀
    private static String OBJ_SO_PATH = "obj";
    private String dir;
    // .so文件后缀
    private static final String SO_SUFFIC = ".so";

    /**
     * A null root fails at once with IllegalArgumentException, but whether the directory exists is
     * not checked here.
     */
    public NativeSoFinder(String path) {
        if (path == null) {
            throw new IllegalArgumentException("error dir should not null");
        }
        this.dir = path;
        this.soParentPath = "";
    }

    /**
     * setting find so file filter
     */
    private IOFileFilter setIOFilter(final String flavor) {
        return new IOFileFilter() {
            @Override
            public boolean accept(File file, String s) {
                return false;
            }

            @Override
            public boolean accept(File file) {
                // Uses the same test as getFiles: a name ending in .so and a path containing
                // separator, flavor, separator, obj, separator; a match also records the parent
                // path.
                if (file.getName().endsWith(SO_SUFFIC)) {
                    //End with .so
                    if (file.getPath().contains(File.separator + flavor + File.separator + OBJ_SO_PATH + File.separator)) {
                        //Contains. /${flavor}/obj/
                        settingSoParentPath(file.getPath());

                        return true;
                    }
                }
                return false;
            }

            @Override
            public FileVisitResult accept(Path file, BasicFileAttributes attrs) {
                return null;
            }
        };
    }

    /**
     * settings the so parent path
     *
     * @param path the accept so
     */
    private void settingSoParentPath(String path) {
        // Only the first match sets the value; for example
        // /p/build/release/obj/local/arm64-v8a/libx.so splits on "/obj/" into /p/build/release and
        // local/arm64-v8a/libx.so, so the parent is /p/build/release.
        if (soParentPath == null || soParentPath.equals("")) {
            String[] tmpReuslt = path.split(Pattern.quote(File.separator) + OBJ_SO_PATH + Pattern.quote(File.separator));//这里的分隔符也要考虑mac的情况
            // A path holding the obj segment twice splits into three parts and throws
            // IllegalStateException, which escapes through getFiles.
            if (tmpReuslt.length == 2) {
                soParentPath = tmpReuslt[0];
            } else {
                throw new IllegalStateException("illstate value len is max 2");
            }
        }
    }

    /**
     * @param flavor 获取当前指定状态下的所有so的构建id
     * @return 构建id到so文件绝对路径的映射
     */
    public final HashMap<String, String> getAllSoBuildId(String flavor) {
        HashMap<String, String> tmpMap = new HashMap<>();
        Collection<File> soFiles = getFiles(flavor);
        for (File soFile : soFiles) {
            String sodId = getSoBuildId(soFile.getAbsolutePath());
            // When two files share a build id, the path listed first wins and later ones are
            // dropped.
            if (!tmpMap.containsKey(sodId)) {
                tmpMap.put(sodId, soFile.getAbsolutePath());
            }
        }
        return tmpMap;
    }

    public final List<String> getAllSoBuildIdList(String flavor) {
        List<String> list = new ArrayList<>();
        HashMap<String, String> buildId = getAllSoBuildId(flavor);
        Set<Map.Entry<String, String>> entries = buildId.entrySet();
        // Keys come out in HashMap order, so the list has no fixed order, and repeated ids are
        // already merged.
        for (Map.Entry<String, String> entry : entries) {
            list.add(entry.getKey());
        }
        return list;
    }

    /**
     * @param flavor 根据当前指定的flavor获取所有的so文件集合
     * @return so文件集合
     */
    public Collection<File> getFiles(String flavor) {
        // Commons IO walks dir recursively for files with the "so" extension; the loop then keeps
        // only those lying under the flavor's obj folder.
        final Collection<File> fileList = FileUtils.listFiles(new File(dir), new String[]{"so"}, true);
        final List<File> ufileList = new ArrayList<>();
        for (File item : fileList) {
            if (item.getName().endsWith(SO_SUFFIC)) {
                //End with .so
                if (item.getPath().contains(File.separator + flavor + File.separator + OBJ_SO_PATH + File.separator)) {
                    //Contains. /${flavor}/obj/
                    ufileList.add(item);
                    // The first accepted file fixes soParentPath for the life of this finder.
                    settingSoParentPath(item.getPath());
                }
            }
        }
        return ufileList;
    }

    public String getSoBuildId(String path) {
        return NativeSoTools.readBuildId(path);
    }

    public String getSoParentPath() {
        return soParentPath;
    }
}
