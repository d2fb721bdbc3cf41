// Stand-in for the Nordic Android Scanner Compat library (not served with the public ScanRecord constructor this app calls): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package no.nordicsemi.android.support.v18.scanner;

/**
 * Scan mode and report delay. A report delay above 0 delivers results in batches every that many
 * milliseconds; they are gathered here unless hardware batching is asked for and supported.
 */
public class ScanSettings {

    public static final int SCAN_MODE_LOW_LATENCY = android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY;

    private final int scanMode;
    private final long reportDelayMillis;
    private final boolean useHardwareBatchingIfSupported;

    private ScanSettings(int scanMode, long reportDelayMillis, boolean useHardwareBatchingIfSupported) {
        this.scanMode = scanMode;
        this.reportDelayMillis = reportDelayMillis;
        this.useHardwareBatchingIfSupported = useHardwareBatchingIfSupported;
    }

    public int getScanMode() {
        return scanMode;
    }

    public long getReportDelayMillis() {
        return reportDelayMillis;
    }

    public boolean getUseHardwareBatchingIfSupported() {
        return useHardwareBatchingIfSupported;
    }

    public static class Builder {

        private int scanMode = android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_POWER;
        private long reportDelayMillis;
        private boolean useHardwareBatchingIfSupported = true;

        public Builder setScanMode(int scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setReportDelay(long reportDelayMillis) {
            this.reportDelayMillis = reportDelayMillis;
            return this;
        }

        public Builder setUseHardwareBatchingIfSupported(boolean use) {
            this.useHardwareBatchingIfSupported = use;
            return this;
        }

        public ScanSettings build() {
            return new ScanSettings(scanMode, reportDelayMillis, useHardwareBatchingIfSupported);
        }
    }
}
