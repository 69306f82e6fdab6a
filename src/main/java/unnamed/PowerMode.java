/*
 * Two fixed modes, LOW_POWER and HIGH_SPEED, with no fields or behaviour.
 */
package unnamed;

public enum PowerMode {

    LOW_POWER,

    HIGH_SPEED
}
