package unnamed;

/**
 * An entry of the GNB search list: its icon, its name and the replacement text read out for it.
 */
public interface SearchItem {

    String getImageIconUrl();

    String getTextName();

    String getRplcTextNm();
}
