package app.log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Native symbol helpers of the build plugin: reads the GNU build id of a .so file and runs the
 * native symbol upload tool.
 */
public abstract class NativeSoTools {

    /** System property naming the native symbol upload tool (an executable file). */
    public static final String UPLOAD_TOOL_PROPERTY = "tingyun.nativeUploadTool";

    private static final int PT_NOTE = 4;
    private static final int SHT_NOTE = 7;
    private static final int NT_GNU_BUILD_ID = 3;

    /**
     * The GNU build id (lower-case hex) of the ELF file at path: the NT_GNU_BUILD_ID note of a note
     * section, or else of a note segment. "" when the file cannot be read, is no ELF file or has
     * no build id.
     */
    public static String readBuildId(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            FileChannel channel = file.getChannel();
            ByteBuffer elf = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            if (elf.limit() < 0x34 || elf.get(0) != 0x7f || elf.get(1) != 'E' || elf.get(2) != 'L' || elf.get(3) != 'F') {
                LogUtils2.error("not an ELF file: " + path);
                return "";
            }
            boolean is64 = elf.get(4) == 2;
            elf.order(elf.get(5) == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            long shoff = is64 ? elf.getLong(0x28) : elf.getInt(0x20) & 0xffffffffL;
            int shentsize = elf.getShort(is64 ? 0x3A : 0x2E) & 0xffff;
            int shnum = elf.getShort(is64 ? 0x3C : 0x30) & 0xffff;
            for (int i = 0; i < shnum && shoff > 0; i++) {
                int sh = (int) (shoff + (long) i * shentsize);
                if (elf.getInt(sh + 4) != SHT_NOTE) {
                    continue;
                }
                long offset = is64 ? elf.getLong(sh + 0x18) : elf.getInt(sh + 0x10) & 0xffffffffL;
                long size = is64 ? elf.getLong(sh + 0x20) : elf.getInt(sh + 0x14) & 0xffffffffL;
                String id = findBuildIdNote(elf, offset, size);
                if (!id.isEmpty()) {
                    return id;
                }
            }
            long phoff = is64 ? elf.getLong(0x20) : elf.getInt(0x1C) & 0xffffffffL;
            int phentsize = elf.getShort(is64 ? 0x36 : 0x2A) & 0xffff;
            int phnum = elf.getShort(is64 ? 0x38 : 0x2C) & 0xffff;
            for (int i = 0; i < phnum && phoff > 0; i++) {
                int ph = (int) (phoff + (long) i * phentsize);
                if (elf.getInt(ph) != PT_NOTE) {
                    continue;
                }
                long offset = is64 ? elf.getLong(ph + 8) : elf.getInt(ph + 4) & 0xffffffffL;
                long size = is64 ? elf.getLong(ph + 0x20) : elf.getInt(ph + 0x10) & 0xffffffffL;
                String id = findBuildIdNote(elf, offset, size);
                if (!id.isEmpty()) {
                    return id;
                }
            }
            LogUtils2.info("no build id in " + path);
            return "";
        } catch (IOException | RuntimeException e) {
            // RuntimeException: offsets of a truncated or broken file point past its end.
            LogUtils2.error("cannot read build id of " + path + ": " + e);
            return "";
        }
    }

    /** Walks the notes in [offset, offset + size): namesz, descsz, type, name and desc, each padded to 4 bytes. */
    private static String findBuildIdNote(ByteBuffer elf, long offset, long size) {
        long pos = offset;
        long end = Math.min(offset + size, elf.limit());
        while (pos + 12 <= end) {
            int namesz = elf.getInt((int) pos);
            int descsz = elf.getInt((int) pos + 4);
            int type = elf.getInt((int) pos + 8);
            long name = pos + 12;
            long desc = name + ((namesz + 3L) & ~3L);
            if (namesz < 0 || descsz < 0 || desc + descsz > end) {
                break;
            }
            if (type == NT_GNU_BUILD_ID && namesz == 4 && elf.get((int) name) == 'G' && elf.get((int) name + 1) == 'N'
                    && elf.get((int) name + 2) == 'U') {
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < descsz; i++) {
                    hex.append(String.format("%02x", elf.get((int) desc + i) & 0xff));
                }
                return hex.toString();
            }
            pos = desc + ((descsz + 3L) & ~3L);
        }
        return "";
    }

    /**
     * Runs the native symbol upload tool (its path in the system property
     * {@link #UPLOAD_TOOL_PROPERTY}) with args and waits for it. True only when the tool exits
     * with 0; false when no tool is set, it cannot be started or it fails.
     */
    public static boolean runUpload(String[] args) {
        String tool = System.getProperty(UPLOAD_TOOL_PROPERTY);
        if (tool == null || tool.isEmpty() || !new File(tool).canExecute()) {
            LogUtils2.error("native symbol upload tool not set or not executable (" + UPLOAD_TOOL_PROPERTY + "=" + tool + ")");
            return false;
        }
        List<String> command = new ArrayList<>();
        command.add(tool);
        for (String arg : args) {
            command.add(arg);
        }
        try {
            Process process = new ProcessBuilder(command).inheritIO().start();
            int exitCode = process.waitFor();
            LogUtils2.info("native symbol upload finished, exit code " + exitCode);
            return exitCode == 0;
        } catch (IOException e) {
            LogUtils2.error("native symbol upload failed: " + e);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
