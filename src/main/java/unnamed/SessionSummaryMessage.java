/*
 * Builds, on invoke, a one-line summary of a section: its name, its duration, the now value given
 * at construction, a fixed 0ms field and its snapshot count, joined by " - ".
 */
package unnamed;

public final class SessionSummaryMessage extends RenderableLambda implements Producer {

    public SessionSummaryMessage(SectionStats session, long now) {
        super(0);
        this.session = session;
        this.now = now;
    }

    public final SectionStats session;

    public final long now;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();

        sb.append("===== ");
        sb.append(session.name);


        sb.append(" - ");

        sb.append(session.durationMs);
        sb.append("ms");
        sb.append(" - ");


        // For name "load", duration 120, now 5000 and 3 snapshots, the result is "===== load -
        // 120ms - 5000ms - 0ms - 3 snapshots".
        sb.append(now);
        sb.append("ms");
        sb.append(" - ");
        sb.append("0ms");
        sb.append(" - ");
        sb.append(session.snapshotCount);
        sb.append(" snapshots");
        return sb.toString();
    }

}
