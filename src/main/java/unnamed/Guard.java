package unnamed;

/** Argument checks; {@link CommonUtil#checkArgument} serves under this name too. */
public final class Guard extends CommonUtil {
}
