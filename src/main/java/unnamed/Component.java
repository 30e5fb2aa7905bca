package unnamed;

/** A component of the player; nothing is called on it here. */
public interface Component {
}
