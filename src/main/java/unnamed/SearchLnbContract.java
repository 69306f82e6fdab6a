package unnamed;

/**
 * Contract between the search filter LNB and the search result screen.
 */
public interface SearchLnbContract {
    /**
     * Runs a search within the current results, asked for from the LNB. isTypoErrResearch tells
     * that the query is a typo correction of the previous one.
     */
    abstract class ResearchListener {
        public abstract void research(String query, boolean isTypoErrResearch);
    }
}
