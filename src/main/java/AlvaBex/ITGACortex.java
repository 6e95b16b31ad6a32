package AlvaBex;

import FendaDex.IMercuryCortex;

/**
 * The cortex of a TGA.
 */
public interface ITGACortex extends IMercuryCortex {
}
