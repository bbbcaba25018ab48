package game.instruments;

/**
 * The instruments the music screens can show. The screens match an instrument by its
 * {@code name()} against the note or button name, ignoring case.
 */
public enum InstrumentType {
    PIANO,
    XYLOPHONE,
    DRUM,
    MEOW,
    GUITAR,
    FLUTE,
    SAXOPHONE,
    ACCORDION
}
