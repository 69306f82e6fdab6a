/*
 * Holds two constant int identifiers that other code references by name.
 */
package unnamed;

public final class PlaybackSpeedIds {

    public static final int exo_playback_speeds = 2130903050;

    public static final int exo_speed_multiplied_by_100 = 2130903051;
}
