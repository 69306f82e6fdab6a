/*
 * Builds one log entry when run and records it with a count of one in the persisted config's
 * counter. On a run that finds them unset, the logger's type code and service version are filled
 * in, so later runs reuse those values.
 */
package unnamed;

public final class DeferredLogRunnable implements Runnable {
    public final int level;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final String message;
    public final AppLogger logger;

    public DeferredLogRunnable(AppLogger appLogger, int level, String message, Object param1, Object param2, Object param3) {
        this.level = level;
        this.message = message;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.logger = appLogger;
    }

    @Override
    public final void run() {
        String format;
        PrefStore config = this.logger.service.getPersistedConfig();
        // Returns before touching logger state when the config is not ready, reporting through the
        // logger at level 6 instead.
        if (!config.isInitialized()) {
            this.logger.log(6, "Persisted config not initialized. Not logging error/warn");
            return;
        }
        if (AppLogger.getTypeCode(this.logger) == 0) {
            if (this.logger.getEnvironment().isPrimary()) {
                AppLogger.setTypeCode(this.logger, 'C');
            } else {
                AppLogger.setTypeCode(this.logger, 'c');
            }
        }
        if (AppLogger.getServiceVersion(this.logger) < 0) {
            AppLogger.setServiceVersion(this.logger, 88000L);
        }
        String valueOf = String.valueOf("2");
        // The level indexes a nine-character string, so it must be from 0 to 8 or charAt throws;
        // for example, level 5 picks 'W'.
        char charAt = "01VDIWEA?".charAt(this.level);
        char typeCode = AppLogger.getTypeCode(this.logger);
        long version = AppLogger.getServiceVersion(this.logger);
        StringBuilder sb = new StringBuilder();
        sb.append(valueOf);
        sb.append(charAt);
        sb.append(typeCode);
        // The entry is "2", the level char, the type code, the version and a colon, then the
        // message. For example, level 6 with code 'C' and version 88000 gives "2EC88000:".
        sb.append(version);
        sb.append(":");
        sb.append(AppLogger.formatMessage(true, this.message, this.param1, this.param2, this.param3));
        String entry = sb.toString();
        // Long entries are cut to their first 1024 characters, not dropped.
        if (entry.length() > 1024) {
            format = entry.substring(0, 1024);
        } else {
            format = entry;
        }
        EventCounter counter = config.counter;
        // With no counter, the built entry is simply discarded.
        if (counter != null) {
            counter.add(format, 1L);
        }
    }
}
