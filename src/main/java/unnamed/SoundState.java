package unnamed;

/** State that a holder keeps; nothing is called on it here. */
public class SoundState {
}
