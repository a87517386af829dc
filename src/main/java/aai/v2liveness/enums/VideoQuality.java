/*
 * Two bitrate presets, 1,000,000 and 2,000,000, each fixed at construction and read back through
 * getBitrate.
 */
package aai.v2liveness.enums;

public enum VideoQuality {
    MIDDLE(1000000),
    HIGH(2000000);

    int bitrate;

    public int getBitrate() {
        return this.bitrate;
    }

    private VideoQuality(int bitrate) {
        this.bitrate = bitrate;
    }
}
