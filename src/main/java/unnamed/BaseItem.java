package unnamed;

/**
 * The data of a corner of the legacy mall home lists (a home item, a trip main item) as its more
 * button hands it back to the screen; the screen casts it to the kind it shows.
 */
public interface BaseItem {
}
