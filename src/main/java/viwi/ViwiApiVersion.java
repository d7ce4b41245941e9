/*
 * Holds an immutable major, minor and patch triple, built either from integers or from a dotted
 * version string.
 */
package viwi;

public class ViwiApiVersion {
    /**
     * Splits on literal dots and parses each part. Missing parts stay 0, so "1.3" gives {1, 3, 0}.
     * A non-numeric part throws NumberFormatException, and more than three parts throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] parseViwiServiceVersion(String version) {
        // break up version number
        String[] versions = version.split("\\.");
        // parse from string array to integer array
        int[] intVersion = new int[3];
        for (int i = 0; i < versions.length; i++) {
            intVersion[i] = Integer.parseInt(versions[i]);
        }

        return intVersion;
    }

    public ViwiApiVersion(String version) {
        int[] parsedVersion = parseViwiServiceVersion(version);
        mMajor = parsedVersion[0];
        mMinor = parsedVersion[1];
        mPatch = parsedVersion[2];
    }

    public ViwiApiVersion(int major, int minor, int patch) {
        mMajor = major;
        mMinor = minor;
        mPatch = patch;
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    public int getPatch() {
        return mPatch;
    }

    private final int mMajor;
    private final int mMinor;
    private final int mPatch;
}
