package unnamed;

/**
 * The data of a row of the legacy trip lists (a corner, a main item, a thang item) as a more row
 * hands it back to its screen; the screen tells the kinds apart by their classes.
 */
public interface ListItemUnit {
}
