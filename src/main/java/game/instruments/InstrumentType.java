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
    ACCORDION;

    /**
     * The instrument's sample folder under instruments/, in lower case like every sound path
     * (for example instruments/xylophone/c1 and instruments/meow/d1).
     */
    @Override
    public String toString() {
        // Locale.ROOT keeps folder names stable: under a Turkish locale, "PIANO" would lower-case
        // to "pıano" with a dotless i.
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
