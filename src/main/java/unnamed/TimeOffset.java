package unnamed;

/** A type that the section readers name; nothing is called on it. */
public interface TimeOffset {
}
