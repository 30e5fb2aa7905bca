package unnamed;

/** How decoded cues are handed on; every span is handed on, and nothing is set here. */
public final class OutputOptions {
}
