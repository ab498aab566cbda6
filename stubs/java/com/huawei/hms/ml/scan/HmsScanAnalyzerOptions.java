// Stand-in for Huawei scan kit's HmsScanAnalyzerOptions (com.huawei.hms.ml.scan), a camera scan
// SDK that is not rebuilt: the scan settings; the app uses the defaults (every code kind).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }

    /**
     * No setters, unlike the kit's Creator, which has setHmsScanTypes.
     */
    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
