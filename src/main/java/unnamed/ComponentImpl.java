package unnamed;

/** The component implementation that kind 4 holds. */
public class ComponentImpl implements Component {
}
